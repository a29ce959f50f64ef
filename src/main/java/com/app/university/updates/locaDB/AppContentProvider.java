package com.app.university.updates.locaDB;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.app.university.updates.utils.Logger;

import java.io.File;

/**
 * Serves the app's local tables through one content URI path per table; every call runs on the
 * single database opened in onCreate.
 */
public class AppContentProvider extends ContentProvider {

    private static final String TAG = "AppContentProvider";
    private AppDBHelper mDbHelper;
    /**
     * Opened in onCreate and replaced by resetDatabase; all queries and writes share this one
     * handle.
     */
    private SQLiteDatabase mDataBase = null;
    private static final UriMatcher uriMatcher;

    public static final String AUTHORITY = "com.app.university.updates.provider";

    /**
     * Match codes only need to be distinct from each other and from UriMatcher.NO_MATCH (-1),
     * which match() returns for unknown paths.
     */
    private static final int URI_MATCH_NOTIFICATIONS = 10;
    private static final int URI_MATCH_UNIVERSITIES = 11;
    private static final int URI_MATCH_COURSES = 12;
    private static final int URI_MATCH_PROCEDURES = 13;
    private static final int URI_MATCH_TIMETABLE = 14;
    private static final int URI_MATCH_CALENDER_TITLE = 15;
    private static final int URI_MATCH_CALENDER_EVENT = 16;
    private static final int URI_MATCH_ACADEMIC_REGULATIONS = 17;
    private static final int URI_MATCH_ACADEMIC_REGULATION_FILES = 18;
    private static final int URI_MATCH_SYLLABUS_REGULATIONS = 19;
    private static final int URI_MATCH_SYLLABUS_BRANCHES = 20;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // One path per table
        uriMatcher.addURI(AUTHORITY, "notifications", URI_MATCH_NOTIFICATIONS);
        uriMatcher.addURI(AUTHORITY, "university", URI_MATCH_UNIVERSITIES);
        uriMatcher.addURI(AUTHORITY, "course", URI_MATCH_COURSES);
        uriMatcher.addURI(AUTHORITY, "procedures", URI_MATCH_PROCEDURES);
        uriMatcher.addURI(AUTHORITY, "timetables", URI_MATCH_TIMETABLE);
        // UriMatcher compares whole path segments, so "calender" never matches "calender_events";
        // the order of these two lines does not matter.
        uriMatcher.addURI(AUTHORITY, "calender_events", URI_MATCH_CALENDER_EVENT);
        uriMatcher.addURI(AUTHORITY, "calender", URI_MATCH_CALENDER_TITLE);

        uriMatcher.addURI(AUTHORITY, "academic_regulations", URI_MATCH_ACADEMIC_REGULATIONS);
        uriMatcher.addURI(AUTHORITY, "academic_regulation_files", URI_MATCH_ACADEMIC_REGULATION_FILES);


