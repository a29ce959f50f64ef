/*
 * Stores and reads the app's university data through a ContentResolver: chosen universities and
 * courses, notifications, procedures, timetables, calendar titles with their events, and academic
 * and syllabus regulations with their files or branches. One shared instance comes from
 * getInstance, and all data access goes through the single resolver it holds. The query methods
 * hand back raw cursors, while the list and boolean helpers build model objects or existence
 * checks from them and close every cursor they open. Child rows point at their parent through the
 * parent's servertid, stored in a regulationid or titleid column, so the combined insert and
 * delete methods handle children before parents.
 */
package com.app.university.updates.locaDB;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.app.university.updates.model.AcRegulationTitle;
import com.app.university.updates.model.Branch;
import com.app.university.updates.model.CalenderEventVO;
import com.app.university.updates.model.CalenderVO;
import com.app.university.updates.model.CourseVO;
import com.app.university.updates.model.NotificationVO;
import com.app.university.updates.model.ProcedureVO;
import com.app.university.updates.model.Regulation;
import com.app.university.updates.model.TimeTableVO;
import com.app.university.updates.model.UniversityVO;
import com.app.university.updates.utils.Logger;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Gives one place for every table read and write, so callers never build content URIs themselves.
 */
public class DBUtil {

    /**
     * Kept only so the resolver can be fetched in the constructor; every later call uses
     * mContentResolver.
     */
    private Context mContext;
    /**
     * The one resolver used by every query, insert, delete and batch in this class.
     */
    private ContentResolver mContentResolver;
    /**
     * Shared instance, created lazily on the first getInstance call and reused afterwards.
     */
    private static DBUtil mDatabaseUtil;

    /**
     * Private so that instances come only from getInstance.
     */
    private DBUtil(Context context) {
        mContext = context;
        mContentResolver = mContext.getContentResolver();
    }

    /**
     * The context given on the first call is the one kept; contexts passed on later calls are
     * ignored once the instance exists.
     */
    public static DBUtil getInstance(Context context) {
        if (mDatabaseUtil == null) {
            mDatabaseUtil = new DBUtil(context);
        }
        return mDatabaseUtil;
    }

    /**
     * Reads the course rows stored under the given university's rid and maps each one to a
     * CourseVO. An empty list comes back when the query gives no cursor or no rows. Called once
     * per university row by getUserSelectedUnivAndCourse.
     */
    private ArrayList<CourseVO> getUserSelectedCourses(UniversityVO universityVO) {
        ArrayList<CourseVO> coursesList = new ArrayList<>();
        String where = "rid = ?";
        Cursor cursorCourses = queryCourseTable(null, where, new String[]{String.valueOf(universityVO.regionId)}, null);
        // moveToFirst returns false on an empty cursor, which skips the do/while so it never reads
        // a row that isn't there.
        if (cursorCourses != null && cursorCourses.moveToFirst()) {
            do {
                CourseVO course = new CourseVO();
                course.courseName = cursorCourses.getString(cursorCourses.getColumnIndex("name"));
                course.courseId = cursorCourses.getString(cursorCourses.getColumnIndex("cid"));
                course.regionId = cursorCourses.getString(cursorCourses.getColumnIndex("rid"));
                coursesList.add(course);
            } while (cursorCourses.moveToNext());
        }
        // Closed whether or not any rows were read, so the cursor is released on the empty path
        // too.
        if (cursorCourses != null) {
            cursorCourses.close();
        }
        return coursesList;
    }

