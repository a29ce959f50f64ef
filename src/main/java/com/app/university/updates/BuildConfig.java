package com.app.university.updates;

@SuppressWarnings("SpellCheckingInspection")
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.app.university.updates";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 37;
    public static final String VERSION_NAME = "1.0.34";
    public static final String BaseURLApiKey = "YOUR_API_KEY";
    public static final String ResultsApiKey = "YOUR_API_KEY";
    public static final String universities_collection = "universities";
    public static final String time_tables_collection = "time_tables";
    public static final String results_collection = "results";
    public static final String ac_collection = "academic_calender";
    public static final String notifications_collection = "notifications";
}
