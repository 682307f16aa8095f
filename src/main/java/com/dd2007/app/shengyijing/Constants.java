package com.dd2007.app.shengyijing;

/**
 * 常量
 */
public class Constants {
    /** Glide 图片缓存目录 */
    public static final String GLIDE_CACHE_DIR = "/data/data/com.dd2007.app.shengyijing/cache/image_manager_disk_cache";
}
