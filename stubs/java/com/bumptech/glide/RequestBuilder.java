// Stand-in for Glide's com.bumptech.glide.RequestBuilder: records what is asked (model, options, target) and loads nothing.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder {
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
    }
}
