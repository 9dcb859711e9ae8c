/*
 * Converts between string maps and JSON text and builds the MD5 request signature used by the HTTP
 * helpers. map2string turns a map into one JSON object and embeds values that parse as JSON arrays
 * or objects. jsonObjectToMap goes the other way and flattens each value to a string. Signing
 * takes two calls: sortMap orders the keys ascending, then reqDataMD5 joins them in that iteration
 * order with the app key and hashes the result, so a stable signature needs both steps.
 */
package com.valtevik.sdk.utils;

import com.valtevik.sdk.constant.STSSConstants;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * json转换工具类
 */
public class STSSAggJsonUtils {

    /**
     * 将Map转换为Json格式字符串
     */
    public static String map2string(Map<String, String> map) {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, String> item : map.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            // Null values are dropped, so the key is absent from the JSON rather than mapped to
            // null.
            if (value == null) {
                continue;
            }
            try {
                // A value that starts and ends like a JSON array or object is put as one. One that
                // fails to parse is logged and kept as plain text.
                String text = value.trim();
                JSONTokener tokener = new JSONTokener(text);
                if (text.startsWith("[") && text.endsWith("]")) {
                    // Example: "[1,2]" is stored as a JSON array, and {"a":1} as a nested object,
                    // giving {"k":{"a":1}} rather than a quoted string.
                    object.put(key, new JSONArray(tokener));
                } else if (text.startsWith("{") && text.endsWith("}")) {
                    object.put(key, new JSONObject(tokener));
                } else {
                    object.put(key, value);
                }
                if (tokener.more()) {
                    // The parser stops after the first JSON value; with text left over, such as
                    // "[VIP] Hero [S1]", the whole value is plain text.
                    object.put(key, value);
                }
            } catch (Exception e) {
                STSSAggLog.eLog(e.getMessage());
                // Fallback to plain text; if this put also fails, the error is only logged and the
                // key is left out.
                try {
                    object.put(key, value);
                } catch (JSONException ex) {
                    STSSAggLog.eLog(ex.getMessage());
                }
            }
        }
        return object.toString();
    }

    /**
     * 对Map根据key的acill值进行升序排序
     */
    public static Map<String, String> sortMap(Map<String, String> map) {
        // Null or empty input yields null, not an empty map.
        if (map != null && !map.isEmpty()) {
            TreeMap<String, String> sortMap = new TreeMap<>(
                    new Comparator<String>() {
                        @Override
                        public int compare(String key1, String key2) {
                            // Plain String.compareTo, which orders by UTF-16 code units, so "B"
                            // sorts before "a".
                            return key1.compareTo(key2);
                        }
                    });
            sortMap.putAll(map);
            return sortMap;
        }
        return null;
    }

    /**
     * 按Map的遍历顺序拼接参数并附加appKey，取MD5作为请求签名
     */
    public static String reqDataMD5(Map<String, String> map) {
        Set<String> set = map.keySet();
        StringBuilder builder = new StringBuilder();
        // The string follows the map's iteration order, which is why callers pass the TreeMap from
        // sortMap. Example: {a=1, b=2} gives "a=1&b=2&key=" followed by the app key, and a null
        // value is appended as the text null.
        for (String key : set) {
            builder.append(key).append("=").append(map.get(key)).append("&");
        }
        builder.append("key=").append(STSSConstants.sdkParams.getAppKey());
        STSSAggLog.dLog(STSSAggJsonUtils.class.toString(), "签名原串：" + builder.toString());
        // The MD5 hex digest is lowercased so it matches lowercase signatures.
        return EncryptUtils.md5(builder.toString()).toLowerCase();
    }

    //获取参数中的签名
    public static String getSign(String key, String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            // A missing key yields the empty string; malformed JSON is rethrown as an unchecked
            // exception.
            return object.has(key) ? object.getString(key) : "";
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    public static HashMap<String, String> jsonObjectToMap(JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        // 遍历JSONObject
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // If get throws, value stays null and the key is stored with the text "null".
            Object value = null;
            try {
                value = jsonObject.get(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String valueString = valueToString(value);
            map.put(key, valueString);
        }
        return map;
    }

    /**
     * Both a failed read and JSONObject.NULL come out as the text "null".
     */
    private static String valueToString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof JSONObject) {
            // Nested objects are flattened recursively and rendered in HashMap form, so
            // {"x":{"a":1}} maps x to "{a=1}", which is no longer JSON; arrays keep their JSON
            // text.
            return jsonObjectToMap((JSONObject) value).toString();
        }
        if (value instanceof JSONArray) {
            return value.toString();
        }
        return value.toString();
    }
}
