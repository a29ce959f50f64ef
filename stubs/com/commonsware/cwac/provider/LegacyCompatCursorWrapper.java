// Stands in for cwac-provider's LegacyCompatCursorWrapper. A FileProvider answers a query with the openable
// columns only (_display_name, _size), while older client apps also look up the _data column and a MIME type.
// This wrapper adds whichever of _data (always null: there is no file path to give) and mime_type (guessed from
// the display name's extension) the wrapped cursor lacks, so getColumnIndex finds them and reading them works.
package com.commonsware.cwac.provider;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LegacyCompatCursorWrapper extends CursorWrapper {
    private static final String DATA = MediaStore.MediaColumns.DATA;
    private static final String MIME_TYPE = MediaStore.MediaColumns.MIME_TYPE;
    private static final String FALLBACK_MIME_TYPE = "application/octet-stream";

    private final String[] columns;
    private final int wrappedCount;

    public LegacyCompatCursorWrapper(Cursor cursor) {
        super(cursor);
        List<String> names = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        wrappedCount = names.size();
        if (!names.contains(DATA)) names.add(DATA);
        if (!names.contains(MIME_TYPE)) names.add(MIME_TYPE);
        columns = names.toArray(new String[0]);
    }

    @Override
    public int getColumnCount() { return columns.length; }

    @Override
    public String[] getColumnNames() { return columns.clone(); }

    @Override
    public String getColumnName(int index) { return columns[index]; }

    @Override
    public int getColumnIndex(String name) { return Arrays.asList(columns).indexOf(name); }

    @Override
    public int getColumnIndexOrThrow(String name) {
        int index = getColumnIndex(name);
        if (index < 0) throw new IllegalArgumentException("column '" + name + "' does not exist");
        return index;
    }

    /** The value of an added column in the current row: null for _data, the guessed type for mime_type. */
    private String added(int index) {
        if (!MIME_TYPE.equals(columns[index])) return null;
        int nameIndex = super.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        String name = nameIndex < 0 ? null : super.getString(nameIndex);
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? FALLBACK_MIME_TYPE : type;
    }

    @Override
    public String getString(int index) { return index < wrappedCount ? super.getString(index) : added(index); }

    @Override
    public boolean isNull(int index) { return index < wrappedCount ? super.isNull(index) : added(index) == null; }

    @Override
    public int getType(int index) {
        if (index < wrappedCount) return super.getType(index);
        return added(index) == null ? FIELD_TYPE_NULL : FIELD_TYPE_STRING;
    }

    @Override
    public byte[] getBlob(int index) {
        if (index < wrappedCount) return super.getBlob(index);
        String value = added(index);
        return value == null ? null : value.getBytes();
    }

    @Override
    public short getShort(int index) { return index < wrappedCount ? super.getShort(index) : 0; }

    @Override
    public int getInt(int index) { return index < wrappedCount ? super.getInt(index) : 0; }

    @Override
    public long getLong(int index) { return index < wrappedCount ? super.getLong(index) : 0L; }

    @Override
    public float getFloat(int index) { return index < wrappedCount ? super.getFloat(index) : 0f; }

    @Override
    public double getDouble(int index) { return index < wrappedCount ? super.getDouble(index) : 0d; }
}
