/*
 * Queries the device audio table for rows flagged as music and turns each one into a Song with a
 * display name and a file path, ordered by title.
 */
package com.dd2007.app.shengyijing.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dd2007.app.shengyijing.bean.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描本机音乐（MediaStore 中标记为音乐的音频）。
 */
public class MusicUtils {

    private MusicUtils() {
    }

    /** 本机音乐列表，按标题排序；没有读取权限或没有媒体库时为空列表 */
    public static List<Song> getMusicData(Context context) {
        List<Song> list = new ArrayList<>();
        // Column order matters: indexes 0, 1 and 2 below read the title, the display name and the
        // path.
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                // Rows without a path are left out of the list.
                if (path == null || path.isEmpty()) {
                    continue;
                }
                Song song = new Song();
                String title = cursor.getString(0);
                // A null or empty title falls back to the display name, which holds the file name.
                song.song = title != null && !title.isEmpty() ? title : cursor.getString(1);
                song.path = path;
                list.add(song);
            }
        } catch (SecurityException e) {
            XLog.e("MusicUtils", "no permission to read audio: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
