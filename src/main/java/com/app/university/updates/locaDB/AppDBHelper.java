/*
 * Defines the schema of a local SQLite store for university data: notifications, universities,
 * courses, procedures, timetables, calendar titles and events, academic and syllabus regulations
 * with their files and branches. Table and column names are public constants so other code can
 * build queries, and each table also has a content URI under one shared authority.
 * SQLiteOpenHelper runs onCreate on the first open, which executes every CREATE TABLE IF NOT
 * EXISTS statement. A version bump runs onUpgrade, which drops only the notifications table and
 * then calls onCreate again. One database handle is cached in a field: openDBConnection sets it,
 * onCreate and onUpgrade overwrite it, and closeDBConnection closes it.
 */
package com.app.university.updates.locaDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Every table pairs a local "_id" INTEGER PRIMARY KEY with its own id columns stored as TEXT, so
 * rows are looked up by those text ids rather than by the local key.
 */
public class AppDBHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 5;
    // Database Name
    private static final String DATABASE_NAME = "university_db";
    // Table Names
    public static final String TABLE_NOTIFICATIONS = "notifications";
    /**
     * Each table name is also the last path segment of the matching CONTENT_URI constant at the
     * end of the class, so renaming a table here changes both the SQL table and its URI.
     */
    public static final String TABLE_UNIVERSITY = "university";
    public static final String TABLE_COURSE = "course";
    public static final String TABLE_PROCEDURES = "procedures";
    public static final String TABLE_TIME_TABLE = "timetables";
    public static final String TABLE_CALENDER_TITLES = "calender";
    /**
     * Calendar events are kept apart from calendar titles and point back to a title through the
     * titleid column.
     */
    public static final String TABLE_CALENDER_EVENTS = "calender_events";
    public static final String TABLE_ACADEMIC_REGULATIONS = "academic_regulations";
    public static final String TABLE_ACADEMIC_REGULATION_FILES = "academic_regulation_files";
    public static final String TABLE_SYLLABUS_REGULATIONS = "syllabus_regulations";
    public static final String TABLE_SYLLABUS_BRANCHES = "syllabus_branches";

    // Common column names
    public static final String COLUMN_ID = "_id";
    // timetable table columns
    public static final String COLUMN_TIME_TABLE_ID = "id";
    /**
     * Apart from added_date, which is declared DATETIME, all timetable columns are TEXT, so ids
     * and year/semester values compare as strings in SQL.
     */
    public static final String COLUMN_TIME_TABLE_U_ID = "u_id";
    public static final String COLUMN_TIME_TABLE_COURSE_ID = "course_id";
    public static final String COLUMN_TIME_TABLE_TITLE = "title";
    public static final String COLUMN_TIME_TABLE_EXAM_TYPE = "exam_type";
    public static final String COLUMN_TIME_TABLE_YEAR_SEM = "year_sem";
    public static final String COLUMN_TIME_TABLE_UNI_NAME = "university_name";
    public static final String COLUMN_TIME_TABLE_COURSE = "course";
    public static final String COLUMN_TIME_TABLE_FILE = "file";
    public static final String COLUMN_TIME_TABLE_ADDED_DATE = "added_date";
    // notifications table columns
    public static final String COLUMN_NOTIFICATION_ID = "n_id";
    /**
     * Column names such as "title" and "description" repeat across tables; that is legal because
     * each name is only ever used inside its own table's create statement.
     */
    public static final String COLUMN_NOTIFICATION_TITLE = "title";
    public static final String COLUMN_NOTIFICATION_DESCRIPTION = "description";
    public static final String COLUMN_NOTIFICATION_IMAGES = "images";
    public static final String COLUMN_NOTIFICATION_FILES = "files";
    public static final String COLUMN_NOTIFICATION_COURSE_ID = "courseid";
    public static final String COLUMN_NOTIFICATION_UNIVERSITY_ID = "universityid";
    public static final String COLUMN_NOTIFICATION_READMORE_URL = "readmoreURL";
    public static final String COLUMN_NOTIFICATION_MODIFIED_TIME = "modifiedtime";
    /**
     * The type column is the only notifications column declared INTEGER besides _id, so it sorts
     * and compares numerically, while every id column here is TEXT.
     */
    public static final String COLUMN_NOTIFICATION_TYPE = "type";

    /*
    * calendar events table columns
    * */
    public static final String COLUMN_CALENDER_EVENT_SERVER_ID = "servertid";
    /**
     * The string "servertid" is shared by calendar titles, calendar events, academic regulations
     * and their files, syllabus regulations and syllabus branches; only the Java constant names
     * differ.
     */
    public static final String COLUMN_CALENDER_EVENT_NAME = "event_name";
    public static final String COLUMN_CALENDER_EVENT_FROM_DATE = "from_date";
    public static final String COLUMN_CALENDER_EVENT_TO_DATE = "to_date";
    public static final String COLUMN_CALENDER_EVENT_IMAGE = "image";
    public static final String COLUMN_CALENDER_EVENT_FILE = "file";
    /**
     * Holds a calendar title id as TEXT; no foreign key is declared, so SQLite does not check that
     * the title exists or remove events when a title is deleted.
     */
    public static final String COLUMN_CALENDER_EVENT_TITLE_ID = "titleid";
    public static final String COLUMN_CALENDER_EVENT_ADDED_DATE = "added_date";

    /*
    * calendar titles table columns
    * */
    public static final String COLUMN_CALENDER_TITLE_SERVER_ID = "servertid";
    /**
     * The cid and uid columns place each calendar title under a course and a university, in the
     * same way as the two regulation tables below.
     */
    public static final String COLUMN_CALENDER_TITLE_TITLE = "title";
    public static final String COLUMN_CALENDER_TITLE_FILE = "file";
    public static final String COLUMN_CALENDER_TITLE_CID = "cid";
    public static final String COLUMN_CALENDER_TITLE_UID = "uid";
    public static final String COLUMN_CALENDER_TITLE_IMAGE = "image";

    // course table columns
    public static final String COLUMN_COURSE_ID = "cid";
    /**
     * The course table also gets COLUMN_UNIVERSITY_ID ("rid") in its create statement, which is
     * how a course row is tied to a university.
     */
    public static final String COLUMN_COURSE_NAME = "name";
    // university table columns
    public static final String COLUMN_UNIVERSITY_ID = "rid";
    /**
     * Both the university and course tables name their label column "name"; queries that join the
     * two tables must qualify it with the table name.
     */
    public static final String COLUMN_UNIVERSITY_NAME = "name";
    // procedures table columns
    public static final String COLUMN_PROCEDURE_ID = "p_id";
    /**
     * The u_id column ties a procedure to a university; added_date is DATETIME, so it takes
     * numeric affinity in SQLite.
     */
    public static final String COLUMN_PROCEDURE_U_ID = "u_id";
    public static final String COLUMN_PROCEDURE_TITLE = "title";
    public static final String COLUMN_PROCEDURE_DESCRIPTION = "description";
    public static final String COLUMN_PROCEDURE_ADDED_DATE = "added_date";

    /*
    * academic regulation table columns
    * */
    public static final String COLUMN_ACADEMIC_REGULATIONS_SERVER_ID = "servertid";
    /**
     * Academic regulations carry cid and uid; their files link back to them through the
     * regulationid column declared further down.
     */
    public static final String COLUMN_ACADEMIC_REGULATIONS_TITLE = "title";
    public static final String COLUMN_ACADEMIC_REGULATIONS_CID = "cid";
    public static final String COLUMN_ACADEMIC_REGULATIONS_UID = "uid";

    /*
    * academic regulation files table columns
    * */
    public static final String COLUMN_ACADEMIC_REGULATION_FILE_SERVER_ID = "servertid";
    /**
     * The file rows store the parent regulation's id in regulationid as TEXT, with no foreign key,
     * so deleting a regulation leaves its file rows in place.
     */
    public static final String COLUMN_ACADEMIC_REGULATION_FILE_NAME = "file_name";
    public static final String COLUMN_ACADEMIC_REGULATION_FILE = "file";
    public static final String COLUMN_ACADEMIC_REGULATION_FILE_ADDED_DATE = "added_date";
    public static final String COLUMN_ACADEMIC_REGULATION_ID = "regulationid";

    /*
    * syllabus regulation table columns
    * */
    public static final String COLUMN_SYLLABUS_REGULATIONS_SERVER_ID = "servertid";
    public static final String COLUMN_SYLLABUS_REGULATIONS_TITLE = "title";
    public static final String COLUMN_SYLLABUS_REGULATIONS_CID = "cid";
    public static final String COLUMN_SYLLABUS_REGULATIONS_UID = "uid";

    /*
    * syllabus branch table columns
    * */
    public static final String COLUMN_SYLLABUS_BRANCH_SERVER_ID = "servertid";
    /**
     * Syllabus branches mirror academic regulation files: each branch row names a year_sem and a
     * file and points to a syllabus regulation through regulationid.
     */
    public static final String COLUMN_SYLLABUS_BRANCH = "branch";
    public static final String COLUMN_SYLLABUS_BRANCH_YEAR_SEM = "year_sem";
    public static final String COLUMN_SYLLABUS_BRANCH_FILE = "file";
    public static final String COLUMN_SYLLABUS_BRANCH_ADDED_DATE = "added_date";
    public static final String COLUMN_SYLLABUS_REGULATION_ID = "regulationid";

    // Table Create Statements
    // Notification table create statement
    private static final String CREATE_NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NOTIFICATIONS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_NOTIFICATION_ID + " TEXT,"
            + COLUMN_NOTIFICATION_TITLE + " TEXT,"
            + COLUMN_NOTIFICATION_DESCRIPTION + " TEXT,"
            + COLUMN_NOTIFICATION_IMAGES + " TEXT,"
            + COLUMN_NOTIFICATION_FILES + " TEXT,"
            + COLUMN_NOTIFICATION_READMORE_URL + " TEXT,"
            + COLUMN_NOTIFICATION_UNIVERSITY_ID + " TEXT,"
            + COLUMN_NOTIFICATION_COURSE_ID + " TEXT,"
            + COLUMN_NOTIFICATION_TYPE + " INTEGER,"
            + COLUMN_NOTIFICATION_MODIFIED_TIME + " DATETIME"
            + ")";

    // create calendar titles table
    private static final String CREATE_CALENDAR_TITLES_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CALENDER_TITLES + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_CALENDER_TITLE_SERVER_ID + " TEXT,"
            + COLUMN_CALENDER_TITLE_TITLE + " TEXT,"
            + COLUMN_CALENDER_TITLE_FILE + " TEXT,"
            + COLUMN_CALENDER_TITLE_CID + " TEXT,"
            + COLUMN_CALENDER_TITLE_UID + " TEXT,"
            + COLUMN_CALENDER_TITLE_IMAGE + " TEXT"
            + ")";

    // create calendar events table
    private static final String CREATE_CALENDER_EVENTS_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CALENDER_EVENTS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_CALENDER_EVENT_SERVER_ID + " TEXT,"
            + COLUMN_CALENDER_EVENT_NAME + " TEXT,"
            + COLUMN_CALENDER_EVENT_FROM_DATE + " TEXT,"
            + COLUMN_CALENDER_EVENT_TO_DATE + " TEXT,"
            + COLUMN_CALENDER_EVENT_IMAGE + " TEXT,"
            + COLUMN_CALENDER_EVENT_FILE + " TEXT,"
            + COLUMN_CALENDER_EVENT_TITLE_ID + " TEXT,"
            + COLUMN_CALENDER_EVENT_ADDED_DATE + " DATETIME"
            + ")";


    // University table create statement
    private static final String CREATE_UNIVERSITIES_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_UNIVERSITY + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_UNIVERSITY_ID + " TEXT,"
            + COLUMN_UNIVERSITY_NAME + " TEXT"
            + ")";

    // Course table create statement
    private static final String CREATE_COURSE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_COURSE + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_COURSE_ID + " TEXT,"
            + COLUMN_COURSE_NAME + " TEXT,"
            + COLUMN_UNIVERSITY_ID + " TEXT"
            + ")";

    // Procedures table create statement
    private static final String CREATE_PROCEDURES_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_PROCEDURES + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_PROCEDURE_ID + " TEXT,"
            + COLUMN_PROCEDURE_U_ID + " TEXT,"
            + COLUMN_PROCEDURE_TITLE + " TEXT,"
            + COLUMN_PROCEDURE_DESCRIPTION + " TEXT,"
            + COLUMN_PROCEDURE_ADDED_DATE + " DATETIME"
            + ")";

    /*
    * create academic regulations table
    * */
    private static final String CREATE_ACADEMIC_REGULATIONS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ACADEMIC_REGULATIONS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_ACADEMIC_REGULATIONS_SERVER_ID + " TEXT,"
            + COLUMN_ACADEMIC_REGULATIONS_TITLE + " TEXT,"
            + COLUMN_ACADEMIC_REGULATIONS_CID + " TEXT,"
            + COLUMN_ACADEMIC_REGULATIONS_UID + " TEXT"
            +")";

    /*
    * create academic regulation files table
    * */
    private static final String CREATE_ACADEMIC_REGULATION_FILES = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ACADEMIC_REGULATION_FILES + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_ACADEMIC_REGULATION_FILE_SERVER_ID + " TEXT,"
            + COLUMN_ACADEMIC_REGULATION_FILE_NAME + " TEXT,"
            + COLUMN_ACADEMIC_REGULATION_FILE + " TEXT,"
            + COLUMN_ACADEMIC_REGULATION_ID + " TEXT,"
            + COLUMN_ACADEMIC_REGULATION_FILE_ADDED_DATE + " DATETIME"
            +")";

    /*
    * create syllabus regulations table
    * */
    private static final String CREATE_SYLLABUS_REGULATIONS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SYLLABUS_REGULATIONS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_SYLLABUS_REGULATIONS_SERVER_ID + " TEXT,"
            + COLUMN_SYLLABUS_REGULATIONS_TITLE + " TEXT,"
            + COLUMN_SYLLABUS_REGULATIONS_CID + " TEXT,"
            + COLUMN_SYLLABUS_REGULATIONS_UID + " TEXT"
            +")";

    /*
    * create Syllabus branches table
    * */
    private static final String CREATE_SYLLABUS_BRANCHES = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SYLLABUS_BRANCHES + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_SYLLABUS_BRANCH_SERVER_ID + " TEXT,"
            + COLUMN_SYLLABUS_BRANCH + " TEXT,"
            + COLUMN_SYLLABUS_BRANCH_YEAR_SEM + " TEXT,"
            + COLUMN_SYLLABUS_BRANCH_FILE + " TEXT,"
            + COLUMN_SYLLABUS_REGULATION_ID + " TEXT,"
            + COLUMN_SYLLABUS_BRANCH_ADDED_DATE + " DATETIME"
            +")";

    // Time table table create statement
    private static final String CREATE_TIME_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_TIME_TABLE + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
            + COLUMN_TIME_TABLE_ID + " TEXT,"
            + COLUMN_TIME_TABLE_U_ID + " TEXT,"
            + COLUMN_TIME_TABLE_COURSE_ID + " TEXT,"
            + COLUMN_TIME_TABLE_TITLE + " TEXT,"
            + COLUMN_TIME_TABLE_EXAM_TYPE + " TEXT,"
            + COLUMN_TIME_TABLE_YEAR_SEM + " TEXT,"
            + COLUMN_TIME_TABLE_UNI_NAME + " TEXT,"
            + COLUMN_TIME_TABLE_COURSE + " TEXT,"
            + COLUMN_TIME_TABLE_FILE + " TEXT,"
            + COLUMN_TIME_TABLE_ADDED_DATE + " DATETIME"
            + ")";

    /**
     * The single handle shared by the open, create, upgrade and close methods; it stays null until
     * openDBConnection runs or the framework calls onCreate or onUpgrade.
     */
    private SQLiteDatabase db;

    /**
     * No database is opened here: SQLiteOpenHelper waits for the first getWritableDatabase or
     * getReadableDatabase call and then compares the stored version with 5 to decide between
     * onCreate and onUpgrade.
     */
    public AppDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Opens a database connection
     */
    public void openDBConnection() {
        // The handle is fetched only on the first call. getWritableDatabase may itself run
        // onCreate or onUpgrade, which assign the same handle to this field before it is assigned
        // again here.
        if (db == null) {
            db = getWritableDatabase();
        }

    }

    /*
     * creating required tables
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(CREATE_NOTIFICATION_TABLE);
        // Order does not matter because no statement references another table; IF NOT EXISTS lets
        // onUpgrade call this method again without failing on tables that already exist.
        db.execSQL(CREATE_CALENDAR_TITLES_TABLE);
        db.execSQL(CREATE_CALENDER_EVENTS_TABLE);
        db.execSQL(CREATE_UNIVERSITIES_TABLE);
        db.execSQL(CREATE_COURSE_TABLE);
        db.execSQL(CREATE_PROCEDURES_TABLE);
        db.execSQL(CREATE_TIME_TABLE);
        db.execSQL(CREATE_ACADEMIC_REGULATIONS);
        db.execSQL(CREATE_ACADEMIC_REGULATION_FILES);
        db.execSQL(CREATE_SYLLABUS_REGULATIONS);
        db.execSQL(CREATE_SYLLABUS_BRANCHES);
        // Keeps the handle the framework passed in, so later code using the field works on the
        // same connection that was just set up.
        this.db = db;
    }

    /*
     * Calling onCreate() once again
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop the notifications table
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATIONS);
        // Example: an install at version 4 moving to 5 loses every notification row, while the
        // other ten tables keep their rows. Because onCreate skips existing tables, columns added
        // to any table other than notifications never reach upgraded installs; only tables missing
        // altogether are created.
        this.db = db;
        // create new tables
        onCreate(db);
    }

    /**
     * Closes database connection
     */
    public void closeDBConnection() {
        // The isOpen check stops a second close on a handle that is already closed. The field is
        // not reset to null, so a later openDBConnection call finds it set and does not fetch a
        // new handle.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    // Content Uri
    public static final Uri CONTENT_URI_TABLE_NOTIFICATIONS = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_NOTIFICATIONS);
    /**
     * Every URI is the same content authority followed by a table name constant, so a provider
     * that resolves these paths must use that exact authority and those table names.
     */
    public static final Uri CONTENT_URI_TABLE_UNIVERSITY = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_UNIVERSITY);
    public static final Uri CONTENT_URI_TABLE_COURSES = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_COURSE);
    public static final Uri CONTENT_URI_TABLE_PROCEDURES = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_PROCEDURES);
    public static final Uri CONTENT_URI_TABLE_TIME_TABLE = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_TIME_TABLE);
    public static final Uri CONTENT_URI_TABLE_CALENDER_TITLE = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_CALENDER_TITLES);
    public static final Uri CONTENT_URI_TABLE_CALENDER_EVENTS = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_CALENDER_EVENTS);
    public static final Uri CONTENT_URI_TABLE_ACADEMIC_REGULATIONS = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_ACADEMIC_REGULATIONS);
    public static final Uri CONTENT_URI_TABLE_ACADEMIC_REGULATION_FILES = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_ACADEMIC_REGULATION_FILES);
    public static final Uri CONTENT_URI_TABLE_SYLLABUS_REGULATIONS = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_SYLLABUS_REGULATIONS);
    /**
     * A new table needs four things to match the others: name constants, a create statement, an
     * execSQL call in onCreate, and a URI here.
     */
    public static final Uri CONTENT_URI_TABLE_SYLLABUS_BRANCHES = Uri
            .parse("content://com.app.university.updates.provider/" + TABLE_SYLLABUS_BRANCHES);
}
