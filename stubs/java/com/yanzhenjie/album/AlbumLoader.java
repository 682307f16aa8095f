// Stand-in for Album's com.yanzhenjie.album.AlbumLoader: shows album files and images in ImageViews.
package com.yanzhenjie.album;

import android.widget.ImageView;

public interface AlbumLoader {
    void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int longestSide, int shortestSide);

    void loadImage(ImageView imageView, String imagePath, int longestSide, int shortestSide);
}
