package com.dd2007.app.shengyijing.bean;

import java.io.Serializable;

/** A local audio file: title and path. */
public class Song implements Serializable {
    public String song;
    public String path;
}
