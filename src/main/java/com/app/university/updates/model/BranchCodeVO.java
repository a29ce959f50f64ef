/*
 * Plain field holder with no behaviour: region, branch and course codes, a name and a local id.
 */
package com.app.university.updates.model;

public class BranchCodeVO {
    public String regionid;
    public String branchcode;
    public String bname;
    public String coursecode;
    public String localbid;


}
