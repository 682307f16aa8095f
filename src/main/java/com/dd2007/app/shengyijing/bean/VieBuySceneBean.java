/*
 * Pairs a session's starting hour, held as an int, with its display name; toString returns that
 * name, or null if sceneName was never set.
 */
package com.dd2007.app.shengyijing.bean;

/** A flash-sale session (its starting hour). */
public class VieBuySceneBean {
    private int sceneHour;
    private String sceneName;

    public int getSceneHour() {
        return sceneHour;
    }

    public void setSceneHour(int sceneHour) {
        this.sceneHour = sceneHour;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /** 选择器中显示的文字 */
    @Override
    public String toString() {
        return getSceneName();
    }
}
