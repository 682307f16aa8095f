// Stand-in for the app's server (test code): one parsed request to the stub server.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it: the query string, form fields (@FieldMap) and multipart text
 * parts all land in {@link #params}; a JSON body (@Body) is in {@link #json}; multipart files in
 * {@link #files}. Header names are lower case.
 */
public class Request {
    public final StubServer server;
    public final String method;
    /** Path relative to the base URL, without the leading '/', e.g. "auth/anon/getCode". */
    public final String path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public JsonElement json;

    /** The logged-in account (null on the open paths), and the token that named it. */
    JsonObject account;
    String token;

    Request(StubServer server, String method, String path) {
        this.server = server;
        this.method = method;
        this.path = path;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body as an object, or an empty object when there is none. */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The account whose token this request carries (state record, edits stay). */
    public JsonObject account() {
        return account;
    }

    /** The user record of the logged-in account (the fields of the app's LoginBean). */
    public JsonObject user() {
        return account == null ? null : account.getAsJsonObject("user");
    }

    public String token() {
        return token;
    }

    public ServerState state() {
        return server.state();
    }

    /** Keeps the uploaded file of this field and returns its URL, or null when the field has no file. */
    public String fileUrl(String field) {
        Upload u = files.get(field);
        return u == null ? null : server.saveFile(u);
    }

    /** One file part of a multipart request. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
