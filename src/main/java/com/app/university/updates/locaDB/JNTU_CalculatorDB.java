/*
 * Keeps a SQLite database that ships as an app asset. It holds reference tables (regions, courses,
 * regulations, semesters and per-regulation semester conditions) and user tables (users, their
 * semesters and their subjects). createDataBase copies the asset into place on first run. When the
 * version kept in shared preferences is below DB_VERSION, it instead copies the asset to a temp
 * file and upserts its reference rows into the existing file, leaving user rows alone. Query and
 * write methods use the jntu_pc_db handle that openDataBase sets, so openDataBase must run first.
 */
package com.app.university.updates.locaDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.PCRSConditionVO;
import com.app.university.updates.model.PCRegulationVO;
import com.app.university.updates.model.PCSemisterVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.model.UserSemisterVO;
import com.app.university.updates.model.UserSubjectVO;
import com.app.university.updates.model.UserVO;
import com.app.university.updates.utils.CommonUtilities;
import com.app.university.updates.utils.Constants;
import com.app.university.updates.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper for its file creation and its onOpen hook; the tables come from the
 * asset file, and onCreate and onUpgrade only log.
 */
public class JNTU_CalculatorDB extends SQLiteOpenHelper {

	private static String TAG = "jntu_pc_db";

	// Database Name, Path and Version
	private static String DB_NAME = "jntu_percentage_calculator";

	/**
	 * File name of the second copy of the asset that the version merge reads from; it sits beside
	 * the main file, and deleteDatabase removes it after a successful merge.
	 */
	private static String DB_NAME_TEMP = DB_NAME + "_temp";

	/**
	 * Empty until a constructor call sets it to the databases folder next to the app's files dir,
	 * with a trailing slash so a file name can be appended directly; being static, every instance
	 * shares the last value set.
	 */
	private static String DB_PATH = "";

	/**
	 * Shared-preferences key under which the installed bundled version is stored; createDataBase
	 * compares the stored value with DB_VERSION to decide whether to merge.
	 */
	private static String DB_VERSION_KEY = "version";

	/**
	 * Passed to SQLiteOpenHelper and also written to shared preferences; raising it above the
	 * stored value starts the temp-copy merge on the next createDataBase call, since onUpgrade
	 * only logs.
	 */
	private static int DB_VERSION = 3;

	/**
	 * Used for the asset stream, shared preferences and database file paths.
	 */
	private final Context myContext;

	// Table Names
	private static final String TABLE_REGULATIONS = "regulations";
	private static final String TABLE_COURSES = "courses";
	private static final String TABLE_REGIONS = "regions";
	private static final String TABLE_SEMISTERS = "semisters";
	private static final String TABLE_REGULATION_SEMISTER_CONDITIONS = "regulation_semister_conditions";
	private static final String TABLE_USERS = "users";
	private static final String TABLE_USER_SEMISTERS = "user_semisters";
	private static final String TABLE_USER_SUBJECTS = "user_subjects";

	// Table columns
	public static final String REGION_ID = "region_id";
	private static final String REGION_NAME = "rname";
	/**
	 * The same column name active is used by regions, courses and regulations; the main-file
	 * queries compare it with KEY_ACTIVE, while the merge copies it as read.
	 */
	private static final String REGION_ACTIVE = "active";

	private static final String COURSE_ID = "course_id";
	private static final String COURSE_NAME = "cname";
	private static final String COURSE_ACTIVE = "active";
	private static final String COURSE_PRIORITY = "priority";

	private static final String REGULATION_ID = "regulation_id";
	private static final String REGULATION_NAME = "reg_name";
	private static final String REGULATION_TOTAL_CREDITS = "total_credits";
	private static final String REGULATION_ACTIVE = "active";
	private static final String REGULATION_SEMISTERS = "semisters";
	private static final String REGULATION_PRIORITY = "priority";
	private static final String REGULATION_MAX_CREDITS = "max_credits";

	private final static String SEMISTER_ID = "sem_id";
	private final static String SEMISTER_NAME = "semister";

	private final static String USER_ID = "user_id";
	private final static String USER_NAME = "user_name";
	/**
	 * Users are looked up, updated and tested for existence by this column in the RegulationId
	 * methods, so an update keyed on it touches every user row of that regulation.
	 */
	private final static String USER_REGULATION_ID = "user_regulation_id";
	private final static String USER_HALL_TICKET_NUMBER = "user_ht_no";
	private final static String USER_BRANCH = "user_branch";
	private static final String USER_SEM_TOTAL_MARKS = "user_sem_total_marks";
	private static final String USER_SEM_TOTAL_PERCENTAGE = "user_sem_total_percentage";
	private static final String USER_SEM_TOTAL_CREDITS = "user_sem_total_credits";
	private static final String USER_SEM_TOTAL_RESULT = "user_sem_total_result";
	private static final String USER_SEM_MAX_MARKS = "user_sem_max_marks";
	private static final String USER_SEM_MAX_CREDITS = "user_sem_max_credits";

	private final static String USER_SEMISTER_ID = "semister_id";
	private final static String USER_SEMISTER_NAME = "sem_name";
	private final static String USER_SEMISTER_TOTAL_MARKS_SECURED = "sem_total_marks_secured";
	private final static String USER_SEMISTER_PERCENTAGE = "sem_percentage";
	private final static String USER_SEMISTER_TOTAL_CREDITS = "sem_total_credits";
	private final static String USER_SEMISTER_RESULT = "sem_result";
	/**
	 * Names the same user_id column as USER_ID; the user_semisters queries use USER_ID while
	 * inserts use this constant.
	 */
	private final static String USER_SEMISTER_USER_ID = "user_id";
	/**
	 * Links a user semester to a row of the semisters reference table; it is written on insert and
	 * neither semester update method changes it.
	 */
	private final static String USER_SEMISTER_PC_SEM_ID = "pc_semister_id";
	private static final String USER_SEMISTER_MAX_MARKS = "sem_max_marks";
	private static final String USER_SEMISTER_MAX_CREDITS = "sem_max_credits";

	private static final String USER_SUBJECT_NAME = "sub_name";
	private static final String USER_SUBJECT_CREDITS = "sub_credits";
	private static final String USER_SUBJECT_CREDITS_SECURED = "sub_credits_secured";
	private static final String USER_SUBJECT_EXTERNAL_MARKS = "sub_external_marks";
	private static final String USER_SUBJECT_INTERNAL_MARKS = "sub_internal_marks";
	private static final String USER_SUBJECT_IS_EXCEPTIONABLE = "sub_is_exceptionable";
	private static final String USER_SUBJECT_IS_LEAVED = "sub_leaved";
	private static final String USER_SUBJECT_TOTAL_MARKS = "sub_total_marks";
	private static final String USER_SUBJECT_RESULT = "sub_result";
	private static final String USER_SUBJECT_MAX_MARKS = "sub_max_marks";
	private static final String USER_SUBJECT_ID = "subject_id";
	private static final String USER_SUBJECT_SEM_ID = "user_semister_id";

	private static final String REGULATION_SEMISTER_COND_ID = "rsc_id";
	/**
	 * Same column name as REGULATION_ID, but on the conditions table.
	 */
	private static final String REGULATION_SEMISTER_COND_REGULATION_ID = "regulation_id";
	private static final String REGULATION_SEMISTER_COND_SEMISTER_ID = "semister_id";
	/**
	 * Read and written as text, while the other condition columns are parsed as ints.
	 */
	private static final String REGULATION_SEMISTER_COND_MARKS_CREDITS = "marks_credits";
	private static final String REGULATION_SEMISTER_COND_TOTAL_CREDITS = "total_credits";

	// Indexes For Tables
	private static final int INDEX_OF_PC_SEM_ID_IN_SEMISTERS = 7;
	/**
	 * These positions index SELECT * rows, so they must follow each table's column order in the
	 * bundled asset; adding or reordering a column there shifts every read that uses them. In
	 * user_semisters the user id sits at 6 and the reference semester id at 7, between the result
	 * at 5 and max marks at 8.
	 */
	private static final int INDEX_OF_USER_ID_IN_SEMISTERS = 6;
	/**
	 * user_subjects keeps its semester id last, at 11, and its leaved and exceptionable flags
	 * first, at 0 and 1, before the subject id at 2.
	 */
	private static final int INDEX_OF_USER_SEM_ID_IN_SUBJECTS = 11;

	/**
	 * The course id in regulations and the region id in courses both sit at 2, right after id and
	 * name.
	 */
	private static final int INDEX_OF_COURSE_ID_IN_REGULATIONS = 2;
	private static final int INDEX_OF_REGION_ID_IN_COURSES = 2;

	private static final int INDEX_OF_COURSE_ACTIVE = 3;

	private static final int INDEX_OF_COURSE_ID = 0;
	private static final int INDEX_OF_COURSE_PRIORITY = 4;
	private static final int INDEX_OF_COURSE_NAME = 1;
	private static final int INDEX_OF_REGION_NAME = 1;
	/**
	 * Regulations rows hold total credits at 4 and max credits at 5, then active at 6 and priority
	 * at 7.
	 */
	private static final int INDEX_OF_TOTAL_CREDITS = 4;
	private static final int INDEX_OF_REGION_ACTIVE = 2;
	private static final int INDEX_OF_REGULATION_ACTIVE = 6;
	private static final int INDEX_OF_REGULATION_ID = 0;
	private static final int INDEX_OF_REGION_ID = 0;
	private static final int INDEX_OF_REGULATION_NAME = 1;
	private static final int INDEX_OF_REGULATION_SEMISTERS = 3;
	private static final int INDEX_OF_REGULATION_PRIORITY = 7;
	private static final int INDEX_OF_MAX_CREDITS = 5;

	/**
	 * Users rows start with id, regulation id, name, USER_HALL_TICKET_NUMBER and branch at 0 to 4;
	 * the totals and max values at 5 to 10 are in the INDEX_OF_USER_SEM constants below.
	 */
	private static final int INDEX_OF_USER_ID = 0;
	private static final int INDEX_OF_USER_REGULATION_ID = 1;
	private static final int INDEX_OF_USER_NAME = 2;
	private static final int INDEX_OF_USER_HALL_TICKET_NUMBER = 3;
	private static final int INDEX_OF_USER_BRANCH = 4;

	private static final int INDEX_OF_USER_SEMISTER_ID = 0;
	private static final int INDEX_OF_USER_SEMISTER_NAME = 1;
	private static final int INDEX_OF_USER_SEMISTER_TOTAL_MARKS_SECURED = 2;
	private static final int INDEX_OF_USER_SEMISTER_PERCENTAGE = 3;
	private static final int INDEX_OF_USER_SEMISTER_TOTAL_CREDITS = 4;
	private static final int INDEX_OF_USER_SEMISTER_RESULT = 5;
	private static final int INDEX_OF_USER_SEMISTER_MAX_MARKS = 8;
	private static final int INDEX_OF_USER_SEMISTER_MAX_CREDITS = 9;

	private static final int INDEX_OF_SEMISTER_ID = 0;
	private static final int INDEX_OF_SEMISTER_NAME = 1;

	private static final int INDEX_OF_USER_SUBJECT_IS_LEAVED = 0;
	private static final int INDEX_OF_USER_SUBJECT_IS_EXCEPTIONABLE = 1;
	private static final int INDEX_OF_USER_SUBJECT_ID = 2;
	private static final int INDEX_OF_USER_SUBJECT_NAME = 3;
	private static final int INDEX_OF_USER_SUBJECT_CREDITS = 4;
	private static final int INDEX_OF_USER_SUBJECT_INTERNAL_MARKS = 5;
	private static final int INDEX_OF_USER_SUBJECT_EXTERNAL_MARKS = 6;
	/**
	 * Credits secured sits at 9, after total marks at 7 and max marks at 8, so these constants are
	 * not in numeric order.
	 */
	private static final int INDEX_OF_USER_SUBJECT_CREDITS_SECURED = 9;
	private static final int INDEX_OF_USER_SUBJECT_TOTAL_MARKS = 7;
	private static final int INDEX_OF_USER_SUBJECT_RESULT = 10;
	private static final int INDEX_OF_USER_SUBJECT_MAX_MARKS = 8;

