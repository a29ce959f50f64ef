/*
 * Holds one regulation title entry with its file reference and the time it was added.
 */
package com.app.university.updates.model;

import java.sql.Timestamp;

public class AcRegulationTitle {
    public String id;
    public String title;
    public String file;
    public Timestamp added_date;
}
