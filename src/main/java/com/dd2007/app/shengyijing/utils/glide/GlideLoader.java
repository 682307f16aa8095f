/*
 * Loads images into an `ImageView` through Glide, falling back to a fixed drawable when the URL is
 * empty. It also manages Glide's disk cache folder at `Constants.GLIDE_CACHE_DIR`. `getCacheSize`
 * sums that folder recursively with `getFolderSize` and formats the total with `getFormatSize`.
 * The cache can be cleared either by deleting the folder recursively (`deleteFolderFile`) or
 * through Glide's own `clearDiskCache`.
 */
package com.dd2007.app.shengyijing.utils.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.Constants;
import com.dd2007.app.shengyijing.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class GlideLoader {
    /**
     * @param obj      activity fragment context
     */
    public static void loadWithoutPlaceHolder(String head, Object obj, ImageView imageView) {
        // A null host returns silently, leaving the `ImageView` untouched.
        if (obj == null) return;
        // An empty URL always loads the placeholder through the application context, whatever kind
        // of object `obj` is.
        if (TextUtils.isEmpty(head)){
            Glide.with(App.context).load(App.context.getResources().getDrawable(R.mipmap.site)).into(imageView);
        }else if (obj instanceof Fragment) {
            RequestManager manager = Glide.with((Fragment) obj);
            manager.load(head).into(imageView);
        } else if (obj instanceof Activity) {
            RequestManager mRequestManager2 = Glide.with((Activity) obj);
            mRequestManager2.load(head).into(imageView);
        } else if (obj instanceof Context) {
            RequestManager mRequestManager1 = Glide.with((Context) obj);
            mRequestManager1.load(head).into(imageView);
        } else {
            // Any non-null host that is not a `Fragment`, `Activity` or `Context` throws.
            throw new RuntimeException("parameter exception");
        }
    }
    /**
     * Same dispatch as `loadWithoutPlaceHolder`, but the empty-URL fallback is the user-head
     * drawable.
     */
    public static void loadHeadPlaceHolder(String head, Object obj, ImageView imageView) {
        if (obj == null) return;
        if (TextUtils.isEmpty(head)){
            Glide.with(App.context).load(App.context.getResources().getDrawable(R.mipmap.main_user_head)).into(imageView);
        }else if (obj instanceof Fragment) {
            RequestManager manager = Glide.with((Fragment) obj);
            manager.load(head).into(imageView);
        } else if (obj instanceof Activity) {
            RequestManager mRequestManager2 = Glide.with((Activity) obj);
            mRequestManager2.load(head).into(imageView);
        } else if (obj instanceof Context) {
            RequestManager mRequestManager1 = Glide.with((Context) obj);
            mRequestManager1.load(head).into(imageView);
        } else {
            throw new RuntimeException("parameter exception");
        }
    }

    /**
     * 获取Glide造成的缓存大小
     *
     * @return CacheSize，为0时返回null
     */
    public static String getCacheSize() {
        try {
            // A missing cache folder makes `listFiles` return null. The resulting exception is
            // caught inside `getFolderSize`, which then yields 0, so this method returns null.
            double size = getFolderSize(new File(Constants.GLIDE_CACHE_DIR));
            if (size == 0) {
                return null;
            }
            return getFormatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除图片磁盘缓存
     */
    public static boolean cleanCatchDisk() {
        // Passing true also removes the cache folder itself once it has been emptied.
        return deleteFolderFile(Constants.GLIDE_CACHE_DIR, true);
    }

    /**
     * 清除图片磁盘缓存，调用Glide自带方法
     */
    public static boolean clearCacheDiskSelf() {
        try {
            // 调用clearDiskCache()清理缓存时，需要在子线程中执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> Glide.get(App.getInstance()).clearDiskCache()).start();
            } else {
                Glide.get(App.getInstance()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取指定文件夹大小
     */
    public static long getFolderSize(File f) throws Exception {
        // Adds file lengths depth-first. If an exception occurs partway, the size summed so far at
        // that level is returned.
        long size = 0;
        try {
            File[] fileList = f.listFiles();
            for (File file : fileList) {
                if (file.isDirectory()) {
                    size = size + getFolderSize(file);
                } else {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (size == 0) {
            return 0;
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1. For example, 1536 bytes
        // gives 1.5 KB, formatted as "1.50KB", while 500 bytes gives "500.0Byte" because `size` is
        // a double.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        // Unlike the branches above, this one builds the `BigDecimal` from the exact binary value
        // of the double rather than from its string form.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }

    /**
     * 按照路径删除文件
     * 带有文件夹删除的功能
     *
     * @param filePath     文件路径
     * @param deleteFolder 是否删除文件夹
     * @return 成功/失败
     */
    public static boolean deleteFolderFile(String filePath, boolean deleteFolder) {
        // Deletes children depth-first and then the path itself; a directory is only removed if it
        // ended up empty. Individual `delete` results are ignored, so true means no exception
        // occurred, not that everything was removed.
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                // An unreadable directory makes `listFiles` return null. The loop then throws, and
                // the method returns false.
                File[] files = file.listFiles();
                //noinspection ConstantConditions
                for (File file1 : files) {
                    deleteFolderFile(file1.getAbsolutePath(), true);
                }
            }
            if (deleteFolder) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
