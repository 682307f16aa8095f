/*
 * Builds a request signature from a parameter map and a secret key. Sorting the keys makes the
 * result the same whatever order the map iterates in.
 */
package com.dd2007.app.shengyijing.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

/**
 * 请求签名：参数按键名升序排列，跳过空值和 sign，拼成 "k1=v1&k2=v2&key=密钥" 后取 MD5（大写十六进制）。
 */
public class SignUtils {

    private SignUtils() {
    }

    public static String generateSignature(Map<String, String> data, String key) {
        String[] keys = data.keySet().toArray(new String[0]);
        // Natural String order compares UTF-16 code units, so "B" sorts before "a".
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            if ("sign".equals(k)) {
                continue;
            }
            String value = data.get(k);
            // Blank values are skipped and kept values are trimmed, so {a=" 1 ", b=""} signs
            // "a=1&key=" followed by the key.
            if (value == null || value.trim().length() == 0) {
                continue;
            }
            sb.append(k).append("=").append(value.trim()).append("&");
        }
        // The key is always appended last, even when no parameter was kept.
        sb.append("key=").append(key);
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so each byte prints as exactly two
                // uppercase hex digits.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
