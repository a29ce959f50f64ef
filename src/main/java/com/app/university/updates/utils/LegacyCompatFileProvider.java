/*
 * A FileProvider that passes every query, with its arguments unchanged, to the inherited provider
 * and returns the result wrapped in LegacyCompatCursorWrapper; all other behaviour is inherited.
 */
package com.app.university.updates.utils;

import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.commonsware.cwac.provider.LegacyCompatCursorWrapper;

public class LegacyCompatFileProvider extends FileProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return new LegacyCompatCursorWrapper(super.query(uri, projection, selection, selectionArgs, sortOrder));
    }
}
