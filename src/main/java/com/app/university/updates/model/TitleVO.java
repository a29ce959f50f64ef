/*
 * Holds three strings, tid, tname and tidserver, behind getters and setters. The fields are
 * package-private, so classes in this package can also read and write them directly.
 */
package com.app.university.updates.model;

public class TitleVO {
    String tid;
    String tname;
    String tidserver;

    public String getTid() {
        return tid;
    }

    public String getTidserver() {
        return tidserver;
    }

    public String getTname() {
        return tname;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTidserver(String tidserver) {
        this.tidserver = tidserver;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }
}