	private static final int INDEX_OF_REGULATION_SEMISTER_COND_RSC_ID = 0;
	private static final int INDEX_OF_REGULATION_SEMISTER_COND_REGULATION_ID = 1;
	private static final int INDEX_OF_REGULATION_SEMISTER_COND_SEMISTER_ID = 2;
	private static final int INDEX_OF_REGULATION_SEMISTER_COND_MARKS_CREDITS = 3;
	private static final int INDEX_OF_REGULATION_SEMISTER_COND_TOTAL_CREDITS = 4;

	/**
	 * Users row positions for totals: marks 5, percentage 6, credits 7, result 8, max marks 9, max
	 * credits 10.
	 */
	private static final int INDEX_OF_USER_SEM_MAX_MARKS = 9;
	private static final int INDEX_OF_USER_SEM_MAX_CREDITS = 10;
	private static final int INDEX_OF_USER_SEM_TOTAL_MARKS = 5;
	private static final int INDEX_OF_USER_SEM_TOTAL_PERCENTAGE = 6;
	private static final int INDEX_OF_USER_SEM_TOTAL_CREDITS = 7;
	private static final int INDEX_OF_USER_SEM_TOTAL_RESULT = 8;

	// Keys
	private static final int KEY_ACTIVE = 1;
	/**
	 * jntu_pc_db is the main file opened by openDataBase, and jntu_pc_temp_db is the temp copy
	 * opened by opentempDataBase and read only during a merge. Both are opened directly with
	 * SQLiteDatabase.openDatabase rather than through the helper, so onOpen does not run for them.
	 */
	private SQLiteDatabase jntu_pc_db, jntu_pc_temp_db;

	/**
	 * Hands DB_NAME and DB_VERSION to the helper and derives DB_PATH; nothing is opened or copied
	 * until createDataBase and openDataBase are called.
	 */
	public JNTU_CalculatorDB(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.myContext = context;
		// The parent of the files dir is the app data folder, so this names its databases
		// subfolder; copyDataBase, databaseExist, openDataBase and the temp copy and open build
		// their paths from it.
		DB_PATH = myContext.getFilesDir().getParent() + "/databases/";
	}

	/**
	 * Queries the main file, not the temp copy. A result other than exactly one row, duplicates
	 * included, returns false, which sends updateOldRSCTable to insert instead of update.
	 */
	private boolean checkRegSemConditionisExistedinOldDB(
			PCRSConditionVO myPCRSConditionVO) {
		String checkQuery = "SELECT * from " + TABLE_REGULATION_SEMISTER_CONDITIONS + " WHERE "
				+ REGULATION_SEMISTER_COND_ID + " = "
				+ myPCRSConditionVO.rsc_id;
		Cursor myCursor = jntu_pc_db.rawQuery(checkQuery, null);
		if (myCursor != null && myCursor.getCount() == 1) {
			myCursor.close();
			return true;
		} else {
			if (myCursor != null)
				myCursor.close();
			return false;
		}
	}

	/**
	 * Same one-row rule as the condition check, applied to regulations by reg_id.
	 */
	private boolean checkRegulationisExistedinOldDB(
			PCRegulationVO myRegulationVO) {
		String checkQuery = "SELECT * from " + TABLE_REGULATIONS + " WHERE "
				+ REGULATION_ID + " = " + myRegulationVO.reg_id;
		Cursor myCursor = jntu_pc_db.rawQuery(checkQuery, null);
		if (myCursor != null && myCursor.getCount() == 1) {
			myCursor.close();
			return true;
		} else {
			if (myCursor != null)
				myCursor.close();
			return false;
		}
	}

	/**
	 * Same one-row rule, applied to courses by course id in the main file.
	 */
	private boolean checkcourseisExistedinOldDB(CourseVO myCourseVO) {
		String checkQuery = "SELECT * from " + TABLE_COURSES + " WHERE " + COURSE_ID
				+ " = " + myCourseVO.courseId;
		Cursor myCursor = jntu_pc_db.rawQuery(checkQuery, null);
		if (myCursor != null && myCursor.getCount() == 1) {
			myCursor.close();
			return true;
		} else {
			if (myCursor != null)
				myCursor.close();
			return false;
		}
	}

	/**
	 * Same one-row rule, applied to regions by region id in the main file.
	 */
	private boolean checkregionisExistedinOldDB(UniversityVO region) {
		String checkQuery = "SELECT * from " + TABLE_REGIONS + " WHERE " + REGION_ID
				+ " = " + region.regionId;
		Cursor myCursor = jntu_pc_db.rawQuery(checkQuery, null);
		if (myCursor != null && myCursor.getCount() == 1) {
			myCursor.close();
			return true;
		} else {
			if (myCursor != null)
				myCursor.close();
			return false;
		}
	}

	/**
	 * Finds the temp file through Context.getDatabasePath, while copytempDataBase writes it under
	 * DB_PATH. True makes createDataBase delete the leftover before copying again.
	 */
	private boolean checktempDataBase() {
		Logger.i(TAG, "checktempDataBase");
		File dbFile = myContext.getApplicationContext().getDatabasePath(DB_NAME_TEMP);
		if (dbFile.exists()) {
			Logger.i(TAG, "Found");
			return true;
		} else {
			Logger.i(TAG, "Not Found");
			return false;
		}
	}

