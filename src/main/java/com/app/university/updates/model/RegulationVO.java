/*
 * Plain field holder for region, course, entry type, year and regulation text plus a local id.
 */
package com.app.university.updates.model;

public class RegulationVO {
    public String regionid;
    public String course_code;
    public String entrytype;
    public String year;
    public String regulation;
    public String regulationlocalid;

}
