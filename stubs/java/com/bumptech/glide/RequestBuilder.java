// Stand-in for Glide's com.bumptech.glide.RequestBuilder: records what is asked (model, options, target) and loads nothing.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder {
    private static final Map<ImageView, Object> LOADED = new WeakHashMap<>();
    private final Context context;
    private final Object model;
    private final RequestOptions options = new RequestOptions();
    private ImageView target;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        options.diskCacheStrategy(strategy);
        return this;
    }

    public RequestBuilder skipMemoryCache(boolean skip) {
        options.skipMemoryCache(skip);
        return this;
    }

    /** Records the target view; no image is loaded into it. */
    public void into(ImageView view) {
        target = view;
        LOADED.put(view, model);
    }

    /** The model last asked for into the view (null when none), as the record reads it. */
    public static Object modelIn(ImageView view) {
        return LOADED.get(view);
    }
}