    /**
     * Returns the number of rows removed, as reported by the resolver.
     */
    public int deleteAcademicRegulationFiles(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATION_FILES, where, selectionArgs);
    }

    public int deleteAcademicRegulations(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATIONS, where, selectionArgs);
    }

    /**
     * Removes academic regulations that match the where clause together with their files. For each
     * matching regulation, files whose regulationid equals that regulation's servertid are deleted
     * first; the regulations go last, because once they are gone their servertid values can no
     * longer be looked up. The count returned covers the regulation rows only, not the files.
     */
    public int deleteAcademicRegulationsAndFiles(String where) {
        Cursor cursor = queryAcademicRegulations(null, where, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String selection = "regulationid = ?";
                // Each file delete is a separate resolver call, so a clause matching n regulations
                // costs n + 1 deletes plus the query.
                deleteAcademicRegulationFiles(selection, new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("servertid")))});
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        // Reuses the caller's where clause with no arguments, so the clause must carry its values
        // inline.
        return deleteAcademicRegulations(where, null);
    }

    /**
     * Clears the notifications and procedures tables in one applyBatch call. Yielding is allowed
     * between the operations, so the provider may let other work run in between. A RemoteException
     * or OperationApplicationException ends the call with no result reported to the caller.
     */
    public void deleteAdsContainedTables() {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_NOTIFICATIONS).withYieldAllowed(true).build());
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_PROCEDURES).withYieldAllowed(true).build());
        try {
            mContentResolver.applyBatch("com.app.university.updates.provider", operations);
        } catch (RemoteException | OperationApplicationException e) {
        }
    }

    public int deleteCalenderEvents(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_CALENDER_EVENTS, where, selectionArgs);
    }

    public int deleteCalenderTitles(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_CALENDER_TITLE, where, selectionArgs);
    }

    /**
     * Same children-first order as the regulation variant: events whose titleid equals a matching
     * title's servertid are deleted before the titles themselves. The return value counts title
     * rows only.
     */
    public int deleteCalenderTitlesAndEvents(String where) {
        Cursor cursor = queryCalenderTitle(null, where, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String selection = "titleid = ?";
                deleteCalenderEvents(selection, new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("servertid")))});
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        // Deletes straight through the resolver rather than through deleteCalenderTitles; the
        // effect is the same delete on the title table.
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_CALENDER_TITLE, where, null);
    }

    public int deleteNotification(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_NOTIFICATIONS, where, selectionArgs);
    }

    public int deleteProcedure(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_PROCEDURES, where, selectionArgs);
    }

    /**
     * Clears the stored university and course choices along with every table filled for them
     * (notifications, timetables, procedures, calendar titles and events) in one batch. The
     * academic and syllabus regulation tables are not part of this batch. Failures of the batch
     * are caught and not passed on.
     */
    public void deleteSelectedRegionsAndCourses() {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_UNIVERSITY).withYieldAllowed(true).build());
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_COURSES).withYieldAllowed(true).build());
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_NOTIFICATIONS).withYieldAllowed(true).build());
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_TIME_TABLE).withYieldAllowed(true).build());
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_PROCEDURES).withYieldAllowed(true).build());
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_CALENDER_TITLE).withYieldAllowed(true).build());
        operations.add(ContentProviderOperation.newDelete(AppDBHelper.CONTENT_URI_TABLE_CALENDER_EVENTS).withYieldAllowed(true).build());
        try {
            mContentResolver.applyBatch("com.app.university.updates.provider", operations);
        } catch (RemoteException | OperationApplicationException e) {
        }
    }

    public int deleteSyllabusBranches(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_BRANCHES, where, selectionArgs);
    }

    public int deleteSyllabusRegulations(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_REGULATIONS, where, selectionArgs);
    }

    /**
     * Removes syllabus regulations that match the where clause after deleting, for each one, the
     * branches whose regulationid equals its servertid. Returns only the count of regulation rows
     * deleted.
     */
    public int deleteSyllabusRegulationsAndBranches(String where) {
        Cursor cursor = querySyllabusRegulations(null, where, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String selection = "regulationid = ?";
                deleteSyllabusBranches(selection, new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("servertid")))});
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return deleteSyllabusRegulations(where, null);
    }

    public int deleteTimeTable(String where, String[] selectionArgs) {
        return mContentResolver.delete(AppDBHelper.CONTENT_URI_TABLE_TIME_TABLE, where, selectionArgs);
    }

    /**
     * Maps syllabus branch rows that match the caller's where clause to Branch objects. The where
     * clause is used without selection arguments, so any values must be written into it.
     * added_date is read back through Timestamp.valueOf, which matches the yyyy-MM-dd HH:mm:ss
     * text written by insertSyllabusBranch; text in any other shape makes valueOf throw
     * IllegalArgumentException.
     */
    public ArrayList<Branch> getBranchesOfRegulation(String where) {
        ArrayList<Branch> filesList = new ArrayList<>();
        Cursor cursor = querySyllabusBranches(null, where, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Branch branchVO = new Branch();
                branchVO.branch = cursor.getString(cursor.getColumnIndex("branch"));
                branchVO.year_sem = cursor.getString(cursor.getColumnIndex("year_sem"));
                branchVO.id = cursor.getString(cursor.getColumnIndex("servertid"));
                branchVO.file = cursor.getString(cursor.getColumnIndex("file"));
                // The stored text has whole seconds only, so the parsed Timestamp has zero
                // nanoseconds even if the inserted date had milliseconds.
                branchVO.added_date = Timestamp.valueOf(cursor.getString(cursor.getColumnIndex("added_date")));
                filesList.add(branchVO);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return filesList;
    }

    /**
     * Returns the events linked to one calendar title, matched by titleid against the title's
     * server id. insertCalender also uses this to tell whether a title's events are already
     * stored.
     */
    public ArrayList<CalenderEventVO> getEventsOfTitle(String id) {
        ArrayList<CalenderEventVO> eventsList = new ArrayList<>();
        String where = "titleid = ?";
        Cursor cursorEvents = queryCalenderEvents(null, where, new String[]{String.valueOf(id)}, null);
        if (cursorEvents != null && cursorEvents.moveToFirst()) {
            do {
                CalenderEventVO eventVO = new CalenderEventVO();
                eventVO.event_name = cursorEvents.getString(cursorEvents.getColumnIndex("event_name"));
                eventVO.from_date = cursorEvents.getString(cursorEvents.getColumnIndex("from_date"));
                eventVO.to_date = cursorEvents.getString(cursorEvents.getColumnIndex("to_date"));
                eventVO.id = cursorEvents.getString(cursorEvents.getColumnIndex("servertid"));
                eventVO.file = cursorEvents.getString(cursorEvents.getColumnIndex("file"));
                eventVO.image = cursorEvents.getString(cursorEvents.getColumnIndex("image"));
                eventVO.added_date = Timestamp.valueOf(cursorEvents.getString(cursorEvents.getColumnIndex("added_date")));
                eventsList.add(eventVO);

            } while (cursorEvents.moveToNext());
        }
        if (cursorEvents != null) {
            cursorEvents.close();
        }
        return eventsList;
    }

    /**
     * Returns the files stored under one academic regulation, matched by regulationid. An empty
     * result is what lets insertAcademicRegulation add the files.
     */
    public ArrayList<AcRegulationTitle> getFilesOfRegulation(String regulationId) {
        ArrayList<AcRegulationTitle> filesList = new ArrayList<>();
        String where = "regulationid = ?";
        Cursor cursor = queryAcademicRegulationFiles(null, where, new String[]{String.valueOf(regulationId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AcRegulationTitle regulationTitle = new AcRegulationTitle();
                // The file_name column fills the title field; insertAcademicRegulationFile writes
                // it the other way round.
                regulationTitle.title = cursor.getString(cursor.getColumnIndex("file_name"));
                regulationTitle.id = cursor.getString(cursor.getColumnIndex("servertid"));
                regulationTitle.file = cursor.getString(cursor.getColumnIndex("file"));
                regulationTitle.added_date = Timestamp.valueOf(cursor.getString(cursor.getColumnIndex("added_date")));
                filesList.add(regulationTitle);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return filesList;
    }

    /**
     * Rebuilds the user's chosen universities, each with its stored courses. For every university
     * row a second query loads the courses with the same rid, so two cursors are open at once and
     * k universities cost k + 1 queries.
     */
    public ArrayList<UniversityVO> getUserSelectedUnivAndCourse() {
        ArrayList<UniversityVO> regionsList = new ArrayList<>();
        Cursor cursor = queryUniversityTable(null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UniversityVO region = new UniversityVO();
                region.regName = cursor.getString(cursor.getColumnIndex("name"));
                region.regionId = cursor.getString(cursor.getColumnIndex("rid"));
                region.coursesArr = getUserSelectedCourses(region);
                regionsList.add(region);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return regionsList;
    }

    /**
     * Inserts one academic regulation row and, when needed, its files. The files are added only
     * when the regulation carries titles and none are stored yet for its id, so running the insert
     * again for the same regulation does not duplicate its files. The regulation row itself is
     * inserted on every call. Null id or title is stored as empty text.
     */
    public Uri insertAcademicRegulation(Regulation regulation, String cid, String uId) {
        ContentValues values = new ContentValues();
        values.put("servertid", regulation.id == null ? "" : regulation.id);
        values.put("cid", cid);
        values.put("uid", uId);
        values.put("title", regulation.title == null ? "" : regulation.title);

        // Checked in this order so that a null or empty title list short-circuits before the
        // database lookup runs.
        if (regulation.regulationTitles != null && !regulation.regulationTitles.isEmpty() && getFilesOfRegulation(regulation.id).isEmpty()) {
            for (AcRegulationTitle acReg : regulation.regulationTitles) {
                // Files are inserted before the parent row, linked by regulation.id rather than by
                // the URI the parent insert returns.
                insertAcademicRegulationFile(acReg, regulation.id);
            }
        }
        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATIONS, values);
    }

    /**
     * Stores one file of an academic regulation under the given regulationid. added_date is
     * written as yyyy-MM-dd HH:mm:ss in the English locale, the form getFilesOfRegulation parses
     * back with Timestamp.valueOf.
     */
    public Uri insertAcademicRegulationFile(AcRegulationTitle regulationTitle, String regulationId) {
        ContentValues values = new ContentValues();
        values.put("servertid", regulationTitle.id == null ? "" : regulationTitle.id);
        values.put("regulationid", regulationId);
        values.put("file_name", regulationTitle.title == null ? "" : regulationTitle.title);
        values.put("file", regulationTitle.file == null ? "" : regulationTitle.file);
        values.put("added_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(regulationTitle.added_date));

        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATION_FILES, values);
    }

    /**
     * Inserts a calendar title and, when the title has events and none are stored yet for its id,
     * each of those events. This mirrors insertAcademicRegulation: the title row is inserted on
     * every call, while the event rows are guarded against duplicates.
     */
    public Uri insertCalender(CalenderVO calenderVO, String cid, String uId) {
        ContentValues values = new ContentValues();
        values.put("servertid", calenderVO.id == null ? "" : calenderVO.id);
        values.put("cid", cid);
        values.put("uid", uId);
        values.put("title", calenderVO.title == null ? "" : calenderVO.title);
        values.put("file", calenderVO.file == null ? "" : calenderVO.file);
        values.put("image", calenderVO.image == null ? "" : calenderVO.image);

        if (calenderVO.calenderEventVOList != null && !calenderVO.calenderEventVOList.isEmpty() && getEventsOfTitle(calenderVO.id).isEmpty()) {
            for (CalenderEventVO calEvent : calenderVO.calenderEventVOList) {
                insertEvent(calEvent, calenderVO.id);
            }
        }
        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_CALENDER_TITLE, values);
    }

    /**
     * Stores one calendar event under titleid. from_date and to_date are kept as the given text,
     * while added_date is formatted so getEventsOfTitle can parse it back.
     */
    public Uri insertEvent(CalenderEventVO calenderEventVO, String titleId) {
        ContentValues values = new ContentValues();
        values.put("servertid", calenderEventVO.id == null ? "" : calenderEventVO.id);
        values.put("titleid", titleId);
        values.put("event_name", calenderEventVO.event_name == null ? "" : calenderEventVO.event_name);
        values.put("file", calenderEventVO.file == null ? "" : calenderEventVO.file);
        values.put("image", calenderEventVO.image == null ? "" : calenderEventVO.image);
        values.put("from_date", calenderEventVO.from_date == null ? "" : calenderEventVO.from_date);
        values.put("to_date", calenderEventVO.to_date == null ? "" : calenderEventVO.to_date);
        values.put("added_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calenderEventVO.added_date));

        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_CALENDER_EVENTS, values);
    }

    /**
     * Inserts one notification. The image and file lists are each stored as a single comma-joined
     * string, and a null list becomes empty text. Any exception thrown while building or inserting
     * the row is caught, its stack trace printed, and null returned, so null means the insert did
     * not complete.
     */
    public Uri insertNotification(NotificationVO notificationVO) {
        try {
            ContentValues values = new ContentValues();
            values.put("n_id", notificationVO.serverId == null ? "" : notificationVO.serverId);
            values.put("title", notificationVO.title == null ? "" : notificationVO.title);
            values.put("description", notificationVO.description == null ? "" : notificationVO.description);
            // TextUtils.join places a comma between elements, so a list of "a" and "b" is stored
            // as "a,b".
            values.put("images", notificationVO.images != null ? TextUtils.join(",", notificationVO.images) : "");
            values.put("files", notificationVO.files != null ? TextUtils.join(",", notificationVO.files) : "");
            values.put("readmoreURL", notificationVO.readmore == null ? "" : notificationVO.readmore);
            // type is stored without a null check, unlike the text fields around it.
            values.put("type", notificationVO.type);
            values.put("universityid", notificationVO.universityId == null ? "" : notificationVO.universityId);
            values.put("courseid", notificationVO.courseId == null ? "" : notificationVO.courseId);
            // modifiedtime uses the same yyyy-MM-dd HH:mm:ss form as the other date columns.
            values.put("modifiedtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(notificationVO.modifiedTime));
            return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_NOTIFICATIONS, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores one procedure; u_id is the column isProceduresAvailableForUniversity filters on.
     */
    public Uri insertProcedure(ProcedureVO procedure) {
        ContentValues values = new ContentValues();
        values.put("p_id", procedure.p_id == null ? "" : procedure.p_id);
        values.put("title", procedure.title == null ? "" : procedure.title);
        values.put("description", procedure.description == null ? "" : procedure.description);
        values.put("u_id", procedure.u_id == null ? "" : procedure.u_id);
        values.put("added_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(procedure.added_date));
        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_PROCEDURES, values);
    }

    /**
     * Saves each university in the list, then only those of its courses whose isSelected() is
     * true. Each course row is tagged with its university's rid, which is how
     * getUserSelectedCourses finds it again. The path of each URI the insert returns is written to
     * the log.
     */
    public void insertSelectedRegionsAndCourses(ArrayList<UniversityVO> regionsList) {
        for (UniversityVO reg : regionsList) {
            ContentValues values = new ContentValues();
            values.put("rid", reg.regionId);
            values.put("name", reg.regName);
            Logger.e("Count insert TABLE_UNIVERSITY -->" + Uri.parse(mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_UNIVERSITY, values).getPath()));
            // Courses that are not selected are skipped, so a university can be stored with no
            // course rows at all.
            for (CourseVO course : reg.coursesArr) {
                if (course.isSelected()) {
                    ContentValues v = new ContentValues();
                    v.put("cid", course.courseId);
                    v.put("name", course.courseName);
                    v.put("rid", reg.regionId);
                    Logger.e("Count insert TABLE_COURSE -->" + Uri.parse(mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_COURSES, v).getPath()));
                }
            }
        }
    }

    /**
     * Stores one syllabus branch under regulationid, with added_date in the form
     * getBranchesOfRegulation parses.
     */
    public Uri insertSyllabusBranch(Branch branchVO, String regId) {
        ContentValues values = new ContentValues();
        values.put("servertid", branchVO.id == null ? "" : branchVO.id);
        values.put("regulationid", regId);
        values.put("branch", branchVO.branch == null ? "" : branchVO.branch);
        values.put("year_sem", branchVO.year_sem == null ? "" : branchVO.year_sem);
        values.put("file", branchVO.file == null ? "" : branchVO.file);
        values.put("added_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(branchVO.added_date));
        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_BRANCHES, values);
    }

    /**
     * Inserts only the syllabus regulation row. Unlike insertAcademicRegulation, it adds no
     * children; branches go in through separate insertSyllabusBranch calls.
     */
    public Uri insertSyllabusRegulation(Regulation regulation, String cid, String uId) {
        ContentValues values = new ContentValues();
        values.put("servertid", regulation.id == null ? "" : regulation.id);
        values.put("cid", cid);
        values.put("uid", uId);
        values.put("title", regulation.title == null ? "" : regulation.title);

        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_REGULATIONS, values);
    }

    /**
     * Stores one timetable entry under course_id, the column isTimeTableAvailableForCourse checks.
     * A null cId is stored as empty text.
     */
    public Uri insertTimeTable(TimeTableVO timeTableVO, String cId) {
        ContentValues values = new ContentValues();
        values.put("id", timeTableVO.id == null ? "" : timeTableVO.id);
        values.put("u_id", timeTableVO.u_id == null ? "" : timeTableVO.u_id);
        values.put("course_id", cId == null ? "" : cId);
        values.put("course", timeTableVO.course == null ? "" : timeTableVO.course);
        values.put("exam_type", timeTableVO.exam_type == null ? "" : timeTableVO.exam_type);
        values.put("file", timeTableVO.file == null ? "" : timeTableVO.file);
        values.put("title", timeTableVO.title == null ? "" : timeTableVO.title);
        values.put("university_name", timeTableVO.university_name == null ? "" : timeTableVO.university_name);
        values.put("added_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(timeTableVO.added_date));

        return mContentResolver.insert(AppDBHelper.CONTENT_URI_TABLE_TIME_TABLE, values);
    }

    /**
     * True when at least one notification row has this courseid. moveToFirst succeeds only on a
     * non-empty cursor, so a null cursor or an empty result gives false.
     */
    public boolean isDataAvailableForCourse(String cId) {
        boolean result = false;
        String where = "courseid = ?";
        Cursor cursor = queryNotificationTable(null, where, new String[]{String.valueOf(cId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Same existence check as isDataAvailableForCourse, but on the universityid column.
     */
    public boolean isDataAvailableForUniversity(String uId) {
        boolean result = false;
        String where = "universityid = ?";
        Cursor cursor = queryNotificationTable(null, where, new String[]{String.valueOf(uId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * True only when a single notification row matches both the course id and the notification's
     * server id, for example to tell whether a notification is already stored for that course
     * before inserting it.
     */
    public boolean isNotificationInUniversity(String cId, String nId) {
        boolean result = false;
        String where = "courseid = ? AND n_id = ?";
        Cursor cursor = queryNotificationTable(null, where, new String[]{String.valueOf(cId), String.valueOf(nId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Existence check on the procedures table by u_id.
     */
    public boolean isProceduresAvailableForUniversity(String uId) {
        boolean result = false;
        String where = "u_id = ?";
        Cursor cursor = queryProcedureTable(null, where, new String[]{String.valueOf(uId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Existence check on the academic regulations table by uid, the value insertAcademicRegulation
     * stores.
     */
    public boolean isRegulationsAvailableForUniversity(String uId) {
        boolean result = false;
        String where = "uid = ?";
        Cursor cursor = queryAcademicRegulations(null, where, new String[]{String.valueOf(uId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Existence check on the syllabus regulations table by uid.
     */
    public boolean isSyllabusRegulationsAvailableForUniversity(String uId) {
        boolean result = false;
        String where = "uid = ?";
        Cursor cursor = querySyllabusRegulations(null, where, new String[]{String.valueOf(uId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Existence check on the timetable table by course_id.
     */
    public boolean isTimeTableAvailableForCourse(String cId) {
        boolean result = false;
        String where = "course_id = ?";
        Cursor cursor = queryTimeTable(null, where, new String[]{String.valueOf(cId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Existence check on the calendar title table by uid.
     */
    public boolean isTitlesAvailableForUniversity(String uId) {
        boolean result = false;
        String where = "uid = ?";
        Cursor cursor = queryCalenderTitle(null, where, new String[]{String.valueOf(uId)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * The query methods below pass their arguments unchanged to the resolver for one table each.
     * The caller owns the returned cursor and must close it; the helpers in this class do so.
     */
    public Cursor queryAcademicRegulationFiles(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATION_FILES, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Also used by deleteAcademicRegulationsAndFiles to find the servertid values of the
     * regulations about to be deleted.
     */
    public Cursor queryAcademicRegulations(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATIONS, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor queryCalenderEvents(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_CALENDER_EVENTS, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Also used by deleteCalenderTitlesAndEvents to find the servertid values of the titles whose
     * events it removes.
     */
    public Cursor queryCalenderTitle(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_CALENDER_TITLE, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Used by getUserSelectedCourses with a rid filter to load one university's courses.
     */
    public Cursor queryCourseTable(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_COURSES, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Backs all four notification checks: by course, by university, and by course together with
     * notification id.
     */
    public Cursor queryNotificationTable(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_NOTIFICATIONS, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor queryProcedureTable(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_PROCEDURES, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor querySyllabusBranches(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_BRANCHES, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Also used by deleteSyllabusRegulationsAndBranches to find the servertid values whose
     * branches must go first.
     */
    public Cursor querySyllabusRegulations(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_REGULATIONS, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor queryTimeTable(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_TIME_TABLE, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Called with no filter by getUserSelectedUnivAndCourse, so it returns every stored university
     * row.
     */
    public Cursor queryUniversityTable(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mContentResolver.query(AppDBHelper.CONTENT_URI_TABLE_UNIVERSITY, projection, selection, selectionArgs, sortOrder);
    }


}
