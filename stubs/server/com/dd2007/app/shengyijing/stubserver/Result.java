// Stand-in for the app's server (test code): the JSON envelope of every answer (bean/HttpResult).
package com.dd2007.app.shengyijing.stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope the app reads as HttpResult: code "200" and state true on success.
 */
public class Result {
    public String code;
    public String msg;
    public Object data;
    /** Extra answer of a few endpoints (e.g. "1"/"0": whether a withdrawal account exists). */
    public String extend;
    public boolean state;
    public int total;
    public int pageSize;
    public int pageCount;

    public static Result ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Result ok(Object data, String msg) {
        Result r = new Result();
        r.code = "200";
        r.msg = msg;
        r.data = data;
        r.state = true;
        return r;
    }

    public static Result fail(String code, String msg) {
        Result r = new Result();
        r.code = code;
        r.msg = msg;
        r.state = false;
        return r;
    }

    /**
     * One page of a list: pageNo counts from 1; total, pageSize and pageCount describe the whole list.
     */
    public static Result page(List<?> items, int pageNo, int pageSize) {
        int size = pageSize > 0 ? pageSize : Math.max(items.size(), 1);
        int from = Math.max(pageNo - 1, 0) * size;
        List<Object> slice = new ArrayList<>();
        for (int i = from; i < items.size() && i < from + size; i++) {
            slice.add(items.get(i));
        }
        Result r = ok(slice);
        r.total = items.size();
        r.pageSize = size;
        r.pageCount = (items.size() + size - 1) / size;
        return r;
    }
}