        uriMatcher.addURI(AUTHORITY, "syllabus_regulations", URI_MATCH_SYLLABUS_REGULATIONS);
        uriMatcher.addURI(AUTHORITY, "syllabus_branches", URI_MATCH_SYLLABUS_BRANCHES);
    }

    /**
     * Deletes the rows of the table matched by the URI and notifies observers of the URI.
     *
     * @param uri           The URI naming the table.
     * @param selection     A SQL {@code WHERE} clause.
     * @param selectionArgs Values bound as Strings to the ?s in the selection.
     * @return The number of rows deleted, or 0 if the URI matches no table.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Stays 0 when the URI matches no table, so no delete runs.
        int deletedRows = 0;

        switch (uriMatcher.match(uri)) {
            // TABLE NOTIFICATIONS
            case URI_MATCH_NOTIFICATIONS:
                deletedRows = mDataBase.delete("notifications", selection, selectionArgs);
                break;
            case URI_MATCH_UNIVERSITIES:
                deletedRows = mDataBase.delete("university", selection, selectionArgs);
                break;
            case URI_MATCH_COURSES:
                deletedRows = mDataBase.delete("course", selection, selectionArgs);
                break;
            case URI_MATCH_PROCEDURES:
                deletedRows = mDataBase.delete("procedures", selection, selectionArgs);
                break;
            case URI_MATCH_TIMETABLE:
                deletedRows = mDataBase.delete("timetables", selection, selectionArgs);
                break;

            case URI_MATCH_CALENDER_TITLE:
                deletedRows = mDataBase.delete("calender", selection, selectionArgs);
                break;
            case URI_MATCH_CALENDER_EVENT:
                deletedRows = mDataBase.delete("calender_events", selection, selectionArgs);
                break;

            case URI_MATCH_ACADEMIC_REGULATIONS:
                deletedRows = mDataBase.delete("academic_regulations", selection, selectionArgs);
                break;
            case URI_MATCH_ACADEMIC_REGULATION_FILES:
                deletedRows = mDataBase.delete("academic_regulation_files", selection, selectionArgs);
                break;

            case URI_MATCH_SYLLABUS_REGULATIONS:
                deletedRows = mDataBase.delete("syllabus_regulations", selection, selectionArgs);
                break;
            case URI_MATCH_SYLLABUS_BRANCHES:
                deletedRows = mDataBase.delete("syllabus_branches", selection, selectionArgs);
                break;
        }

        // Observers are notified even when nothing was deleted or the URI matched no table.
        getContext().getContentResolver().notifyChange(uri, null);

        return deletedRows;
    }

    /**
     * Logs the call; this provider declares no MIME types.
     *
     * @param uri the URI to query.
     * @return always {@code null}.
     */
    @Override
    public String getType(Uri uri) {
        Logger.e(TAG, "getType");
        return null;
    }

    /**
     * Inserts a row into the table matched by the URI and notifies observers of the URI.
     *
     * @param uri    The content:// URI of the insertion request.
     * @param values A set of column_name/value pairs to add to the database.
     * @return The URI of the inserted row, or {@code null} if the URI matches no table.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Stays null for an unknown URI, which is what the caller gets back.
        Uri insertedRowUri = null;
        long insertedRowId = 0;

        switch (uriMatcher.match(uri)) {
            case URI_MATCH_NOTIFICATIONS:
                insertedRowId = mDataBase.insert("notifications", null, values);
                // SQLiteDatabase.insert returns the new rowid, or -1 when the row cannot be
                // inserted; that value is appended as is, e.g. rowid 42 gives the table URI
                // followed by "/42".
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_NOTIFICATIONS + "/" + insertedRowId);
                break;
            case URI_MATCH_UNIVERSITIES:
                insertedRowId = mDataBase.insert("university", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_UNIVERSITY + "/" + insertedRowId);
                break;
            case URI_MATCH_COURSES:
                insertedRowId = mDataBase.insert("course", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_COURSES + "/" + insertedRowId);
                break;
            case URI_MATCH_PROCEDURES:
                insertedRowId = mDataBase.insert("procedures", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_PROCEDURES + "/" + insertedRowId);
                break;
            case URI_MATCH_TIMETABLE:
                insertedRowId = mDataBase.insert("timetables", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_TIME_TABLE + "/" + insertedRowId);
                break;

            case URI_MATCH_CALENDER_TITLE:
                insertedRowId = mDataBase.insert("calender", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_CALENDER_TITLE + "/" + insertedRowId);
                break;
            case URI_MATCH_CALENDER_EVENT:
                insertedRowId = mDataBase.insert("calender_events", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_CALENDER_EVENTS + "/" + insertedRowId);
                break;

            case URI_MATCH_ACADEMIC_REGULATIONS:
                insertedRowId = mDataBase.insert("academic_regulations", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATIONS + "/" + insertedRowId);
                break;
            case URI_MATCH_ACADEMIC_REGULATION_FILES:
                insertedRowId = mDataBase.insert("academic_regulation_files", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_ACADEMIC_REGULATION_FILES + "/" + insertedRowId);
                break;

            case URI_MATCH_SYLLABUS_REGULATIONS:
                insertedRowId = mDataBase.insert("syllabus_regulations", null, values);
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_REGULATIONS + "/" + insertedRowId);
                break;

            case URI_MATCH_SYLLABUS_BRANCHES:
                // The insert commits only if setTransactionSuccessful is reached; endTransaction
                // in the finally block rolls it back if insert throws.
                mDataBase.beginTransaction();
                try {
                    insertedRowId = mDataBase.insert("syllabus_branches", null, values);
                    mDataBase.setTransactionSuccessful();
                } finally {
                    mDataBase.endTransaction();
                }
                // Built after the transaction ends, so the returned URI only refers to a row that
                // has already been committed.
                insertedRowUri = Uri.parse(AppDBHelper.CONTENT_URI_TABLE_SYLLABUS_BRANCHES + "/" + insertedRowId);
                break;
        }


        // Observers are notified even when no row was inserted or the URI matched no table.
        getContext().getContentResolver().notifyChange(uri, null);

        return insertedRowUri;
    }

    /**
     * Opens the writable database.
     *
     * @return always {@code false}.
     */
    @Override
    public boolean onCreate() {
        Logger.e(TAG, "onCreate");
        // The database is opened here, before any query, insert, update or delete call can reach
        // the shared handle.
        mDbHelper = new AppDBHelper(    getContext());
        mDataBase = mDbHelper.getWritableDatabase();
        return false;
    }

    /**
     * Queries the table matched by the URI.
     *
     * @param uri           The URI naming the table.
     * @param projection    The list of columns to put into the cursor. If {@code null} all columns are included.
     * @param selection     A selection criteria to apply when filtering rows. If {@code null} then all rows are included.
     * @param selectionArgs Values bound as Strings to the ?s in the selection.
     * @param sortOrder     How the rows in the cursor should be sorted.
     * @return sql Cursor or {@code null}.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case URI_MATCH_NOTIFICATIONS:
                queryBuilder.setTables("notifications");
                break;
            case URI_MATCH_UNIVERSITIES:
                queryBuilder.setTables("university");
                break;
            case URI_MATCH_COURSES:
                queryBuilder.setTables("course");
                break;
            case URI_MATCH_PROCEDURES:
                queryBuilder.setTables("procedures");
                break;
            case URI_MATCH_TIMETABLE:
                queryBuilder.setTables("timetables");
                break;

            case URI_MATCH_CALENDER_TITLE:
                queryBuilder.setTables("calender");
                break;
            case URI_MATCH_CALENDER_EVENT:
                queryBuilder.setTables("calender_events");
                break;

            case URI_MATCH_ACADEMIC_REGULATIONS:
                queryBuilder.setTables("academic_regulations");
                break;
            case URI_MATCH_ACADEMIC_REGULATION_FILES:
                queryBuilder.setTables("academic_regulation_files");
                break;

            case URI_MATCH_SYLLABUS_REGULATIONS:
                queryBuilder.setTables("syllabus_regulations");
                break;
            case URI_MATCH_SYLLABUS_BRANCHES:
                queryBuilder.setTables("syllabus_branches");
                break;
        }

        // Make the query
        Cursor cursor = queryBuilder.query(mDataBase, projection, selection, selectionArgs, null, null, sortOrder);
        // Logs the row count on every query; getCount makes the cursor run the query at once
        // rather than on first read.
        if (cursor == null) Logger.e(TAG, "query-->Cursor NULL");
        else Logger.e(TAG, "onLoadFinished cursor-->" + cursor.getCount());
        // Watches the URI, so the notifyChange calls of insert, update and delete reach this cursor.
        if (cursor != null) cursor.setNotificationUri(getContext().getContentResolver(), uri);

        // The caller owns the cursor and must close it.
        return cursor;
    }

    /**
     * Deletes the database file and opens a new database through a new helper, so later calls on
     * this provider use the fresh database.
     */
    public void resetDatabase(){
        // Closed before the file is deleted, so the handle no longer holds the file open.
        mDataBase.close();
        // The path is still readable after close; deleteDatabase also removes the journal and
        // related side files next to it.
        SQLiteDatabase.deleteDatabase(new File(mDataBase.getPath()));

        // The old helper is closed and replaced so the next getWritableDatabase opens a new
        // database instead of reusing the closed one.
        mDbHelper.close();
        mDbHelper = new AppDBHelper(    getContext());
        mDataBase = mDbHelper.getWritableDatabase();
    }

    /**
     * Updates the rows of the table matched by the URI and notifies observers of the URI.
     *
     * @param uri           The URI naming the table.
     * @param values        A set of column_name/value pairs to update in the database.
     * @param selection     An optional filter to match rows to update.
     * @param selectionArgs Values bound as Strings to the ?s in the selection.
     * @return the number of rows affected, or 0 if the URI matches no table.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.e(TAG, "update");

        // Stays 0 when the URI matches no table, so no update runs.
        int updatedRows = 0;

        switch (uriMatcher.match(uri)) {
            case URI_MATCH_NOTIFICATIONS:
                updatedRows = mDataBase.update("notifications", values, selection, selectionArgs);
                break;

            case URI_MATCH_UNIVERSITIES:
                updatedRows = mDataBase.update("university", values, selection, selectionArgs);
                break;

            case URI_MATCH_COURSES:
                updatedRows = mDataBase.update("course", values, selection, selectionArgs);
                break;
            case URI_MATCH_PROCEDURES:
                updatedRows = mDataBase.update("procedures", values, selection, selectionArgs);
                break;
            case URI_MATCH_TIMETABLE:
                updatedRows = mDataBase.update("timetables", values, selection, selectionArgs);
                break;

            case URI_MATCH_CALENDER_TITLE:
                updatedRows = mDataBase.update("calender", values, selection, selectionArgs);
                break;
            case URI_MATCH_CALENDER_EVENT:
                updatedRows = mDataBase.update("calender_events", values, selection, selectionArgs);
                break;

            case URI_MATCH_ACADEMIC_REGULATIONS:
                updatedRows = mDataBase.update("academic_regulations", values, selection, selectionArgs);
                break;
            case URI_MATCH_ACADEMIC_REGULATION_FILES:
                updatedRows = mDataBase.update("academic_regulation_files", values, selection, selectionArgs);
                break;

            case URI_MATCH_SYLLABUS_REGULATIONS:
                updatedRows = mDataBase.update("syllabus_regulations", values, selection, selectionArgs);
                break;
            case URI_MATCH_SYLLABUS_BRANCHES:
                updatedRows = mDataBase.update("syllabus_branches", values, selection, selectionArgs);
                break;
        }

        // Observers are notified even when no rows changed or the URI matched no table.
        getContext().getContentResolver().notifyChange(uri, null);
        return updatedRows;
    }
}
