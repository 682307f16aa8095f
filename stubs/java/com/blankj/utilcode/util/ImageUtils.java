// Stand-in for blankj utilcode's com.blankj.utilcode.util.ImageUtils.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The bitmap as JPEG bytes at the given quality (0-100); null for a null bitmap. */
    public static byte[] compressByQuality(Bitmap src, int quality) {
        if (src == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
