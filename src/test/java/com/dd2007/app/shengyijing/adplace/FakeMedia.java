/*
 * Answers media queries from a static list of files a test registered. Each query returns a
 * MatrixCursor with one row per entry whose kind appears among the URI's path segments. Each row
 * is shaped to the caller's projection: the data column gets the path, the display-name column
 * gets the file name, and any other column gets the title. Inserts, updates, deletes and type
 * lookups change nothing.
 */
package com.dd2007.app.shengyijing.adplace;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media library for the pickers (AlbumUtils, MusicUtils): files the test made, listed under
 * content://media/external/{images,video,audio}/media. Register with Robolectric.setupContentProvider.
 */
public class FakeMedia extends ContentProvider {
    /**
     * Static and shared by every test and provider instance, so entries remain until a test clears
     * them, as MaterialTest does.
     */
    static final List<String[]> FILES = new ArrayList<>();   // {kind, path, title}

    static void add(String kind, File file, String title) {
        FILES.add(new String[]{kind, file.getAbsolutePath(), title});
    }

    @Override
    public boolean onCreate() {
        // Nothing to load, so creation reports success at once.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] f : FILES) {
            if (!uri.getPathSegments().contains(f[0])) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every column other than data and display name, such as an id or a duration,
                // receives the title string.
                row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? f[1]
                        : MediaStore.MediaColumns.DISPLAY_NAME.equals(projection[i]) ? new File(f[1]).getName() : f[2];
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
