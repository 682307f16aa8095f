package com.dd2007.app.shengyijing.utils.glide;

import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.yanzhenjie.album.task.DefaultAlbumLoader;

import java.io.File;

public class GlideImageLoader implements AlbumLoader {

    /**
     * Load album file.
     *
     * @param imageView      image view of target.
     * @param albumFile      resource file.
     * @param longestSide    when the resources file does not exist, zoom out through the width and height of the longest side.
     * @param shortestSide   when the resources file does not exist, zoom out through the width and height of the shortest side.
     */
    @Override
    public void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int longestSide, int shortestSide) {
        int mediaType = albumFile.getMediaType();
        if (mediaType == AlbumFile.TYPE_IMAGE) {
            Glide.with(imageView.getContext())
                    .load(albumFile.getPath())
                    .into(imageView);
        }else if (mediaType == AlbumFile.TYPE_VIDEO){
            DefaultAlbumLoader.getInstance().loadAlbumFile(imageView,albumFile,longestSide,shortestSide);
        }
    }

    /**
     * Load image.
     *
     * @param imageView    image view of target.
     * @param imagePath    image path.
     * @param longestSide  when the resources file does not exist, zoom out through the width and height of the longest side.
     * @param shortestSide when the resources file does not exist, zoom out through the width and height of the shortest side.
     */
    @Override
    public void loadImage(ImageView imageView, String imagePath, int longestSide, int shortestSide) {
        if (URLUtil.isNetworkUrl(imagePath)){
            Glide.with(imageView.getContext())
                    .load(imagePath)
                    .into(imageView);
        }else {
            Glide.with(imageView.getContext())
                    .load(new File(imagePath))
                    .into(imageView);
        }
    }
}
