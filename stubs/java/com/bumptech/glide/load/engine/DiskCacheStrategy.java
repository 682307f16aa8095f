// Stand-in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    AUTOMATIC, NONE
}
