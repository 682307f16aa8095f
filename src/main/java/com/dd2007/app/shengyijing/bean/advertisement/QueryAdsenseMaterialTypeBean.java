/*
 * Pairs an id with a display text as two strings with plain accessors.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

/** An id/text pair for the ad type and state filters. */
public class QueryAdsenseMaterialTypeBean {
    private String id;
    private String text;

    /**
     * A no-arg constructor lets reflection-based code create instances; the two-arg one fills both
     * fields at once for options built by hand.
     */
    public QueryAdsenseMaterialTypeBean() {
    }

    public QueryAdsenseMaterialTypeBean(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
