package com.app.university.updates.locaDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.university.updates.model.BranchCodeVO;
import com.app.university.updates.model.CourseCodeVO;
import com.app.university.updates.model.CourseTypeVO;
import com.app.university.updates.model.RegulationVO;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Wraps a prebuilt database that ships in assets as "jntu_ht_parsing" and is copied into the app's
 * databases directory. onCreate and onUpgrade are empty because the schema comes from that file.
 * The query methods use the db field, so openDataBase must run before any of them.
 */
public class JNTU_HT_Parsing extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "";

    /**
     * Compared with the value saved under DB_VERSION_KEY to decide whether the asset is copied
     * again. The same number is also handed to SQLiteOpenHelper.
     */
    private static int DB_VERSION = 1;
    private static String DB_VERSION_KEY = "ht_parse_db_version";

    private static String TAG = "jntu_ht_parsing_db";

    private static String DB_NAME = "jntu_ht_parsing";

    private SQLiteDatabase db;

    private final Context myContext;

    // Regulation table
    private static final String TABLE_REGULATION = "regulation";
    private static final String KEY_REGULATION_REGION = "region";
    private static final String KEY_REGULATION_YEAR = "year";
    private static final String KEY_REGULATION_ENTRY_TYPE = "entrytype";
    private static final String KEY_REGULATION_COURSE_CODE = "course_code";

    // course_type table
    private static final String TABLE_COURSE_TYPES = "coursetype";
    private static final String KEY_COURSETYPE_CODE = "course_type_code";

    // course_code table
    private static final String TABLE_COURSE_CODES = "coursecodes";
    private static final String KEY_COURSECODE_CODE = "coursecode";

    // branch code table
    private static final String TABLE_BRANCH_CODES = "branchcodes";
    private static final String KEY_BRANCHCODE_RID = "rid";
    private static final String KEY_BRANCHCODE_BRANCH_CODE = "branchcode";
    private static final String KEY_BRANCHCODE_COURSE_CODE = "coursecode";

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public JNTU_HT_Parsing(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        // DB_PATH is static and set on every construction, e.g. "<app dir>/files" gives "<app
        // dir>/databases/". databaseExist and copyDataBase read it, so the constructor must run
        // first.
        DB_PATH = context.getFilesDir().getParent() + "/databases/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */

    public void createDataBase() throws IOException {
        Logger.i(TAG, "createDataBase");
        boolean dbExist = databaseExist();
        if (dbExist) {
            int oldVersion = CommonUtilities.getIntvalueFromSharedPref(myContext, DB_VERSION_KEY);
            // A stored value of 0 counts as "no version recorded" and skips the re-copy. Example:
            // stored 1 with DB_VERSION 2 deletes and re-copies the file; stored 2 leaves it as is.
            if (oldVersion != 0 && DB_VERSION > oldVersion) {
                Logger.i(TAG, "db version changed");
                // The fresh copy happens only when the old file was actually removed.
                if (myContext.deleteDatabase(DB_NAME)) {
                    Logger.i(TAG, "temp db deleted");
                    //copy new db to app db
                    copyDataBase();
                    CommonUtilities.putIntvalueFromSharedPref(myContext, DB_VERSION_KEY, DB_VERSION);
                }
            }
        } else {
            // The version is saved before the copy runs. If the copy below fails, the file is
            // removed, so the next call copies the asset again.
            CommonUtilities.putIntvalueFromSharedPref(myContext, DB_VERSION_KEY, DB_VERSION);
            //By calling this method an empty database will be created into the default system path of your application
            // so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                // In this branch an IOException is printed and the broken file deleted. In the
                // upgrade branch it propagates to the caller.
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
                myContext.deleteDatabase(DB_NAME);
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     */
    public boolean databaseExist() {
        Logger.i(TAG, "databaseExist");
        // Checks only that the file exists, not its contents or version.
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     **/
    private void copyDataBase() throws IOException {
        Logger.i(TAG, "copyDataBase");
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream. A 5000-byte asset takes five reads: four of 1024 bytes
        // and one of 904.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() {
        Logger.i(TAG, "openDataBase");
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // Opened straight from the path, bypassing SQLiteOpenHelper's version handling.
        // OPEN_READWRITE fails if the file is missing, so createDataBase has to run first.
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // db is null when openDataBase was never called. super.close releases the instance created
        // by getReadableDatabase.
        if (db != null)
            db.close();
        super.close();
    }


    /**
     * Intentionally empty, because tables come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // RegulationVO Table - fetching all regulations
    public ArrayList<RegulationVO> getAllRegulations() {
        ArrayList<RegulationVO> mRegulations = new ArrayList<RegulationVO>();
        String selectQuery = "SELECT  * FROM " + TABLE_REGULATION;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Columns are read by position: 0 local id, 1 regulation, 2 year, 3 region id, 4 entry
        // type, 5 course code. An empty table yields an empty list.
        if (cursor.moveToFirst()) {
            do {
                RegulationVO regulation = new RegulationVO();
                Logger.i("regulationlocalid", cursor.getString(0));
                regulation.regulationlocalid = cursor.getString(0);
                regulation.regulation = cursor.getString(1);
                regulation.year = cursor.getString(2);
                regulation.regionid = cursor.getString(3);
                regulation.entrytype = cursor.getString(4);
                regulation.course_code = cursor.getString(5);
                mRegulations.add(regulation);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mRegulations;
    }

    // check regulation table is empty/nt
    // return true if table is empty otherwise false.
    public boolean isRegulationTableEmpty() {
        String selectQuery = "SELECT  * FROM " + TABLE_REGULATION;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The count is taken by selecting every row of the table.
        boolean empty = cursor == null || cursor.getCount() <= 0;
        if (cursor != null)
            cursor.close();
        return empty;
    }

    // RegulationVO Table - selecting single regulation record
    public RegulationVO getRegulationVObyRegionId_Year_coursetypeid_Course_code(RegulationVO regulation) { //get regulation VO object by region id year coursetype id course code
        RegulationVO RegulationVO = null;
        // All four fields must match, and only the first matching row is used. Returns null when
        // nothing matches. A null field in the argument makes the query throw, since Android
        // rejects null bind values.
        Cursor regulationCursor = db.query(TABLE_REGULATION, null, KEY_REGULATION_YEAR + " =? "
                        + " AND " + KEY_REGULATION_ENTRY_TYPE + " =? "
                        + " AND " + KEY_REGULATION_REGION + " =? "
                        + " AND " + KEY_REGULATION_COURSE_CODE + " =? "
                , new String[]{regulation.year, regulation.entrytype, regulation.regionid, regulation.course_code}, null, null, null);
        if (regulationCursor != null && regulationCursor.getCount() > 0) {
            regulationCursor.moveToFirst();
            RegulationVO = new RegulationVO();
            RegulationVO.regulationlocalid = regulationCursor.getString(0);
            RegulationVO.regulation = regulationCursor.getString(1);
            RegulationVO.year = regulationCursor.getString(2);
            RegulationVO.regionid = regulationCursor.getString(3);
            RegulationVO.entrytype = regulationCursor.getString(4);
            RegulationVO.course_code = regulationCursor.getString(5);
        }
        if (regulationCursor != null)
            regulationCursor.close();
        return RegulationVO;
    }

    //course type

    // check coursetype table is empty/nt
    // return true if table is empty otherwise false.
    public boolean isCourseTypesEmpty() {
        String selectQuery = "SELECT  * FROM " + TABLE_COURSE_TYPES;
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor == null || cursor.getCount() <= 0;
    }

    // CourseTypeVO Table - fetching all CourseTypeVO
    public ArrayList<CourseTypeVO> getAllCourseTypes() {
        ArrayList<CourseTypeVO> mCourseTypeVO = new ArrayList<CourseTypeVO>();
        String selectQuery = "SELECT  * FROM " + TABLE_COURSE_TYPES;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                CourseTypeVO coursetype = new CourseTypeVO();
                Logger.i("coursetypeId", cursor.getString(0));
                coursetype.localid = cursor.getString(0);
                coursetype.course_type_name = cursor.getString(1);
                coursetype.course_type_code = cursor.getString(2);
                mCourseTypeVO.add(coursetype);
            } while (cursor.moveToNext());
        }
        return mCourseTypeVO;
    }

    // CourseTypeVO Table - selecting single CourseTypeVO record
    public CourseTypeVO getCourseTypeVObytypeId(String typeid) { //get CourseTypeVO object by course type code
        CourseTypeVO coursetypeobj = null;
        // typeid is matched against course_type_code. Returns null when no row matches.
        Cursor coursetypeCursor = db.query(TABLE_COURSE_TYPES, null, KEY_COURSETYPE_CODE + "=?", new String[]{typeid}, null, null, null);
        if (coursetypeCursor != null && coursetypeCursor.getCount() > 0) {
            coursetypeCursor.moveToFirst();
            coursetypeobj = new CourseTypeVO();
            coursetypeobj.localid = coursetypeCursor.getString(0);
            coursetypeobj.course_type_name = coursetypeCursor.getString(1);
            coursetypeobj.course_type_code = coursetypeCursor.getString(2);
        }
        return coursetypeobj;
    }

    //course code

    // check coursecode table is empty/nt
    // return true if table is empty otherwise false.
    public boolean isCourseCodesEmpty() {
        String selectQuery = "SELECT  * FROM " + TABLE_COURSE_CODES;
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor == null || cursor.getCount() <= 0;
    }

    // Fetching all CourseCodeVO
    public ArrayList<CourseCodeVO> getAllCourseCodes() {
        ArrayList<CourseCodeVO> mCourseCodeVO = new ArrayList<CourseCodeVO>();
        String selectQuery = "SELECT  * FROM " + TABLE_COURSE_CODES;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                CourseCodeVO coursecode = new CourseCodeVO();
                Logger.i("ccodelocalId", cursor.getString(0));
                coursecode.ccodelocalId = cursor.getString(0);
                coursecode.coursename = cursor.getString(1);
                coursecode.coursecode = cursor.getString(2);
                mCourseCodeVO.add(coursecode);
            } while (cursor.moveToNext());
        }
        return mCourseCodeVO;
    }

    // Fetching single CourseCodeVO record
    public CourseCodeVO getCourseCodeVObyCourseCode(String coursecode) { //get CourseCodeVO object by coursecode
        CourseCodeVO coursecodeobj = null;
        // Matches on the coursecode column and returns only the first row, or null when none
        // match.
        Cursor coursecodeCursor = db.query(TABLE_COURSE_CODES, null, KEY_COURSECODE_CODE + "=?", new String[]{coursecode}, null, null, null);
        if (coursecodeCursor != null && coursecodeCursor.getCount() > 0) {
            coursecodeCursor.moveToFirst();
            coursecodeobj = new CourseCodeVO();
            coursecodeobj.ccodelocalId = coursecodeCursor.getString(0);
            coursecodeobj.coursename = coursecodeCursor.getString(1);
            coursecodeobj.coursecode = coursecodeCursor.getString(2);
        }
        return coursecodeobj;
    }

    //branch code

    // check branchcodes table is empty/nt
    // return true if table is empty otherwise false.
    public boolean isBranchCodesEmpty() {
        String selectQuery = "SELECT  * FROM " + TABLE_BRANCH_CODES;
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor == null || cursor.getCount() <= 0;
    }


    // Fetching all BranchCodeVO
    public ArrayList<BranchCodeVO> getAllBranchCodes() {
        ArrayList<BranchCodeVO> mBranchCodeVO = new ArrayList<BranchCodeVO>();
        String selectQuery = "SELECT  * FROM " + TABLE_BRANCH_CODES;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                BranchCodeVO mBranch = new BranchCodeVO();
                Logger.i("branchcodeId", cursor.getString(0));
                mBranch.localbid = cursor.getString(0);
                mBranch.branchcode = cursor.getString(1);
                mBranch.bname = cursor.getString(2);
                mBranch.coursecode = cursor.getString(3);
                mBranch.regionid = cursor.getString(4);
                mBranchCodeVO.add(mBranch);
            } while (cursor.moveToNext());
        }
        return mBranchCodeVO;
    }

    // Fetching single BranchCodeVO record
    public BranchCodeVO getBranchVObyRegionId_brcode_coursecode(BranchCodeVO branch) { //get BranchCodeVO object by branch code, course code and region id
        BranchCodeVO branchobj = null;
        // Branch code, course code and rid must all match. Only the first row is used, and null is
        // returned when none match.
        Cursor branchcodecursor = db.query(TABLE_BRANCH_CODES, null, KEY_BRANCHCODE_BRANCH_CODE + " =? "
                + " AND " + KEY_BRANCHCODE_COURSE_CODE + " =? "
                + " AND " + KEY_BRANCHCODE_RID + " =? "
                , new String[]{branch.branchcode, branch.coursecode, branch.regionid}, null, null, null);
        if (branchcodecursor != null && branchcodecursor.getCount() > 0) {
            branchcodecursor.moveToFirst();
            branchobj = new BranchCodeVO();
            branchobj.localbid = branchcodecursor.getString(0);
            branchobj.branchcode = branchcodecursor.getString(1);
            branchobj.bname = branchcodecursor.getString(2);
            branchobj.coursecode = branchcodecursor.getString(3);
            branchobj.regionid = branchcodecursor.getString(4);
        }
        return branchobj;
    }

}
