// Stand-in for Glide's com.bumptech.glide.request.RequestOptions: keeps the options of a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RequestOptions {
    private int placeholderId;
    private int errorId;
    private boolean skipMemoryCache;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private RoundedCorners transformation;

    public static RequestOptions bitmapTransform(RoundedCorners transformation) {
        RequestOptions options = new RequestOptions();
        options.transformation = transformation;
        return options;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /** Copies the options that other sets. */
    public RequestOptions apply(RequestOptions other) {
        if (other == null) return this;
        // Only values other than the defaults are copied, so an explicit false or AUTOMATIC in
        // other is dropped, while Glide's apply copies every option set on other, even to a
        // default.
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.errorId != 0) errorId = other.errorId;
        if (other.skipMemoryCache) skipMemoryCache = true;
        if (other.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) diskCacheStrategy = other.diskCacheStrategy;
        if (other.transformation != null) transformation = other.transformation;
        return this;
    }
}
