// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.RoundedCorners: a corner radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

public class RoundedCorners {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }
}
