/*
 * Lets the user pick images or a video from the device media store in a plain AlertDialog list of
 * file names, then hands the chosen AlbumFile objects to a callback. A static factory builds a
 * Picker, onResult stores the Action, and start queries MediaStore, puts any already-checked files
 * ahead of the query results, shows the dialog and calls deliver on confirm or tap. Each start
 * runs a fresh query, and nothing is shared between pickers. Cancelling or dismissing the dialog
 * sends no result.
 */
package com.dd2007.app.shengyijing.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从本机相册选图片或视频：列出媒体库中的文件供选择，选好后回调 onResult 的 Action（带 requestCode）。
 * <pre>
 * AlbumUtils.imgSinglePick(activity, 1001).onResult((requestCode, result) -> {...}).start();
 * </pre>
 * With nothing in the media store (or no permission to read it) a toast says so and no result
 * comes back.
 */
public class AlbumUtils {

    /** 多选图片时最多张数（商品图片） */
    private static final int MAX_IMAGES = 5;

    /** 选择结果：requestCode 为发起选择时给的值，result 为选中的文件 */
    public interface Action {
        /**
         * Runs from the dialog's click handler on the main thread. result is a new list each time,
         * and in multiple mode it is empty if the user confirms with nothing checked.
         */
        void onAction(int requestCode, ArrayList<AlbumFile> result);
    }

    private AlbumUtils() {
    }

    /** 选一张图片 */
    public static Picker imgSinglePick(Context context, int requestCode) {
        // Single mode: tapping a row delivers that one file at once.
        return new Picker(context, requestCode, AlbumFile.TYPE_IMAGE, false, "选择图片", null);
    }

    /** 选多张图片（最多 5 张），checkedList 为已选的图片，列表从它们开始 */
    public static Picker imgMultiplePick(Context context, ArrayList<AlbumFile> checkedList, int requestCode) {
        // checkedList may be null. Its entries are shown first and pre-checked, and media-store
        // files with the same path are not listed a second time.
        return new Picker(context, requestCode, AlbumFile.TYPE_IMAGE, true, "选择图片", checkedList);
    }

    /** 选一个视频 */
    public static Picker videoSinglePick(Context context, int requestCode, String title) {
        // title becomes the dialog title. No rows start checked.
        return new Picker(context, requestCode, AlbumFile.TYPE_VIDEO, false, title, null);
    }

    /** 一次选择：onResult 设回调，start 打开选择框 */
    public static class Picker {
        private final Context context;
        private final int requestCode;
        private final int mediaType;
        private final boolean multiple;
        private final String title;
        /**
         * May be null. The reference is kept as given, so the caller's list is read only when
         * start runs.
         */
        private final List<AlbumFile> checkedList;
        /**
         * Stays null until onResult is called, and deliver then drops the result.
         */
        private Action action;

        private Picker(Context context, int requestCode, int mediaType, boolean multiple, String title,
                       List<AlbumFile> checkedList) {
            this.context = context;
            this.requestCode = requestCode;
            this.mediaType = mediaType;
            this.multiple = multiple;
            this.title = title;
            this.checkedList = checkedList;
        }

        /**
         * Returns this so the call can be chained before start. A later call replaces the earlier
         * action.
         */
        public Picker onResult(Action action) {
            this.action = action;
            return this;
        }

        public void start() {
            // Order matters: checked files go in first, so indexes 0 to checkedCount - 1 are
            // exactly the pre-checked rows.
            List<AlbumFile> files = new ArrayList<>();
            int checkedCount = 0;
            if (checkedList != null) {
                files.addAll(checkedList);
                checkedCount = checkedList.size();
            }
            for (AlbumFile file : queryMedia()) {
                // Dedup is by path against files already in the list. For example, a checked photo
                // that the query also finds keeps its first, checked slot.
                if (!containsPath(files, file.getPath())) {
                    files.add(file);
                }
            }
            // Empty when no checked list was given and the query found nothing, which includes a
            // denied read.
            if (files.isEmpty()) {
                T.showShort(mediaType == AlbumFile.TYPE_VIDEO ? "没有找到视频" : "没有找到图片");
                return;
            }
            String[] names = new String[files.size()];
            for (int i = 0; i < files.size(); i++) {
                String path = files.get(i).getPath();
                // A null path shows as a blank row instead of throwing.
                names[i] = path == null ? "" : new File(path).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
            if (multiple) {
                boolean[] checked = new boolean[files.size()];
                // Pre-checks the rows taken from checkedList, which relies on their holding the
                // first checkedCount slots.
                for (int i = 0; i < checkedCount; i++) {
                    checked[i] = true;
                }
                builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    checked[which] = isChecked;
                    // The count is taken after the toggle. Checking a sixth row gives 6 > 5, so
                    // that row is cleared in both the array and the ListView, which would
                    // otherwise still draw it checked.
                    if (isChecked && count(checked) > MAX_IMAGES) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        T.showShort("最多选择" + MAX_IMAGES + "张图片");
                    }
                });
                // Collects the checked rows in list order, so pre-checked files come before newly
                // checked ones.
                builder.setPositiveButton("确定", (dialog, which) -> {
                    ArrayList<AlbumFile> result = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        if (checked[i]) {
                            result.add(files.get(i));
                        }
                    }
                    deliver(result);
                });
                // Cancel only closes the dialog and sends nothing to the action.
                builder.setNegativeButton("取消", null);
            } else {
                builder.setItems(names, (dialog, which) -> {
                    ArrayList<AlbumFile> result = new ArrayList<>();
                    result.add(files.get(which));
                    deliver(result);
                });
            }
            builder.show();
        }

        private void deliver(ArrayList<AlbumFile> result) {
            if (action != null) {
                action.onAction(requestCode, result);
            }
        }

        /** 媒体库中的图片或视频，最新的在前 */
        private List<AlbumFile> queryMedia() {
            List<AlbumFile> list = new ArrayList<>();
            // Video picks read the video table, and every other media type reads the image table.
            Uri uri = mediaType == AlbumFile.TYPE_VIDEO
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Only the DATA column (the file path) is read. Rows where it is null or empty are
            // skipped below.
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null,
                        MediaStore.MediaColumns.DATE_ADDED + " DESC");
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || path.isEmpty()) {
                        continue;
                    }
                    AlbumFile file = new AlbumFile();
                    file.setPath(path);
                    // The file itself serves as its preview (image loaders decode a video's frame).
                    file.setThumbPath(path);
                    file.setMediaType(mediaType);
                    list.add(file);
                }
            } catch (SecurityException e) {
                XLog.e("AlbumUtils", "no permission to read media: " + e.getMessage());
            } finally {
                // The cursor is closed on every path out of the query.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        }

        private static boolean containsPath(List<AlbumFile> files, String path) {
            for (AlbumFile file : files) {
                // A null path never counts as a match.
                if (path != null && path.equals(file.getPath())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * One linear scan per toggle, bounded by the number of rows.
         */
        private static int count(boolean[] checked) {
            int n = 0;
            for (boolean c : checked) {
                if (c) {
                    n++;
                }
            }
            return n;
        }
    }
}
