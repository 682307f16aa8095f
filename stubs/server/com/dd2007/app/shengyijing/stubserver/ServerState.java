// Stand-in for the app's server (test code): the data it keeps in memory, seeded from stubs/server/seed.json.
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stub server knows. The seed file is one JSON object whose members are tables
 * (arrays of records); "accounts" holds the merchants: {password, user: {LoginBean fields},
 * shops: [{shop: {...}, shopVice: {...}}]}. Records are Gson JsonObjects, edited in place.
 * The server calls handlers while holding this object's lock.
 */
public class ServerState {
    /** Seed file, relative to the working directory (the project root); system property "stub.seed" overrides. */
    public static final String SEED_PATH = "stubs/server/seed.json";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject tables;
    private long nextId = 100000;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Set<String> captchaCodes = new HashSet<>();
    /** "mobile|randomStr" -> SMS code. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Request.Upload> files = new HashMap<>();

    public ServerState(JsonObject tables) {
        this.tables = tables;
    }

    /**
     * Reads the seed file and, beside it, each area's "seed-*.json" (their tables are added to the seed's);
     * falls back to "/seed.json" on the class path.
     */
    public static ServerState load() {
        Path path = Paths.get(System.getProperty("stub.seed", SEED_PATH));
        try {
            if (Files.exists(path)) {
                JsonObject tables;
                try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    tables = JsonParser.parseReader(in).getAsJsonObject();
                }
                Path dir = path.toAbsolutePath().getParent();
                try (java.util.stream.Stream<Path> areas = Files.list(dir)) {
                    for (Path area : (Iterable<Path>) areas.filter(p -> p.getFileName().toString().matches("seed-.+\\.json")).sorted()::iterator) {
                        try (Reader in = Files.newBufferedReader(area, StandardCharsets.UTF_8)) {
                            for (Map.Entry<String, JsonElement> t : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                                if (tables.has(t.getKey()) && tables.get(t.getKey()).isJsonArray() && t.getValue().isJsonArray()) {
                                    tables.getAsJsonArray(t.getKey()).addAll(t.getValue().getAsJsonArray());
                                } else {
                                    tables.add(t.getKey(), t.getValue());
                                }
                            }
                        }
                    }
                }
                return new ServerState(tables);
            }
            InputStream res = ServerState.class.getResourceAsStream("/seed.json");
            if (res != null) {
                try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
                    return new ServerState(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + path.toAbsolutePath(), e);
        }
        throw new IllegalStateException("seed not found: " + path.toAbsolutePath());
    }

    /** A table of the seed (created empty when the seed has none). */
    public synchronized JsonArray table(String name) {
        JsonElement t = tables.get(name);
        if (t == null || !t.isJsonArray()) {
            t = new JsonArray();
            tables.add(name, t);
        }
        return t.getAsJsonArray();
    }

    /** A new record id; ids issued here start at 100000, so seed ids stay below that. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public static String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts and tokens

    public synchronized JsonObject findAccount(String mobile) {
        if (mobile == null) {
            return null;
        }
        for (JsonElement e : table("accounts")) {
            JsonObject account = e.getAsJsonObject();
            JsonElement m = account.getAsJsonObject("user").get("mobile");
            if (m != null && mobile.equals(m.getAsString())) {
                return account;
            }
        }
        return null;
    }

    public synchronized String issueToken(JsonObject account) {
        String token = randomHex(32);
        tokens.put(token, account);
        return token;
    }

    public synchronized JsonObject accountByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    // ---------------------------------------------------------------- captcha and SMS codes

    public synchronized String issueCaptcha() {
        String code = randomHex(16);
        captchaCodes.add(code);
        return code;
    }

    /** True when the code was issued and not used yet; it is used up by this call. */
    public synchronized boolean useCaptcha(String code) {
        return code != null && captchaCodes.remove(code);
    }

    public synchronized String issueSms(String mobile, String randomStr) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile + "|" + randomStr, code);
        lastSms.put(mobile, code);
        return code;
    }

    /** True when the code matches the last one sent for (mobile, randomStr); a match uses it up. */
    public synchronized boolean useSms(String mobile, String randomStr, String code) {
        String key = mobile + "|" + (randomStr == null ? "" : randomStr);
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    // ---------------------------------------------------------------- uploaded files

    /** Keeps the file and returns its name under /files/. */
    public synchronized String putFile(Request.Upload upload) {
        String ext = "";
        String fileName = upload.fileName == null ? "" : upload.fileName;
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1 && fileName.substring(dot + 1).matches("[A-Za-z0-9]{1,8}")) {
            ext = fileName.substring(dot);
        }
        String name = randomHex(16) + ext;
        files.put(name, upload);
        return name;
    }

    public synchronized Request.Upload getFile(String name) {
        return files.get(name);
    }

    // ---------------------------------------------------------------- helpers shared by the handlers

    /** The field as a string; "" when the record is null or the field is missing or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The first record of the table whose field (as {@link #str}) equals value, or null. */
    public static JsonObject find(JsonArray table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : table) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The number in s, or null when s is null, blank or not a number. */
    public static BigDecimal decimal(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
