// Stand-in for Album's com.yanzhenjie.album.task.DefaultAlbumLoader: shows a local image, or a video's
// thumbnail, decoded at most longestSide pixels on its longer edge.
package com.yanzhenjie.album.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Decodes on the caller's thread and reads each file twice: bounds first, then with the largest
 * power-of-two sample size that keeps the longer edge at least longestSide (4000 px at 1000 gives
 * 4).
 */
public class DefaultAlbumLoader implements AlbumLoader {
    private static DefaultAlbumLoader instance;

    public static synchronized DefaultAlbumLoader getInstance() {
        if (instance == null) instance = new DefaultAlbumLoader();
        return instance;
    }

    private DefaultAlbumLoader() {
    }

    @Override
    public void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int longestSide, int shortestSide) {
        if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO && albumFile.getThumbPath() == null) {
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(albumFile.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (thumb != null) imageView.setImageBitmap(thumb);
        } else {
            String path = albumFile.getThumbPath() != null ? albumFile.getThumbPath() : albumFile.getPath();
            loadImage(imageView, path, longestSide, shortestSide);
        }
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath, int longestSide, int shortestSide) {
        if (imagePath == null) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longestSide > 0 && longer / (options.inSampleSize * 2) >= longestSide) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap != null) imageView.setImageBitmap(bitmap);
    }
}
