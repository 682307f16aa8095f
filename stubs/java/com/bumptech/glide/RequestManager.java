// Stand-in for Glide's com.bumptech.glide.RequestManager: starts a recorded request.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** model: a URL or path String, a File, a Drawable, a resource id ... */
    public RequestBuilder load(Object model) {
        return new RequestBuilder(context, model);
    }
}