	/**
	 * Overwrites DB_PATH + DB_NAME with the asset bytes; the target folder must already exist,
	 * which createDataBase arranges through getReadableDatabase.
	 */
	private void copyDataBase() throws IOException {
		Logger.i(TAG, "copyDataBase");

		InputStream myInput = myContext.getAssets().open(DB_NAME);

		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
		// bytes actually read, so a final chunk of 300 bytes writes 300 and not 1024.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	private boolean copytempDataBase() {
		Logger.i(TAG, "copying temp db");
		// The new version is stored before the copy is tried, so once this line runs, a later
		// createDataBase treats DB_VERSION as current even if the copy or the merge fails.
		CommonUtilities.putIntvalueFromSharedPref(myContext, DB_VERSION_KEY,
				DB_VERSION);
		try {

			InputStream myInput = myContext.getAssets().open(DB_NAME);

			String outFileName = DB_PATH + DB_NAME_TEMP;
			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
			Logger.i(TAG, "copyed temp db");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Reopens the main file into jntu_pc_db, then upserts the temp copy's tables in parent-first
	 * order: regions, courses, regulations, then semester conditions. The ids that courses,
	 * regulations and conditions refer to are therefore written before the rows that refer to
	 * them.
	 */
	private boolean dumptempdbinOldDB() {
		Logger.i(TAG, "dumping new data in old db");
		openDataBase();
		boolean status = false;
		// The first three results are only logged; a failure in one of them does not stop the
		// later tables.
		if (updateOldRegionsTable()) {
			Logger.i(TAG, "Regions updated Sucessfully");
		} else {
			Logger.i(TAG, "Regions updatation Failed");
		}
		if (updateOldCoursesTable()) {
			Logger.i(TAG, "updateOldCoursesTable updated Sucessfully");
		} else {
			Logger.i(TAG, "updateOldCoursesTable updatation Failed");
		}
		if (updateOldRegulationsTable()) {
			Logger.i(TAG, "updateOldRegulationsTable updated Sucessfully");
		} else {
			Logger.i(TAG, "updateOldRegulationsTable updatation Failed");
		}
		// Only the conditions table decides the return value, and that value controls whether
		// createDataBase deletes the temp file afterwards.
		if (updateOldRSCTable()) {
			status = true;
			Logger.i(TAG, "updateOldRSCTable updated Sucessfully");
		} else {
			status = false;
			Logger.i(TAG, "updateOldRSCTable update Failed");
		}
		// The temp copy is read only here, so it is closed before the caller deletes its file.
		jntu_pc_temp_db.close();

		return status;
	}

	/**
	 * Reads every course from the temp copy, active or not, including active and priority so the
	 * merge can copy them. Any exception yields null, which makes updateOldCoursesTable return
	 * false without writing.
	 */
	private ArrayList<CourseVO> getAllCoursesFromTempDB() {
		try {
			ArrayList<CourseVO> myCourses_arr = new ArrayList<CourseVO>();
			Cursor c = jntu_pc_temp_db.rawQuery("SELECT * from " + TABLE_COURSES, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						CourseVO myCourseVO = new CourseVO();
						myCourseVO.courseId = c.getString(INDEX_OF_COURSE_ID);
						myCourseVO.courseName = c
								.getString(INDEX_OF_COURSE_NAME);
						myCourseVO.regionId = c
								.getString(INDEX_OF_REGION_ID_IN_COURSES);
						myCourseVO.active = c
								.getString(INDEX_OF_COURSE_ACTIVE);
						myCourseVO.priority = c
								.getString(INDEX_OF_COURSE_PRIORITY);
						myCourses_arr.add(myCourseVO);
					} while (c.moveToNext());
				}
				c.close();
			}

			return myCourses_arr;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Builds the catalogue tree from the main file through getCoursesByRegionId,
	 * getRegulationsByCourseId and getSemisterById. It includes every region whatever its active
	 * value, each region's active courses, each course's active regulations, and their semesters.
	 * An exception from any of these nested queries reaches the catch, so the whole result becomes
	 * null.
	 */
	private ArrayList<UniversityVO> getAllRegions() {
		try {
			ArrayList<UniversityVO> regions_array = new ArrayList<UniversityVO>();
			Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_REGIONS, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						UniversityVO regionVO = new UniversityVO();
						regionVO.regionId = c.getString(INDEX_OF_REGION_ID);
						regionVO.regName = c.getString(INDEX_OF_REGION_NAME);
						ArrayList<CourseVO> courses_arr = getCoursesByRegionId(regionVO);
						// getCoursesByRegionId returns a list even when it is empty, so a region
						// with no active courses is still added, with an empty list.
						if (courses_arr != null) {
							regionVO.coursesArr = courses_arr;
							regions_array.add(regionVO);
						} else {
							if (Constants.PRINT_LOGS)
								Logger.e(TAG, "Error in getting coursesArray");
						}

					} while (c.moveToNext());
				}
				c.close();
			}

			return regions_array;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Temp-copy read of regions that includes their active column; only updateOldRegionsTable uses
	 * it, and any exception gives null.
	 */
	private ArrayList<UniversityVO> getAllRegionsFromTempDB() {
		try {
			ArrayList<UniversityVO> regions_array = new ArrayList<UniversityVO>();
			Cursor c = jntu_pc_temp_db.rawQuery("SELECT * from " + TABLE_REGIONS, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						UniversityVO regionVO = new UniversityVO();
						regionVO.regionId = c.getString(INDEX_OF_REGION_ID);
						regionVO.regName = c.getString(INDEX_OF_REGION_NAME);
						regionVO.active = c
								.getString(INDEX_OF_REGION_ACTIVE);
						regions_array.add(regionVO);
					} while (c.moveToNext());
				}
				c.close();
			}

			return regions_array;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Parses rsc_id, regulation_id, semister_id and total_credits as ints; for example, a
	 * total_credits text of 24 becomes the int 24, while marks_credits stays text. A null or
	 * non-numeric value throws NumberFormatException, which the catch turns into null for the
	 * whole list, so updateOldRSCTable returns false.
	 */
	private ArrayList<PCRSConditionVO> getAllRegulationAndSemConditionsFromTempDB() {
		try {
			ArrayList<PCRSConditionVO> myPCRSConditionVO_array = new ArrayList<PCRSConditionVO>();
			Cursor c = jntu_pc_temp_db.rawQuery("SELECT * from " + TABLE_REGULATION_SEMISTER_CONDITIONS,
					null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						PCRSConditionVO pcrsConditionVO = new PCRSConditionVO();
						pcrsConditionVO.rsc_id = Integer.parseInt(c
								.getString(INDEX_OF_REGULATION_SEMISTER_COND_RSC_ID));
						pcrsConditionVO.regulation_id = Integer
								.parseInt(c
										.getString(INDEX_OF_REGULATION_SEMISTER_COND_REGULATION_ID));
						pcrsConditionVO.semister_id = Integer
								.parseInt(c
										.getString(INDEX_OF_REGULATION_SEMISTER_COND_SEMISTER_ID));
						pcrsConditionVO.marks_credits = c
								.getString(INDEX_OF_REGULATION_SEMISTER_COND_MARKS_CREDITS);
						pcrsConditionVO.total_credits = Integer
								.parseInt(c
										.getString(INDEX_OF_REGULATION_SEMISTER_COND_TOTAL_CREDITS));
						myPCRSConditionVO_array.add(pcrsConditionVO);
					} while (c.moveToNext());
				}
				c.close();
			}

			return myPCRSConditionVO_array;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Unlike the other temp readers, this one catches only android.database.SQLException, so other
	 * runtime exceptions reach dumptempdbinOldDB and createDataBase instead of giving null.
	 */
	private ArrayList<PCRegulationVO> getAllRegulationsFromTempDB() {
		try {
			ArrayList<PCRegulationVO> regulations_array = new ArrayList<PCRegulationVO>();
			Cursor c = jntu_pc_temp_db.rawQuery("SELECT * from " + TABLE_REGULATIONS, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						PCRegulationVO regulation = new PCRegulationVO();
						regulation.reg_id = c.getString(INDEX_OF_REGULATION_ID);
						regulation.reg_name = c
								.getString(INDEX_OF_REGULATION_NAME);
						regulation.course_id = c
								.getString(INDEX_OF_COURSE_ID_IN_REGULATIONS);
						regulation.reg_semisters = c
								.getString(INDEX_OF_REGULATION_SEMISTERS);
						regulation.reg_total_credits = c
								.getString(INDEX_OF_TOTAL_CREDITS);
						regulation.reg_max_credits = c
								.getString(INDEX_OF_MAX_CREDITS);
						regulation.active = c
								.getString(INDEX_OF_REGULATION_ACTIVE);
						regulation.priority = c
								.getString(INDEX_OF_REGULATION_PRIORITY);
						regulations_array.add(regulation);
					} while (c.moveToNext());
				}
				c.close();
			}

			return regulations_array;
		} catch (SQLException e) {
			return null;
		}
	}

	/**
	 * Selects the active courses of one region ordered by priority ascending, and fills each
	 * course's regulations through getRegulationsByCourseId; a region with none gives an empty
	 * list.
	 */
	private ArrayList<CourseVO> getCoursesByRegionId(UniversityVO selectedRegion) {
		ArrayList<CourseVO> courses_arr = new ArrayList<CourseVO>();
		String query = "SELECT * from " + TABLE_COURSES + " where " + REGION_ID + " = "
				+ selectedRegion.regionId + " AND " + COURSE_ACTIVE + " = "
				+ KEY_ACTIVE + " ORDER BY " + COURSE_PRIORITY + " ASC ";

		Cursor c = jntu_pc_db.rawQuery(query, null);

		if (c != null) {
			if (c.moveToFirst()) {
				do {
					CourseVO myCourse = new CourseVO();
					// Only id, name and region id are set here; active and priority stay unset
					// because the query already filters and orders by them.
					myCourse.courseId = c.getString(INDEX_OF_COURSE_ID);
					myCourse.courseName = c.getString(INDEX_OF_COURSE_NAME);
					myCourse.regionId = c.getString(INDEX_OF_REGION_ID_IN_COURSES);
					ArrayList<PCRegulationVO> regulations_array = getRegulationsByCourseId(myCourse);
					if (regulations_array != null) {
						myCourse.regulations_arr = regulations_array;
					} else {
						if (Constants.PRINT_LOGS)
							Logger.e(TAG, "Error in getting regulations");
					}
					courses_arr.add(myCourse);
				} while (c.moveToNext());
			}
			c.close();
		}

		return courses_arr;
	}

	/**
	 * Returns a regulation only when exactly one active row has this id. An inactive or missing
	 * regulation gives null, which leaves a user's regulationVO null in getUserById and
	 * getUserByRegulationId.
	 */
	private PCRegulationVO getRegulationById(String regulationId) {

		PCRegulationVO regulation = null;
		String query = "SELECT * from " + TABLE_REGULATIONS + " where " + REGULATION_ID + " = "
				+ regulationId + " AND " + REGULATION_ACTIVE + " = "
				+ KEY_ACTIVE;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				{
					regulation = new PCRegulationVO();
					regulation.reg_id = c.getString(INDEX_OF_REGULATION_ID);
					regulation.reg_name = c.getString(INDEX_OF_REGULATION_NAME);
					regulation.course_id = c
							.getString(INDEX_OF_COURSE_ID_IN_REGULATIONS);
					regulation.reg_semisters = c
							.getString(INDEX_OF_REGULATION_SEMISTERS);
					regulation.reg_total_credits = c
							.getString(INDEX_OF_TOTAL_CREDITS);
					regulation.reg_max_credits = c
							.getString(INDEX_OF_MAX_CREDITS);
					// reg_semisters is a comma list of semester ids, so 1,2,3 leads to three
					// getSemisterById calls. An id without exactly one semester row is dropped, so
					// semistersArray can be shorter than the list; when the column is null,
					// semistersArray is not set at all.
					if (regulation.reg_semisters != null) {
						String semesters[] = regulation.reg_semisters.split(",");
						ArrayList<PCSemisterVO> semesters_array = new ArrayList<PCSemisterVO>();
						for (String semId : semesters) {
							PCSemisterVO semister = getSemisterById(semId);
							if (semister != null) {
								semesters_array.add(semister);
							}
						}
						regulation.semistersArray = semesters_array;
					}
				}
			}

			c.close();
		}

		return regulation;
	}

	/**
	 * Same row mapping and semester expansion as getRegulationById, but for every active
	 * regulation of one course, ordered by priority ascending.
	 */
	private ArrayList<PCRegulationVO> getRegulationsByCourseId(CourseVO selectedcourse) {
		ArrayList<PCRegulationVO> regulations_array = new ArrayList<PCRegulationVO>();
		String query = "SELECT * from " + TABLE_REGULATIONS + " where " + COURSE_ID + " = "
				+ selectedcourse.courseId + " AND " + REGULATION_ACTIVE + " = "
				+ KEY_ACTIVE + " ORDER BY " + REGULATION_PRIORITY + " ASC ";
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					PCRegulationVO regulation = new PCRegulationVO();
					regulation.reg_id = c.getString(INDEX_OF_REGULATION_ID);
					regulation.reg_name = c.getString(INDEX_OF_REGULATION_NAME);
					regulation.course_id = c
							.getString(INDEX_OF_COURSE_ID_IN_REGULATIONS);
					regulation.reg_semisters = c
							.getString(INDEX_OF_REGULATION_SEMISTERS);
					regulation.reg_total_credits = c
							.getString(INDEX_OF_TOTAL_CREDITS);
					regulation.reg_max_credits = c
							.getString(INDEX_OF_MAX_CREDITS);
					if (regulation.reg_semisters != null) {
						String semesters[] = regulation.reg_semisters.split(",");
						ArrayList<PCSemisterVO> semesters_array = new ArrayList<PCSemisterVO>();
						for (String semId : semesters) {
							PCSemisterVO semister = getSemisterById(semId);
							if (semister != null) {
								semesters_array.add(semister);
							}
						}
						regulation.semistersArray = semesters_array;
					}
					regulations_array.add(regulation);
				} while (c.moveToNext());
			}
			c.close();
		}
		return regulations_array;
	}

	/**
	 * Maps one users row and attaches its regulation, returning null unless exactly one row has
	 * this id; unlike getUserByRegulationId, it does not attach semesters.
	 */
	private UserVO getUserById(String uid) {
		UserVO myUserVO = null;
		String query = "SELECT * from " + TABLE_USERS + " where " + USER_ID + " = " + uid;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				myUserVO = new UserVO();
				myUserVO.uid = c.getString(INDEX_OF_USER_ID);
				myUserVO.user_ht_no = c
						.getString(INDEX_OF_USER_HALL_TICKET_NUMBER);
				myUserVO.user_branch = c.getString(INDEX_OF_USER_BRANCH);
				myUserVO.user_name = c.getString(INDEX_OF_USER_NAME);
				myUserVO.user_regulation = c
						.getString(INDEX_OF_USER_REGULATION_ID);
				myUserVO.user_sem_total_credits = c
						.getString(INDEX_OF_USER_SEM_TOTAL_CREDITS);
				myUserVO.user_sem_total_marks = c
						.getString(INDEX_OF_USER_SEM_TOTAL_MARKS);
				myUserVO.user_sem_total_percentage = c
						.getString(INDEX_OF_USER_SEM_TOTAL_PERCENTAGE);
				myUserVO.user_sem_total_result = c
						.getString(INDEX_OF_USER_SEM_TOTAL_RESULT);
				myUserVO.user_sem_max_marks = c
						.getString(INDEX_OF_USER_SEM_MAX_MARKS);
				myUserVO.user_sem_max_credits = c
						.getString(INDEX_OF_USER_SEM_MAX_CREDITS);
				myUserVO.regulationVO = getRegulationById(myUserVO.user_regulation);
			}
			c.close();
		}
		return myUserVO;
	}

	/**
	 * Loads one user semester with its owning user, and so that user's regulation, but without its
	 * subjects; the result is null unless exactly one row matches. The subject readers call this
	 * once per subject, so a semester with 6 subjects is read 6 times, each time with its user and
	 * regulation.
	 */
	private UserSemisterVO getUserSemisterById(String semisterId) {
		UserSemisterVO myUserSemisterVO = null;
		String query = "SELECT * from " + TABLE_USER_SEMISTERS + " where " + USER_SEMISTER_ID
				+ " = " + semisterId;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				myUserSemisterVO = new UserSemisterVO();
				myUserSemisterVO.sem_id = c.getString(INDEX_OF_USER_SEMISTER_ID);
				myUserSemisterVO.sem_name = c
						.getString(INDEX_OF_USER_SEMISTER_NAME);
				myUserSemisterVO.sem_percentage = c
						.getString(INDEX_OF_USER_SEMISTER_PERCENTAGE);
				myUserSemisterVO.sem_result = c
						.getString(INDEX_OF_USER_SEMISTER_RESULT);
				myUserSemisterVO.sem_total_credits = c
						.getString(INDEX_OF_USER_SEMISTER_TOTAL_CREDITS);
				myUserSemisterVO.sem_total_marks_secured = c
						.getString(INDEX_OF_USER_SEMISTER_TOTAL_MARKS_SECURED);
				myUserSemisterVO.sem_uid = c
						.getString(INDEX_OF_USER_ID_IN_SEMISTERS);
				myUserSemisterVO.pc_sem_id = c
						.getString(INDEX_OF_PC_SEM_ID_IN_SEMISTERS);
				myUserSemisterVO.sem_max_marks = c
						.getString(INDEX_OF_USER_SEMISTER_MAX_MARKS);
				myUserSemisterVO.sem_max_credits = c
						.getString(INDEX_OF_USER_SEMISTER_MAX_CREDITS);
				myUserSemisterVO.userVO = getUserById(myUserSemisterVO.sem_uid);
			}
			c.close();
		}
		return myUserSemisterVO;
	}

	/**
	 * Adds a course from the temp copy when the main file has no single row with its id; a false
	 * result ends the loop in updateOldCoursesTable.
	 */
	private boolean insertNewRowinOldCoursesTable(CourseVO newCoursesVO) {
		// The course id is put as read from the temp row, so regulations that carry it still
		// point to this course. region_id is copied exactly as read from the temp file.
		ContentValues myContentValues = new ContentValues();
		myContentValues.put(COURSE_ID, newCoursesVO.courseId);
		myContentValues.put(COURSE_ACTIVE, newCoursesVO.active);
		myContentValues.put(COURSE_NAME, newCoursesVO.courseName);
		myContentValues.put(COURSE_PRIORITY, newCoursesVO.priority);
		myContentValues.put(REGION_ID, newCoursesVO.regionId);
		return jntu_pc_db.insert(TABLE_COURSES, null, myContentValues) != -1;
	}

	/**
	 * Region counterpart of the course insert. A false result stops updateOldRegionsTable at this
	 * region, and the regions already written stay in place.
	 */
	private boolean insertNewRowinOldRegionsTable(UniversityVO newRegionVO) {
		// The region id is put as read from the temp row, so courses that carry it still point
		// to this region.
		ContentValues myContentValues = new ContentValues();
		myContentValues.put(REGION_ID, newRegionVO.regionId);
		myContentValues.put(REGION_NAME, newRegionVO.regName);
		myContentValues.put(REGION_ACTIVE, newRegionVO.active);
		return jntu_pc_db.insert(TABLE_REGIONS, null, myContentValues) != -1;
	}

	/**
	 * Writes a condition row with all five columns; the ids and total_credits go in as ints, and
	 * marks_credits goes in as text.
	 */
	private boolean insertNewRowinOldRegulationAndSemConditiosTable(
			PCRSConditionVO myNewPCRSConditionVO) {
		// The rsc_id, regulation and semister ids are copied exactly as read from the temp file.
		ContentValues myContentValues = new ContentValues();
		myContentValues.put(REGULATION_SEMISTER_COND_ID, myNewPCRSConditionVO.rsc_id);
		myContentValues.put(REGULATION_SEMISTER_COND_MARKS_CREDITS,
				myNewPCRSConditionVO.marks_credits);
		myContentValues.put(REGULATION_SEMISTER_COND_REGULATION_ID,
				myNewPCRSConditionVO.regulation_id);
		myContentValues.put(REGULATION_SEMISTER_COND_SEMISTER_ID,
				myNewPCRSConditionVO.semister_id);
		myContentValues.put(REGULATION_SEMISTER_COND_TOTAL_CREDITS,
				myNewPCRSConditionVO.total_credits);
		return jntu_pc_db.insert(TABLE_REGULATION_SEMISTER_CONDITIONS, null,
				myContentValues) != -1;
	}

	/**
	 * Writes every regulation column from the temp row, including active and priority, which the
	 * main-file readers use to filter and order.
	 */
	private boolean insertNewRowinOldRegulationsTable(
			PCRegulationVO newRegulationVO) {
		// The regulation id is put as read from the temp row, so conditions that carry it still
		// point to this regulation.
		ContentValues myContentValues = new ContentValues();
		myContentValues.put(REGULATION_ID, newRegulationVO.reg_id);
		myContentValues.put(REGULATION_ACTIVE, newRegulationVO.active);
		myContentValues.put(COURSE_ID, newRegulationVO.course_id);
		myContentValues.put(REGULATION_PRIORITY, newRegulationVO.priority);
		myContentValues.put(REGULATION_MAX_CREDITS,
				newRegulationVO.reg_max_credits);
		myContentValues.put(REGULATION_NAME, newRegulationVO.reg_name);
		myContentValues.put(REGULATION_SEMISTERS,
				newRegulationVO.reg_semisters);
		myContentValues.put(REGULATION_TOTAL_CREDITS,
				newRegulationVO.reg_total_credits);
		return jntu_pc_db
				.insert(TABLE_REGULATIONS, null, myContentValues) != -1;
	}

	/**
	 * Opens DB_PATH + DB_NAME_TEMP read-write into jntu_pc_temp_db. Any open error is printed and
	 * gives false, and createDataBase then skips the merge.
	 */
	private boolean opentempDataBase() {
		try {
			String myPath = DB_PATH + DB_NAME_TEMP;
			jntu_pc_temp_db = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
			if (jntu_pc_temp_db.isOpen()) {
				return true;
			} else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Upserts each temp course into the main file: an update when exactly one row has its id, an
	 * insert otherwise. The loop stops at the first failed write and keeps the rows already
	 * written, and the result is the last write's outcome. An empty or unreadable temp table
	 * leaves status false.
	 */
	private boolean updateOldCoursesTable() {
		boolean status = false;
		ArrayList<CourseVO> myCoursesVO_array = getAllCoursesFromTempDB();
		if (myCoursesVO_array != null) {
			for (CourseVO myCourseVO : myCoursesVO_array) {
				if (checkcourseisExistedinOldDB(myCourseVO)) {
					status = updateOldCoursesTableRowWithNewCoursesTableRow(myCourseVO);
					if (!status) {
						break;
					}
				} else {
					status = insertNewRowinOldCoursesTable(myCourseVO);
					if (!status) {
						break;
					}
				}
			}
		}

		return status;
	}

	/**
	 * Updates name, active and priority only, so an existing course keeps its main-file region_id
	 * even when the temp row carries another. Zero matched rows give false.
	 */
	private boolean updateOldCoursesTableRowWithNewCoursesTableRow(
			CourseVO newCourseVO) {
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(COURSE_NAME, newCourseVO.courseName);
		myContentValues.put(COURSE_ACTIVE, newCourseVO.active);
		myContentValues.put(COURSE_PRIORITY, newCourseVO.priority);
		int updatedRows = jntu_pc_db.update(TABLE_COURSES, myContentValues,
				COURSE_ID + "=?", new String[] { newCourseVO.courseId });
		if (updatedRows == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Same upsert pattern as the course merge, returning at the first failure; this result is what
	 * dumptempdbinOldDB returns.
	 */
	private boolean updateOldRSCTable() {
		ArrayList<PCRSConditionVO> myPCRSConditionVO_array = getAllRegulationAndSemConditionsFromTempDB();
		boolean status = false;
		if (myPCRSConditionVO_array != null) {
			for (PCRSConditionVO myRegulationSemConditionVO : myPCRSConditionVO_array) {
				if (checkRegSemConditionisExistedinOldDB(myRegulationSemConditionVO)) {
					status = updateOldRSCTableRowWithNewRSCTableRow(myRegulationSemConditionVO);
					if (!status) {
						return status;
					}
				} else {
					status = insertNewRowinOldRegulationAndSemConditiosTable(myRegulationSemConditionVO);
					if (!status) {
						return status;
					}
				}
			}
		}

		return status;
	}

	/**
	 * Rewrites every column except rsc_id, which String.valueOf turns into text for the ?
	 * argument.
	 */
	private boolean updateOldRSCTableRowWithNewRSCTableRow(
			PCRSConditionVO myNewPCRSConditionVO) {
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(REGULATION_SEMISTER_COND_MARKS_CREDITS,
				myNewPCRSConditionVO.marks_credits);
		myContentValues.put(REGULATION_SEMISTER_COND_REGULATION_ID,
				myNewPCRSConditionVO.regulation_id);
		myContentValues.put(REGULATION_SEMISTER_COND_SEMISTER_ID,
				myNewPCRSConditionVO.semister_id);
		myContentValues.put(REGULATION_SEMISTER_COND_TOTAL_CREDITS,
				myNewPCRSConditionVO.total_credits);
		int updatedRows = jntu_pc_db.update(
				TABLE_REGULATION_SEMISTER_CONDITIONS, myContentValues,
				REGULATION_SEMISTER_COND_ID + "=?",
				new String[] { String.valueOf(myNewPCRSConditionVO.rsc_id) });
		if (updatedRows == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Updates name and active by region_id; the id itself is never changed.
	 */
	private boolean updateOldRegionTableRowWithNewRegionTableRow(
			UniversityVO newRegionVO) {
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(REGION_NAME, newRegionVO.regName);
		myContentValues.put(REGION_ACTIVE, newRegionVO.active);
		int updatedRows = jntu_pc_db.update(TABLE_REGIONS, myContentValues,
				REGION_ID + "=?", new String[] { newRegionVO.regionId });
		if (updatedRows == 0) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Region upsert; it returns false at the first failed write or when the temp copy yields no
	 * regions.
	 */
	private boolean updateOldRegionsTable() {
		ArrayList<UniversityVO> myUniversityVO_array = getAllRegionsFromTempDB();
		boolean status = false;
		if (myUniversityVO_array != null) {
			for (UniversityVO myRegionVO : myUniversityVO_array) {
				if (checkregionisExistedinOldDB(myRegionVO)) {
					status = updateOldRegionTableRowWithNewRegionTableRow(myRegionVO);
					if (!status) {
						return status;
					}
				} else {
					status = insertNewRowinOldRegionsTable(myRegionVO);
					if (!status) {
						return status;
					}
				}
			}
		}
		return status;
	}

	/**
	 * Regulation upsert; it runs after the course merge, so the course ids it stores have already
	 * been merged.
	 */
	private boolean updateOldRegulationsTable() {
		ArrayList<PCRegulationVO> myRegulations_array = getAllRegulationsFromTempDB();
		boolean status = false;
		if (myRegulations_array != null) {
			for (PCRegulationVO myNewRegulationVO : myRegulations_array) {
				if (checkRegulationisExistedinOldDB(myNewRegulationVO)) {
					status = updateOldRegulationsTableRowWithNewRegulationsTableRow(myNewRegulationVO);
					if (!status) {
						return status;
					}
				} else {
					status = insertNewRowinOldRegulationsTable(myNewRegulationVO);
					if (!status) {
						return status;
					}
				}
			}
		}

		return status;
	}

	/**
	 * Rewrites every regulation column except reg_id, course_id included, so a regulation moves to
	 * another course when the temp row names a different one.
	 */
	private boolean updateOldRegulationsTableRowWithNewRegulationsTableRow(
			PCRegulationVO myNewRegulationVO) {
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(REGULATION_ACTIVE, myNewRegulationVO.active);
		myContentValues.put(COURSE_ID, myNewRegulationVO.course_id);
		myContentValues.put(REGULATION_PRIORITY, myNewRegulationVO.priority);
		myContentValues.put(REGULATION_MAX_CREDITS,
				myNewRegulationVO.reg_max_credits);
		myContentValues.put(REGULATION_NAME, myNewRegulationVO.reg_name);
		myContentValues.put(REGULATION_SEMISTERS,
				myNewRegulationVO.reg_semisters);
		myContentValues.put(REGULATION_TOTAL_CREDITS,
				myNewRegulationVO.reg_total_credits);
		int updatedRows = jntu_pc_db.update(TABLE_REGULATIONS, myContentValues,
				REGULATION_ID + "=?", new String[] { myNewRegulationVO.reg_id });
		if (updatedRows == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Closes the handle from openDataBase, then the helper's own connection; jntu_pc_temp_db is
	 * not touched here, because dumptempdbinOldDB closes it.
	 */
	@Override
	public synchronized void close() {
		if (jntu_pc_db != null)
			jntu_pc_db.close();
		super.close();
	}

	// Copies the bundled database on first run; when the stored version is older,
	// merges the bundled data into the existing database through a temp copy.
	public void createDataBase() {
		Logger.i(TAG, "createDataBase");
		// Only checks that DB_PATH + DB_NAME exists, without opening it.
		boolean dbExist = databaseExist();

		if (dbExist) {
			int version = CommonUtilities.getIntvalueFromSharedPref(
					myContext, DB_VERSION_KEY);
			// A stored value of 0 skips the merge entirely; only a stored version below
			// DB_VERSION, such as 2 against 3, starts it.
			if (version != 0) {
				if (DB_VERSION > version) {
					Logger.i(TAG, "db version changed");
					// A leftover temp file is deleted before copying again. In this branch the
					// fresh temp file is not deleted after the merge, so it stays until a later
					// call finds it.
					if (checktempDataBase()) {
						if (myContext.deleteDatabase(DB_NAME_TEMP)) {
							Logger.i(TAG, "temp db deleted");
							if (copytempDataBase()) {
								if (opentempDataBase()) {
									dumptempdbinOldDB();
								}
							}
						}

					} else {
						// Usual path: copy, open, merge, then delete the temp file only when the
						// merge reports success; after a failure the file stays for the branch
						// above to clear.
						if (copytempDataBase()) {
							if (opentempDataBase()) {
								if (dumptempdbinOldDB()) {
									if (myContext.deleteDatabase(DB_NAME_TEMP)) {
										Logger.i(TAG, "temp db deleted");
									}
								}
							}
						}
					}
				}
			}
		} else {
			// First run: the version is recorded, and getReadableDatabase makes the helper create
			// its database file and folder. copyDataBase then overwrites the file at DB_PATH +
			// DB_NAME with the asset.
			CommonUtilities.putIntvalueFromSharedPref(myContext,
					DB_VERSION_KEY, DB_VERSION);
			getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A copy failure on first run is raised as an Error rather than returned.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Reports only whether the main file is present; it neither opens the file nor looks at its
	 * version.
	 */
	public boolean databaseExist() {
		Logger.i(TAG, "databaseExist");
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	/**
	 * Deletes each semester in the in-memory semistersArray after its subjects, child rows first,
	 * and touches only the semesters listed there. status is overwritten on every pass, so the
	 * return reflects the last semester handled; a null array returns true without deleting
	 * anything.
	 */
	public Boolean deleteSemistersByUserId(UserVO userVO) {
		boolean status = true;

		if (userVO.semistersArray != null) {
			for (UserSemisterVO userSemisterVO : userVO.semistersArray) {
				// If any subject of this semester fails to delete, the semester row itself is
				// kept.
				if (deleteUserSubjectsbySemisterId(userSemisterVO)) {
					if (jntu_pc_db.delete(TABLE_USER_SEMISTERS, USER_SEMISTER_ID
							+ " = ?", new String[] { String
							.valueOf(userSemisterVO.sem_id) }) > 0) {
						status = true;
					} else {
						status = false;
						Logger.e(TAG, "failed to delete semister : "
								+ userSemisterVO.sem_name + " " + "In"
								+ " " + userVO.user_name);
					}
				} else {
					status = false;
					Logger.e(TAG, "failed to delete subjects");
				}
			}
		}

		return status;
	}

	/**
	 * Deletes semesters and subjects first, and the users row only when that step reports success.
	 * userVO needs semistersArray with each subjectsArr filled, as getUserByRegulationId provides.
	 */
	public Boolean deleteUserById(UserVO userVO) {
		boolean status = false;

		if (deleteSemistersByUserId(userVO)) {
			if (jntu_pc_db.delete(TABLE_USERS, USER_ID + " = ?",
					new String[] { String.valueOf(userVO.uid) }) > 0) {
				status = true;
			} else {
				status = false;
			}
		} else {
			status = false;
			Logger.e(TAG, "failed to delete semisters");
		}

		return status;
	}

	/**
	 * Deletes one subject by subject_id and returns false when no row had that id.
	 */
	public Boolean deleteUserSubjectbyId(UserSubjectVO userSubjectVO) {

		boolean status = false;
		if (jntu_pc_db.delete(TABLE_USER_SUBJECTS, USER_SUBJECT_ID + " = ?",
				new String[] { String.valueOf(userSubjectVO.subject_id) }) > 0) {
			status = true;
		} else {
			status = false;
		}
		return status;
	}

	/**
	 * Deletes the subjects listed in subjectsArr one at a time, so rows of the semester missing
	 * from that list remain. A null or empty list returns true; otherwise the return is the last
	 * subject's result.
	 */
	public Boolean deleteUserSubjectsbySemisterId(UserSemisterVO userSemisterVO) {
		boolean status = true;

		if (userSemisterVO.subjectsArr != null) {
			for (UserSubjectVO userSubjectVO : userSemisterVO.subjectsArr) {
				if (jntu_pc_db.delete(TABLE_USER_SUBJECTS, USER_SUBJECT_ID + " = ?",
						new String[] { String.valueOf(userSubjectVO.subject_id) }) > 0) {
					status = true;
				} else {
					status = false;
					Logger.e(TAG, "failed to delete subject" + userSubjectVO.sub_name
							+ "&" + " in" + " " + userSemisterVO.sem_name);
				}
			}
		}

		return status;

	}

	/**
	 * Returns getAllRegions unchanged, null included.
	 */
	public ArrayList<UniversityVO> getAllRegionsCoursesAndRegulations() {
		ArrayList<UniversityVO> regionVO_array;
		regionVO_array = getAllRegions();
		if (regionVO_array != null) {
			return regionVO_array;
		} else {
			return null;
		}
	}

	/**
	 * Flat read of every user semester, without userVO or subjectsArr attached.
	 */
	public ArrayList<UserSemisterVO> getAllUserSemisters() {

		ArrayList<UserSemisterVO> mySemisters = new ArrayList<UserSemisterVO>();
		Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_USER_SEMISTERS, null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					UserSemisterVO myUserSemisterVO = new UserSemisterVO();
					myUserSemisterVO.sem_id = c
							.getString(INDEX_OF_USER_SEMISTER_ID);
					myUserSemisterVO.sem_name = c
							.getString(INDEX_OF_USER_SEMISTER_NAME);
					myUserSemisterVO.sem_percentage = c
							.getString(INDEX_OF_USER_SEMISTER_PERCENTAGE);
					myUserSemisterVO.sem_result = c
							.getString(INDEX_OF_USER_SEMISTER_RESULT);
					myUserSemisterVO.sem_total_credits = c
							.getString(INDEX_OF_USER_SEMISTER_TOTAL_CREDITS);
					myUserSemisterVO.sem_total_marks_secured = c
							.getString(INDEX_OF_USER_SEMISTER_TOTAL_MARKS_SECURED);
					myUserSemisterVO.sem_uid = c
							.getString(INDEX_OF_USER_ID_IN_SEMISTERS);
					myUserSemisterVO.pc_sem_id = c
							.getString(INDEX_OF_PC_SEM_ID_IN_SEMISTERS);
					myUserSemisterVO.sem_max_marks = c
							.getString(INDEX_OF_USER_SEMISTER_MAX_MARKS);
					myUserSemisterVO.sem_max_credits = c
							.getString(INDEX_OF_USER_SEMISTER_MAX_CREDITS);
					mySemisters.add(myUserSemisterVO);
				} while (c.moveToNext());
			}
			c.close();
		}
		return mySemisters;
	}

	/**
	 * Gives each of the user's semesters its user, with regulation, and its subjects, and each
	 * subject in turn reloads the semester. The query count therefore grows with the number of
	 * subjects per semester. An unknown uid gives an empty list.
	 */
	public ArrayList<UserSemisterVO> getAllUserSemistersByUserId(String uid) {

		ArrayList<UserSemisterVO> mySemisters = new ArrayList<UserSemisterVO>();
		Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_USER_SEMISTERS
				+ " where " + USER_ID + " = " + uid, null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					UserSemisterVO myUserSemisterVO = new UserSemisterVO();
					myUserSemisterVO.sem_id = c
							.getString(INDEX_OF_USER_SEMISTER_ID);
					myUserSemisterVO.sem_name = c
							.getString(INDEX_OF_USER_SEMISTER_NAME);
					myUserSemisterVO.sem_percentage = c
							.getString(INDEX_OF_USER_SEMISTER_PERCENTAGE);
					myUserSemisterVO.sem_result = c
							.getString(INDEX_OF_USER_SEMISTER_RESULT);
					myUserSemisterVO.sem_total_credits = c
							.getString(INDEX_OF_USER_SEMISTER_TOTAL_CREDITS);
					myUserSemisterVO.sem_total_marks_secured = c
							.getString(INDEX_OF_USER_SEMISTER_TOTAL_MARKS_SECURED);
					myUserSemisterVO.sem_uid = c
							.getString(INDEX_OF_USER_ID_IN_SEMISTERS);
					myUserSemisterVO.pc_sem_id = c
							.getString(INDEX_OF_PC_SEM_ID_IN_SEMISTERS);
					myUserSemisterVO.sem_max_marks = c
							.getString(INDEX_OF_USER_SEMISTER_MAX_MARKS);
					myUserSemisterVO.sem_max_credits = c
							.getString(INDEX_OF_USER_SEMISTER_MAX_CREDITS);
					myUserSemisterVO.userVO = getUserById(myUserSemisterVO.sem_uid);
					myUserSemisterVO.subjectsArr = getAllUserSubjectssBySemId(myUserSemisterVO.sem_id);

					mySemisters.add(myUserSemisterVO);
				} while (c.moveToNext());
			}
			c.close();
		}
		return mySemisters;
	}

	/**
	 * Flat read of all subjects without their semester objects; an empty table gives an empty
	 * list.
	 */
	public ArrayList<UserSubjectVO> getAllUserSubjects() {
		ArrayList<UserSubjectVO> mySubjectsArray = new ArrayList<UserSubjectVO>();
		Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_USER_SUBJECTS, null);
		if (c != null) {
			if (c.moveToFirst())
				do {
					UserSubjectVO myUserSubjectVO = new UserSubjectVO();
					myUserSubjectVO.subject_id = c
							.getString(INDEX_OF_USER_SUBJECT_ID);
					myUserSubjectVO.sub_credits = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS);
					myUserSubjectVO.sub_credits_secured = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS_SECURED);
					myUserSubjectVO.sub_external_marks = c
							.getString(INDEX_OF_USER_SUBJECT_EXTERNAL_MARKS);
					myUserSubjectVO.sub_internal_marks = c
							.getString(INDEX_OF_USER_SUBJECT_INTERNAL_MARKS);
					myUserSubjectVO.sub_is_exceptionable = c
							.getString(INDEX_OF_USER_SUBJECT_IS_EXCEPTIONABLE);
					myUserSubjectVO.sub_is_leaved = c
							.getString(INDEX_OF_USER_SUBJECT_IS_LEAVED);
					myUserSubjectVO.sub_name = c
							.getString(INDEX_OF_USER_SUBJECT_NAME);
					myUserSubjectVO.sub_results = c
							.getString(INDEX_OF_USER_SUBJECT_RESULT);
					myUserSubjectVO.sub_total_marks = c
							.getString(INDEX_OF_USER_SUBJECT_TOTAL_MARKS);
					myUserSubjectVO.sub_max_marks = c
							.getString(INDEX_OF_USER_SUBJECT_MAX_MARKS);
					myUserSubjectVO.sub_sem_id = c
							.getString(INDEX_OF_USER_SEM_ID_IN_SUBJECTS);
					mySubjectsArray.add(myUserSubjectVO);
				} while (c.moveToNext());

		}
		c.close();
		return mySubjectsArray;

	}

	/**
	 * Returns the subjects of semId whose sub_leaved equals the leaved argument, each with its
	 * semester attached. Both arguments are written into the SQL text as they are, so they must be
	 * literals SQLite can compare, such as 0 or 1 for leaved.
	 */
	public ArrayList<UserSubjectVO> getAllUserSubjectsExceptLeavedBysemId(
			String leaved, String semId) {
		ArrayList<UserSubjectVO> mySubjectsArray = new ArrayList<UserSubjectVO>();
		Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_USER_SUBJECTS
				+ " where " + USER_SUBJECT_IS_LEAVED + " = " + leaved
				+ " AND " + USER_SUBJECT_SEM_ID + " = " + semId, null);
		if (c != null) {
			if (c.moveToFirst())
				do {
					UserSubjectVO myUserSubjectVO = new UserSubjectVO();
					myUserSubjectVO.subject_id = c
							.getString(INDEX_OF_USER_SUBJECT_ID);
					myUserSubjectVO.sub_credits = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS);
					myUserSubjectVO.sub_credits_secured = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS_SECURED);
					myUserSubjectVO.sub_external_marks = c
							.getString(INDEX_OF_USER_SUBJECT_EXTERNAL_MARKS);
					myUserSubjectVO.sub_internal_marks = c
							.getString(INDEX_OF_USER_SUBJECT_INTERNAL_MARKS);
					myUserSubjectVO.sub_is_exceptionable = c
							.getString(INDEX_OF_USER_SUBJECT_IS_EXCEPTIONABLE);
					myUserSubjectVO.sub_is_leaved = c
							.getString(INDEX_OF_USER_SUBJECT_IS_LEAVED);
					myUserSubjectVO.sub_name = c
							.getString(INDEX_OF_USER_SUBJECT_NAME);
					myUserSubjectVO.sub_results = c
							.getString(INDEX_OF_USER_SUBJECT_RESULT);
					myUserSubjectVO.sub_total_marks = c
							.getString(INDEX_OF_USER_SUBJECT_TOTAL_MARKS);
					myUserSubjectVO.sub_max_marks = c
							.getString(INDEX_OF_USER_SUBJECT_MAX_MARKS);
					myUserSubjectVO.sub_sem_id = c
							.getString(INDEX_OF_USER_SEM_ID_IN_SUBJECTS);
					myUserSubjectVO.semisterVO = getUserSemisterById(myUserSubjectVO.sub_sem_id);
					mySubjectsArray.add(myUserSubjectVO);
				} while (c.moveToNext());

		}
		c.close();
		return mySubjectsArray;

	}

	/**
	 * Returns the subjects of one user semester, each with its semester attached; the semester
	 * readers use it to fill subjectsArr.
	 */
	public ArrayList<UserSubjectVO> getAllUserSubjectssBySemId(String sem_id) {

		ArrayList<UserSubjectVO> mySubjectsArray = new ArrayList<UserSubjectVO>();
		Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_USER_SUBJECTS
				+ " where " + USER_SUBJECT_SEM_ID + " = " + sem_id, null);
		if (c != null) {
			if (c.moveToFirst())
				do {
					UserSubjectVO myUserSubjectVO = new UserSubjectVO();
					myUserSubjectVO.subject_id = c
							.getString(INDEX_OF_USER_SUBJECT_ID);
					myUserSubjectVO.sub_credits = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS);
					myUserSubjectVO.sub_credits_secured = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS_SECURED);
					myUserSubjectVO.sub_external_marks = c
							.getString(INDEX_OF_USER_SUBJECT_EXTERNAL_MARKS);
					myUserSubjectVO.sub_internal_marks = c
							.getString(INDEX_OF_USER_SUBJECT_INTERNAL_MARKS);
					myUserSubjectVO.sub_is_exceptionable = c
							.getString(INDEX_OF_USER_SUBJECT_IS_EXCEPTIONABLE);
					myUserSubjectVO.sub_is_leaved = c
							.getString(INDEX_OF_USER_SUBJECT_IS_LEAVED);
					myUserSubjectVO.sub_name = c
							.getString(INDEX_OF_USER_SUBJECT_NAME);
					myUserSubjectVO.sub_results = c
							.getString(INDEX_OF_USER_SUBJECT_RESULT);
					myUserSubjectVO.sub_total_marks = c
							.getString(INDEX_OF_USER_SUBJECT_TOTAL_MARKS);
					myUserSubjectVO.sub_max_marks = c
							.getString(INDEX_OF_USER_SUBJECT_MAX_MARKS);
					myUserSubjectVO.sub_sem_id = c
							.getString(INDEX_OF_USER_SEM_ID_IN_SUBJECTS);
					myUserSubjectVO.semisterVO = getUserSemisterById(myUserSubjectVO.sub_sem_id);
					mySubjectsArray.add(myUserSubjectVO);
				} while (c.moveToNext());

		}
		if (c != null)
			c.close();
		return mySubjectsArray;

	}

	/**
	 * Reopens the main file if its handle was closed, then takes the first matching row without a
	 * count check or an active filter; only id, name and region id are set.
	 */
	public CourseVO getCourseById(String courseId) {

		CourseVO myCourse = null;
		String query = "SELECT * from " + TABLE_COURSES + " where " + COURSE_ID + " = " + courseId;
		if (!jntu_pc_db.isOpen()) {
			openDataBase();
		}
		Cursor c = jntu_pc_db.rawQuery(query, null);

		if (c != null) {
			if (c.moveToFirst()) {
				myCourse = new CourseVO();
				myCourse.courseId = c.getString(INDEX_OF_COURSE_ID);
				myCourse.courseName = c.getString(INDEX_OF_COURSE_NAME);
				myCourse.regionId = c.getString(INDEX_OF_REGION_ID_IN_COURSES);
			}
			c.close();
		}

		return myCourse;
	}

	/**
	 * Counts by loading the matching rows into a cursor and reading getCount; a null cursor counts
	 * as 0.
	 */
	public int getExistedUserSemistersCountByUserId(String uid) {
		int existedUserSemisterCount;
		Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_USER_SEMISTERS
				+ " where " + USER_ID + " = " + uid, null);
		if (c != null) {
			existedUserSemisterCount = c.getCount();
		} else {
			existedUserSemisterCount = 0;
		}
		c.close();
		return existedUserSemisterCount;

	}

	/**
	 * Same cursor count, for the subjects of one user semester.
	 */
	public int getExistedUserSubjectsCountBySemId(String semId) {
		int existedUserSubjectsCount;
		Cursor c = jntu_pc_db.rawQuery("SELECT * from " + TABLE_USER_SUBJECTS
				+ " where " + USER_SUBJECT_SEM_ID + " = " + semId, null);
		if (c != null) {
			existedUserSubjectsCount = c.getCount();
		} else {
			existedUserSubjectsCount = 0;
		}
		c.close();

		return existedUserSubjectsCount;

	}

	/**
	 * Returns the single condition row for a semester and regulation pair; zero or several matches
	 * give null. The int fields are parsed from text with no catch here, so a non-numeric value
	 * throws NumberFormatException to the caller.
	 */
	public PCRSConditionVO getMarksAndCreditsBySemisterIdAndRegulationId(
			String semisterId, String regulationId) {
		PCRSConditionVO marksAndCreditsVO = null;
		String query = "SELECT * from " + TABLE_REGULATION_SEMISTER_CONDITIONS + " where "
				+ REGULATION_SEMISTER_COND_SEMISTER_ID + " = " + semisterId
				+ " AND " + REGULATION_SEMISTER_COND_REGULATION_ID + " = "
				+ regulationId;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				marksAndCreditsVO = new PCRSConditionVO();
				marksAndCreditsVO.rsc_id = Integer
						.parseInt(c.getString(INDEX_OF_REGULATION_SEMISTER_COND_RSC_ID));
				marksAndCreditsVO.regulation_id = Integer.parseInt(c
						.getString(INDEX_OF_REGULATION_SEMISTER_COND_REGULATION_ID));
				marksAndCreditsVO.semister_id = Integer.parseInt(c
						.getString(INDEX_OF_REGULATION_SEMISTER_COND_SEMISTER_ID));
				marksAndCreditsVO.marks_credits = c
						.getString(INDEX_OF_REGULATION_SEMISTER_COND_MARKS_CREDITS);
				marksAndCreditsVO.total_credits = Integer.parseInt(c
						.getString(INDEX_OF_REGULATION_SEMISTER_COND_TOTAL_CREDITS));
			}
			c.close();
		}

		return marksAndCreditsVO;
	}

	/**
	 * Looks up a region by id whether or not it is active, without attaching its courses; null
	 * unless exactly one row matches.
	 */
	public UniversityVO getRegionById(String regionId) {
		UniversityVO region = null;
		String query = "SELECT * from " + TABLE_REGIONS + " where " + REGION_ID + " = " + regionId;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				{
					region = new UniversityVO();
					region.regionId = c.getString(INDEX_OF_REGION_ID);
					region.regName = c.getString(INDEX_OF_REGION_NAME);
				}
			}
			c.close();
		}
		return region;
	}

	/**
	 * Looks up a reference semester by sem_id and returns null unless exactly one row matches,
	 * which lets the regulation readers drop unknown ids.
	 */
	public PCSemisterVO getSemisterById(String id) {
		PCSemisterVO myPCSemisterVO = null;
		String query = "SELECT * from " + TABLE_SEMISTERS + " where " + SEMISTER_ID + " = "
				+ id;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				myPCSemisterVO = new PCSemisterVO();
				myPCSemisterVO.sem_id = c.getString(INDEX_OF_SEMISTER_ID);
				myPCSemisterVO.semister = c.getString(INDEX_OF_SEMISTER_NAME);
			}
			c.close();
		}
		return myPCSemisterVO;
	}

	/**
	 * Same lookup by the semister column; the name is written into the SQL text as given, and the
	 * result is null unless exactly one row matches.
	 */
	public PCSemisterVO getSemisterIdByName(String semisterName) {

		PCSemisterVO myPCSemisterVO = null;
		String query = "SELECT * from " + TABLE_SEMISTERS + " where " + SEMISTER_NAME + " = "
				+ semisterName;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				myPCSemisterVO = new PCSemisterVO();
				myPCSemisterVO.sem_id = c.getString(INDEX_OF_SEMISTER_ID);
				myPCSemisterVO.semister = c.getString(INDEX_OF_SEMISTER_NAME);
			}
			c.close();
		}
		return myPCSemisterVO;
	}

	/**
	 * Uses a bound ? argument and takes the first user when several share the regulation. It fills
	 * the full tree that deleteUserById needs: the regulation, the semesters, and each semester's
	 * subjects.
	 */
	public UserVO getUserByRegulationId(String regulationId) {
		UserVO myUserVO = null;
		Cursor c;
		c = jntu_pc_db.query(TABLE_USERS, null, USER_REGULATION_ID
				+ "=?", new String[] { regulationId }, null, null, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				myUserVO = new UserVO();
				myUserVO.uid = c.getString(INDEX_OF_USER_ID);
				myUserVO.user_ht_no = c
						.getString(INDEX_OF_USER_HALL_TICKET_NUMBER);
				myUserVO.user_branch = c.getString(INDEX_OF_USER_BRANCH);
				myUserVO.user_name = c.getString(INDEX_OF_USER_NAME);
				myUserVO.user_regulation = c
						.getString(INDEX_OF_USER_REGULATION_ID);
				myUserVO.user_sem_total_credits = c
						.getString(INDEX_OF_USER_SEM_TOTAL_CREDITS);
				myUserVO.user_sem_total_marks = c
						.getString(INDEX_OF_USER_SEM_TOTAL_MARKS);
				myUserVO.user_sem_total_percentage = c
						.getString(INDEX_OF_USER_SEM_TOTAL_PERCENTAGE);
				myUserVO.user_sem_total_result = c
						.getString(INDEX_OF_USER_SEM_TOTAL_RESULT);
				myUserVO.user_sem_max_marks = c
						.getString(INDEX_OF_USER_SEM_MAX_MARKS);
				myUserVO.user_sem_max_credits = c
						.getString(INDEX_OF_USER_SEM_MAX_CREDITS);
				myUserVO.regulationVO = getRegulationById(myUserVO.user_regulation);
				myUserVO.semistersArray = getAllUserSemistersByUserId(myUserVO.uid);
			}
			c.close();
		}
		return myUserVO;
	}

	/**
	 * Returns a semester only when the user has exactly one; with two or more it gives null, while
	 * getUserSemistersByUId returns them all.
	 */
	public UserSemisterVO getUserSemisterByUId(String uid) {
		UserSemisterVO myUserSemisterVO = null;
		String query = "SELECT * from " + TABLE_USER_SEMISTERS + " where " + USER_ID + " = "
				+ uid;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				myUserSemisterVO = new UserSemisterVO();
				myUserSemisterVO.sem_id = c.getString(INDEX_OF_USER_SEMISTER_ID);
				myUserSemisterVO.sem_name = c
						.getString(INDEX_OF_USER_SEMISTER_NAME);
				myUserSemisterVO.sem_percentage = c
						.getString(INDEX_OF_USER_SEMISTER_PERCENTAGE);
				myUserSemisterVO.sem_result = c
						.getString(INDEX_OF_USER_SEMISTER_RESULT);
				myUserSemisterVO.sem_total_credits = c
						.getString(INDEX_OF_USER_SEMISTER_TOTAL_CREDITS);
				myUserSemisterVO.sem_total_marks_secured = c
						.getString(INDEX_OF_USER_SEMISTER_TOTAL_MARKS_SECURED);
				myUserSemisterVO.sem_uid = c
						.getString(INDEX_OF_USER_ID_IN_SEMISTERS);
				myUserSemisterVO.pc_sem_id = c
						.getString(INDEX_OF_PC_SEM_ID_IN_SEMISTERS);
				myUserSemisterVO.sem_max_marks = c
						.getString(INDEX_OF_USER_SEMISTER_MAX_MARKS);
				myUserSemisterVO.sem_max_credits = c
						.getString(INDEX_OF_USER_SEMISTER_MAX_CREDITS);
				myUserSemisterVO.userVO = getUserById(myUserSemisterVO.sem_uid);
				myUserSemisterVO.subjectsArr = getAllUserSubjectssBySemId(myUserSemisterVO.sem_id);
			}
			c.close();
		}
		return myUserSemisterVO;
	}

	/**
	 * Gives the same result as getAllUserSemistersByUserId: every semester of the user, with its
	 * user and subjects.
	 */
	public ArrayList<UserSemisterVO> getUserSemistersByUId(String uid) {
		ArrayList<UserSemisterVO> semistersArr = new ArrayList<UserSemisterVO>();
		String query = "SELECT * from " + TABLE_USER_SEMISTERS + " where " + USER_ID + " = "
				+ uid;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					UserSemisterVO myUserSemisterVO = new UserSemisterVO();
					myUserSemisterVO.sem_id = c.getString(INDEX_OF_USER_SEMISTER_ID);
					myUserSemisterVO.sem_name = c
							.getString(INDEX_OF_USER_SEMISTER_NAME);
					myUserSemisterVO.sem_percentage = c
							.getString(INDEX_OF_USER_SEMISTER_PERCENTAGE);
					myUserSemisterVO.sem_result = c
							.getString(INDEX_OF_USER_SEMISTER_RESULT);
					myUserSemisterVO.sem_total_credits = c
							.getString(INDEX_OF_USER_SEMISTER_TOTAL_CREDITS);
					myUserSemisterVO.sem_total_marks_secured = c
							.getString(INDEX_OF_USER_SEMISTER_TOTAL_MARKS_SECURED);
					myUserSemisterVO.sem_uid = c
							.getString(INDEX_OF_USER_ID_IN_SEMISTERS);
					myUserSemisterVO.pc_sem_id = c
							.getString(INDEX_OF_PC_SEM_ID_IN_SEMISTERS);
					myUserSemisterVO.sem_max_marks = c
							.getString(INDEX_OF_USER_SEMISTER_MAX_MARKS);
					myUserSemisterVO.sem_max_credits = c
							.getString(INDEX_OF_USER_SEMISTER_MAX_CREDITS);
					myUserSemisterVO.userVO = getUserById(myUserSemisterVO.sem_uid);
					myUserSemisterVO.subjectsArr = getAllUserSubjectssBySemId(myUserSemisterVO.sem_id);
					semistersArr.add(myUserSemisterVO);
				} while (c.moveToNext());
			}
			c.close();
		}
		return semistersArr;
	}

	/**
	 * Looks up a subject by subject_id with its semester attached; insertNewUserSubject and the
	 * subject update methods use it to return the stored row.
	 */
	public UserSubjectVO getUserSubjectById(String id) {
		UserSubjectVO userSubjectVO = null;
		String query = "SELECT * from " + TABLE_USER_SUBJECTS + " where " + USER_SUBJECT_ID
				+ " = " + id;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.getCount() == 1) {
				c.moveToFirst();
				userSubjectVO = new UserSubjectVO();
				userSubjectVO.subject_id = c.getString(INDEX_OF_USER_SUBJECT_ID);
				userSubjectVO.sub_credits = c.getString(INDEX_OF_USER_SUBJECT_CREDITS);
				userSubjectVO.sub_credits_secured = c.getString(INDEX_OF_USER_SUBJECT_CREDITS_SECURED);
				userSubjectVO.sub_external_marks = c.getString(INDEX_OF_USER_SUBJECT_EXTERNAL_MARKS);
				userSubjectVO.sub_internal_marks = c.getString(INDEX_OF_USER_SUBJECT_INTERNAL_MARKS);
				userSubjectVO.sub_is_exceptionable = c.getString(INDEX_OF_USER_SUBJECT_IS_EXCEPTIONABLE);
				userSubjectVO.sub_is_leaved = c.getString(INDEX_OF_USER_SUBJECT_IS_LEAVED);
				userSubjectVO.sub_name = c.getString(INDEX_OF_USER_SUBJECT_NAME);
				userSubjectVO.sub_results = c.getString(INDEX_OF_USER_SUBJECT_RESULT);
				userSubjectVO.sub_total_marks = c.getString(INDEX_OF_USER_SUBJECT_TOTAL_MARKS);
				userSubjectVO.sub_max_marks = c.getString(INDEX_OF_USER_SUBJECT_MAX_MARKS);
				userSubjectVO.sub_sem_id = c.getString(INDEX_OF_USER_SEM_ID_IN_SUBJECTS);
				userSubjectVO.semisterVO = getUserSemisterById(userSubjectVO.sub_sem_id);
			}
			c.close();
		}
		return userSubjectVO;

	}

	/**
	 * Like getAllUserSubjectssBySemId, returns the subjects of one semester id with their semester
	 * attached.
	 */
	public ArrayList<UserSubjectVO> getUserSubjectsBysemId(String semid) {
		ArrayList<UserSubjectVO> userSubjectsVO_ARR = new ArrayList<UserSubjectVO>();
		String query = "SELECT * from " + TABLE_USER_SUBJECTS + " where " + USER_SUBJECT_SEM_ID
				+ " = " + semid;
		Cursor c = jntu_pc_db.rawQuery(query, null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					UserSubjectVO userSubjectVO = new UserSubjectVO();
					userSubjectVO.subject_id = c
							.getString(INDEX_OF_USER_SUBJECT_ID);
					userSubjectVO.sub_credits = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS);
					userSubjectVO.sub_credits_secured = c
							.getString(INDEX_OF_USER_SUBJECT_CREDITS_SECURED);
					userSubjectVO.sub_external_marks = c
							.getString(INDEX_OF_USER_SUBJECT_EXTERNAL_MARKS);
					userSubjectVO.sub_internal_marks = c
							.getString(INDEX_OF_USER_SUBJECT_INTERNAL_MARKS);
					userSubjectVO.sub_is_exceptionable = c
							.getString(INDEX_OF_USER_SUBJECT_IS_EXCEPTIONABLE);
					userSubjectVO.sub_is_leaved = c
							.getString(INDEX_OF_USER_SUBJECT_IS_LEAVED);
					userSubjectVO.sub_name = c
							.getString(INDEX_OF_USER_SUBJECT_NAME);
					userSubjectVO.sub_results = c
							.getString(INDEX_OF_USER_SUBJECT_RESULT);
					userSubjectVO.sub_total_marks = c
							.getString(INDEX_OF_USER_SUBJECT_TOTAL_MARKS);
					userSubjectVO.sub_max_marks = c
							.getString(INDEX_OF_USER_SUBJECT_MAX_MARKS);
					userSubjectVO.sub_sem_id = c
							.getString(INDEX_OF_USER_SEM_ID_IN_SUBJECTS);
					userSubjectVO.semisterVO = getUserSemisterById(userSubjectVO.sub_sem_id);
					userSubjectsVO_ARR.add(userSubjectVO);
				} while (c.moveToNext());
			}
			c.close();
		}
		return userSubjectsVO_ARR;
	}

	/**
	 * user_id is not put, so its value is left to the table; the new row can be found again by
	 * regulation id with getUserByRegulationId.
	 */
	public Boolean insertNewUser(UserVO newUserVO) {

		boolean status = false;
		ContentValues myContentValues = new ContentValues();
		myContentValues.put(USER_REGULATION_ID, newUserVO.user_regulation);
		myContentValues.put(USER_NAME, newUserVO.user_name);
		myContentValues.put(USER_HALL_TICKET_NUMBER, newUserVO.user_ht_no);
		myContentValues.put(USER_BRANCH, newUserVO.user_branch);
		myContentValues.put(USER_SEM_TOTAL_MARKS,
				newUserVO.user_sem_total_marks);
		myContentValues.put(USER_SEM_TOTAL_PERCENTAGE,
				newUserVO.user_sem_total_percentage);
		myContentValues.put(USER_SEM_TOTAL_CREDITS,
				newUserVO.user_sem_total_credits);
		myContentValues.put(USER_SEM_TOTAL_RESULT,
				newUserVO.user_sem_total_result);
		myContentValues.put(USER_SEM_MAX_MARKS,
				newUserVO.user_sem_max_marks);
		myContentValues.put(USER_SEM_MAX_CREDITS,
				newUserVO.user_sem_max_credits);
		if ((jntu_pc_db.insert(TABLE_USERS, null, myContentValues)) == -1) {
			status = false;
		} else {
			status = true;
		}
		return status;
	}

	/**
	 * semister_id is not put, and the insert reports only success, so the new id has to be read
	 * back, for example with getAllUserSemistersByUserId.
	 */
	public Boolean insertNewUserSemister(UserSemisterVO newUserSemisterVO) {
		boolean status = false;
		ContentValues myContentValues = new ContentValues();
		myContentValues.put(USER_SEMISTER_NAME, newUserSemisterVO.sem_name);
		myContentValues.put(USER_SEMISTER_PERCENTAGE,
				newUserSemisterVO.sem_percentage);
		myContentValues.put(USER_SEMISTER_RESULT, newUserSemisterVO.sem_result);
		myContentValues.put(USER_SEMISTER_TOTAL_CREDITS,
				newUserSemisterVO.sem_total_credits);
		myContentValues.put(USER_SEMISTER_TOTAL_MARKS_SECURED,
				newUserSemisterVO.sem_total_marks_secured);
		myContentValues.put(USER_SEMISTER_USER_ID, newUserSemisterVO.sem_uid);
		myContentValues.put(USER_SEMISTER_PC_SEM_ID,
				newUserSemisterVO.pc_sem_id);
		myContentValues.put(USER_SEMISTER_MAX_MARKS,
				newUserSemisterVO.sem_max_marks);
		myContentValues.put(USER_SEMISTER_MAX_CREDITS,
				newUserSemisterVO.sem_max_credits);
		if ((jntu_pc_db.insert(TABLE_USER_SEMISTERS, null, myContentValues)) == -1) {
			status = false;
		} else {
			status = true;
		}
		return status;
	}

	/**
	 * Returns the stored subject rather than the argument: the row id from insert is looked up as
	 * subject_id, so the result is non-null only when subject_id holds that row id. A failed
	 * insert gives null.
	 */
	public UserSubjectVO insertNewUserSubject(UserSubjectVO myUserSubjectVO) {
		ContentValues myContentValues = new ContentValues();
		myContentValues.put(USER_SUBJECT_CREDITS, myUserSubjectVO.sub_credits);
		myContentValues.put(USER_SUBJECT_CREDITS_SECURED,
				myUserSubjectVO.sub_credits_secured);
		myContentValues.put(USER_SUBJECT_EXTERNAL_MARKS,
				myUserSubjectVO.sub_external_marks);
		myContentValues.put(USER_SUBJECT_INTERNAL_MARKS,
				myUserSubjectVO.sub_internal_marks);
		myContentValues.put(USER_SUBJECT_IS_EXCEPTIONABLE,
				myUserSubjectVO.sub_is_exceptionable);
		myContentValues.put(USER_SUBJECT_IS_LEAVED,
				myUserSubjectVO.sub_is_leaved);
		myContentValues.put(USER_SUBJECT_NAME, myUserSubjectVO.sub_name);
		myContentValues.put(USER_SUBJECT_RESULT, myUserSubjectVO.sub_results);
		myContentValues.put(USER_SUBJECT_SEM_ID, myUserSubjectVO.sub_sem_id);
		myContentValues.put(USER_SUBJECT_TOTAL_MARKS,
				myUserSubjectVO.sub_total_marks);
		myContentValues
				.put(USER_SUBJECT_MAX_MARKS, myUserSubjectVO.sub_max_marks);
		long subId = jntu_pc_db.insert(TABLE_USER_SUBJECTS, null,
				myContentValues);
		if (subId == -1) {
			return null;
		} else {
			return getUserSubjectById(String.valueOf(subId));
		}
	}

	/**
	 * True when at least one users row has this regulation id; existence is keyed by regulation,
	 * not by user id.
	 */
	public Boolean isUserExists(String regulationId) {
		Boolean status = false;
		Cursor cursor = jntu_pc_db.query(TABLE_USERS, null,
				USER_REGULATION_ID + "=?", new String[] { regulationId }, null,
				null, null);
		Integer isEntryPresent = 0;
		if (cursor != null) {
			isEntryPresent = cursor.getCount();
			cursor.close();
		}
		if (isEntryPresent > 0) {
			status = true;
		} else {
			status = false;
		}
		return status;
	}

	/**
	 * True when a subject with this id exists; the id is passed as a bound ? argument.
	 */
	public Boolean isUserSubjectExists(String subId) {
		Boolean isExisted = false;
		Integer intCount = 0;
		Cursor cursor = jntu_pc_db.query(TABLE_USER_SUBJECTS, null,
				USER_SUBJECT_ID + "=?", new String[] { subId }, null, null,
				null);
		if (cursor != null) {
			intCount = Integer.valueOf(cursor.getCount());
		}
		cursor.close();
		if (intCount > 0) {
			isExisted = true;
		} else {
			isExisted = false;
		}

		return isExisted;
	}

	/**
	 * Only logs, because the tables come from the asset file rather than from SQL here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.i(TAG, "onCreate");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// Applies only to the helper's own connection and keeps it out of write-ahead logging, so
		// its data stays in the single file that databaseExist checks and copyDataBase overwrites.
		db.disableWriteAheadLogging();
	}

	/**
	 * Only logs; createDataBase handles version changes through shared preferences and the temp
	 * merge.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.i(TAG, "onUpgrade");
	}

	/**
	 * Opens the main file directly and stores it in jntu_pc_db; an open failure is not caught
	 * here. dumptempdbinOldDB and getCourseById call it themselves, and the other methods expect
	 * it to have run already.
	 */
	public void openDataBase() {
		Logger.i(TAG, "openDataBase");
		String myPath = DB_PATH + DB_NAME;
		jntu_pc_db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Updates the name, the USER_HALL_TICKET_NUMBER value, the branch and max credits on every
	 * user row of the regulation; false when none matched.
	 */
	public Boolean updateUserBranch_Ht_no_NameByRegulationId(UserVO myUserVO) {
		Boolean status = false;
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(USER_NAME, myUserVO.user_name);
		myContentValues.put(USER_HALL_TICKET_NUMBER, myUserVO.user_ht_no);
		myContentValues.put(USER_BRANCH, myUserVO.user_branch);
		myContentValues.put(USER_SEM_MAX_CREDITS, myUserVO.user_sem_max_credits);
		int updatedRows = jntu_pc_db.update(TABLE_USERS, myContentValues,
				USER_REGULATION_ID + "=?",
				new String[] { myUserVO.user_regulation });
		if (updatedRows == 0) {
			status = false;
		} else {
			status = true;
		}

		return status;
	}

	/**
	 * Writes the six total and max columns for the regulation's users and returns false when no
	 * row matched.
	 */
	public Boolean updateUserMarksByRegulationId(UserVO myUserVO) {
		Boolean status = false;
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(USER_SEM_TOTAL_MARKS,
				myUserVO.user_sem_total_marks);
		myContentValues.put(USER_SEM_TOTAL_PERCENTAGE,
				myUserVO.user_sem_total_percentage);
		myContentValues.put(USER_SEM_TOTAL_CREDITS,
				myUserVO.user_sem_total_credits);
		myContentValues.put(USER_SEM_TOTAL_RESULT,
				myUserVO.user_sem_total_result);
		myContentValues.put(USER_SEM_MAX_MARKS,
				myUserVO.user_sem_max_marks);
		myContentValues.put(USER_SEM_MAX_CREDITS,
				myUserVO.user_sem_max_credits);
		// Every matching user row gets these totals.
		int updatedRows = jntu_pc_db.update(TABLE_USERS, myContentValues,
				USER_REGULATION_ID + "=?",
				new String[] { myUserVO.user_regulation });
		if (updatedRows == 0) {
			status = false;
		} else {
			status = true;
		}

		return status;
	}

	/**
	 * Updates one semester by sem id, max marks and credits included; its user and reference
	 * semester links stay as stored.
	 */
	public Boolean updateUserSemisterBySemId(UserSemisterVO myUserSemisterVO) {
		Boolean status = false;
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(USER_SEMISTER_NAME, myUserSemisterVO.sem_name);
		myContentValues.put(USER_SEMISTER_PERCENTAGE,
				myUserSemisterVO.sem_percentage);
		myContentValues.put(USER_SEMISTER_RESULT, myUserSemisterVO.sem_result);
		myContentValues.put(USER_SEMISTER_TOTAL_CREDITS,
				myUserSemisterVO.sem_total_credits);
		myContentValues.put(USER_SEMISTER_TOTAL_MARKS_SECURED,
				myUserSemisterVO.sem_total_marks_secured);
		myContentValues.put(USER_SEMISTER_MAX_MARKS,
				myUserSemisterVO.sem_max_marks);
		myContentValues.put(USER_SEMISTER_MAX_CREDITS,
				myUserSemisterVO.sem_max_credits);
		int updatedRows = jntu_pc_db.update(TABLE_USER_SEMISTERS, myContentValues,
				USER_SEMISTER_ID + "=?",
				new String[] { myUserSemisterVO.sem_id });
		if (updatedRows == 0) {
			status = false;
		} else {
			status = true;
		}
		return status;
	}

	public Boolean updateUserSemistersByUserId(UserSemisterVO myUserSemisterVO) {
		ContentValues myContentValues = null;
		// Unlike updateUserSemisterBySemId, this leaves out max marks and max credits.
		myContentValues = new ContentValues();
		myContentValues.put(USER_SEMISTER_NAME, myUserSemisterVO.sem_name);
		myContentValues.put(USER_SEMISTER_PERCENTAGE,
				myUserSemisterVO.sem_percentage);
		myContentValues.put(USER_SEMISTER_RESULT, myUserSemisterVO.sem_result);
		myContentValues.put(USER_SEMISTER_TOTAL_CREDITS,
				myUserSemisterVO.sem_total_credits);
		myContentValues.put(USER_SEMISTER_TOTAL_MARKS_SECURED,
				myUserSemisterVO.sem_total_marks_secured);
		// Every semester row of sem_uid receives the same name, percentage, result, credits and
		// marks. true means at least one row changed.
		return jntu_pc_db.update(
				TABLE_USER_SEMISTERS,
				myContentValues,
				USER_ID + "=?",
				new String[] { myUserSemisterVO.sem_uid }) > 0;
	}

	/**
	 * Rewrites every subject column except the id, sub_sem_id included, then reads the row back so
	 * the caller gets the stored values with the semester attached; null when no row has that id.
	 */
	public UserSubjectVO updateUserSubjectBySubId(UserSubjectVO userSubjectVO) {
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(USER_SUBJECT_CREDITS, userSubjectVO.sub_credits);
		myContentValues.put(USER_SUBJECT_CREDITS_SECURED,
				userSubjectVO.sub_credits_secured);
		myContentValues.put(USER_SUBJECT_EXTERNAL_MARKS,
				userSubjectVO.sub_external_marks);
		myContentValues.put(USER_SUBJECT_INTERNAL_MARKS,
				userSubjectVO.sub_internal_marks);
		myContentValues.put(USER_SUBJECT_IS_EXCEPTIONABLE,
				userSubjectVO.sub_is_exceptionable);
		myContentValues.put(USER_SUBJECT_IS_LEAVED,
				userSubjectVO.sub_is_leaved);
		myContentValues.put(USER_SUBJECT_NAME, userSubjectVO.sub_name);
		myContentValues.put(USER_SUBJECT_SEM_ID, userSubjectVO.sub_sem_id);
		myContentValues.put(USER_SUBJECT_RESULT, userSubjectVO.sub_results);
		myContentValues.put(USER_SUBJECT_TOTAL_MARKS,
				userSubjectVO.sub_total_marks);
		myContentValues.put(USER_SUBJECT_MAX_MARKS, userSubjectVO.sub_max_marks);
		long updatedRows = jntu_pc_db.update(TABLE_USER_SUBJECTS, myContentValues,
				USER_SUBJECT_ID + "=?",
				new String[] { userSubjectVO.subject_id });
		if (updatedRows == 0) {
			return null;
		} else {
			return getUserSubjectById(userSubjectVO.subject_id);
		}
	}

	/**
	 * Changes only the leaved flag, leaving marks and results as stored, and returns the reread
	 * row, or null when no row matched.
	 */
	public UserSubjectVO updateUserSubjectLeavedBySubId(
			UserSubjectVO userSubjectVO) {
		UserSubjectVO myNewUserSubjectVO = null;
		ContentValues myContentValues = null;
		myContentValues = new ContentValues();
		myContentValues.put(USER_SUBJECT_IS_LEAVED,
				userSubjectVO.sub_is_leaved);
		long updatedRows = jntu_pc_db.update(TABLE_USER_SUBJECTS, myContentValues,
				USER_SUBJECT_ID + "=?",
				new String[] { userSubjectVO.subject_id });
		if (updatedRows == 0) {
			return null;
		} else {
			myNewUserSubjectVO = getUserSubjectById(userSubjectVO.subject_id);
		}
		return myNewUserSubjectVO;
	}
}
