/*
 * Sends one blocking form POST with HttpURLConnection and returns the reply text. I/O failures and
 * non-200 replies are logged and returned as null.
 */
package com.valtevik.sdk.utils.http;

import com.valtevik.sdk.utils.STSSAggLog;
import com.valtevik.sdk.utils.URLEncodedUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class STSSAggHttpUtils {

    /**
     * Posts the params as a form body and returns the reply body, or null when the request fails
     * or the status is not 200. Blocks, so it runs off the main thread (RequestTask).
     */
    public static String httpPost(String url, Map<String, String> params) {
        // Pairs follow the map's iteration order, so a HashMap gives no fixed field order in the
        // body.
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Allows 5000 ms each for connecting and for waiting on data. A timeout is an
            // IOException and ends in null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(URLEncodedUtils.format(pairs, "UTF-8").getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as success, so 201 or 204 also return null. getResponseCode caches
            // the status, so calling it again does not resend the request.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                STSSAggLog.eLog("STSSAggHttpUtils", "HTTP Error: " + conn.getResponseCode());
                return null;
            }
            try (InputStream is = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                // Chunks are collected as raw bytes and decoded once at the end, so a UTF-8
                // character split across two reads stays intact.
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            // Also covers a malformed url, because MalformedURLException is an IOException.
            STSSAggLog.eLog("STSSAggHttpUtils", "httpPost failed: " + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
