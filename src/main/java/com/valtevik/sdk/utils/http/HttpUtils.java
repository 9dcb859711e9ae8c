/*
 * Runs HTTP requests on a shared pool of five background threads and delivers results on the main
 * thread through HttpCallback. request builds a form-encoded body, or a query string for GET, and
 * opens an HttpURLConnection with 5-second connect and read timeouts. It reads the reply as a JSON
 * envelope: code 1 succeeds with the data object or msg. Any other code, a non-200 status or any
 * exception fails with a message. The class is a lazily created singleton, so every caller shares
 * the pool and the main-thread handler.
 */
package com.valtevik.sdk.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.valtevik.sdk.utils.STSSAggLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class HttpUtils {
    private static final String TAG ="HttpUtils";
    private static final int CONNECT_TIMEOUT = 5000;  // 连接超时（毫秒）
    private static final int READ_TIMEOUT = 5000;     // 读取超时（毫秒）
    private static final String DEFAULT_ENCODING = "UTF-8"; // 默认编码

    private final ExecutorService mExecutorService;
    private final Handler mHandler;

    /**
     * volatile, so the double-checked getInstance publishes a fully built instance.
     */
    private static volatile HttpUtils INSTANCE;

    private HttpUtils() {
        // At most five requests run at once; further ones wait in the executor queue.
        mExecutorService = Executors.newFixedThreadPool(5);
        // The handler is bound to the main looper, so callbacks may touch UI.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static HttpUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpUtils();
                }
            }
        }
        return INSTANCE;
    }

    // POST请求
    public void post(String url, Map<String, String> postData, HttpCallback callback) {
        request("POST", url, postData, callback);
    }

    private void request(final String method, final String urlStr,
                         final Map<String, String> params, final HttpCallback callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String effectiveUrl = urlStr;
                    // GET sends the parameters in the URL, e.g. {a=1} gives url?a=1.
                    if ("GET".equals(method) && params != null) {
                        effectiveUrl += "?" + buildParams(params);
                    }

                    URL url = new URL(effectiveUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(CONNECT_TIMEOUT);
                    conn.setReadTimeout(READ_TIMEOUT);

                    // POST请求需要写入参数
                    if ("POST".equals(method) && params != null) {
                        // Enables a request body; this must be set before getOutputStream is
                        // called.
                        conn.setDoOutput(true);
                        String postData = buildParams(params);
                        STSSAggLog.dLog(TAG,"postData: "+postData);
                        OutputStream os = null;
                        try {
                            os = conn.getOutputStream();
                            // The body is the UTF-8 bytes of the already URL-encoded form string.
                            os.write(postData.getBytes(DEFAULT_ENCODING));
                        } finally {
                            if (os != null) {
                                os.close();
                            }
                        }
                    }

                    int responseCode = conn.getResponseCode();
                    STSSAggLog.dLog(TAG,"responseCode: "+responseCode);
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        String result = readStream(conn.getInputStream());

                        JSONObject jsonObject = new JSONObject(result);


                        // Envelope rule: code 1 means success. getInt throws if code is missing or
                        // not numeric, and that reaches the catch below as a failure.
                        if (jsonObject.getInt("code")==1){

                            // The success payload is the data object's JSON text, or the msg text
                            // when there is no data, so callers must handle both. A data value
                            // that is not an object throws and becomes a failure.
                            if (jsonObject.has("data")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                notifySuccess(callback, object.toString());
                            }else{
                                String msg= jsonObject.getString("msg");
                                notifySuccess(callback, msg);
                            }

                        }else{
                            String msg= jsonObject.getString("msg");
                            notifyFailure(callback, msg);
                        }


                    } else {
                        notifyFailure(callback, "HTTP Error: " + responseCode);
                    }
                } catch (Exception e) {
                    // getMessage can be null, so onFailure may receive null.
                    notifyFailure(callback, e.getMessage());
                } finally {
                    if (conn != null) {
                        // Disconnect runs on every path, success or failure.
                        conn.disconnect();
                    }
                }
            }
        });
    }

    // 构建请求参数
    private String buildParams(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys and values are encoded with URLEncoder, so {q="a b"} gives q=a+b. A null value
            // makes encode throw, which fails the whole request.
            sb.append(URLEncoder.encode(entry.getKey(), DEFAULT_ENCODING))
                    .append("=")
                    .append(URLEncoder.encode(entry.getValue(), DEFAULT_ENCODING))
                    .append("&");
        }
        if (sb.length() > 0) {
            // 移除最后一个"&"
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    // 读取输入流
    private String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder result = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines are joined with no separator, so line breaks in the body are dropped. The
            // reader uses the platform default charset.
            result.append(line);
        }
        reader.close();
        return result.toString();
    }

    // 在主线程通知成功结果
    private void notifySuccess(final HttpCallback callback, final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    // 在主线程通知失败结果
    private void notifyFailure(final HttpCallback callback, final String error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    // 回调接口
    public interface HttpCallback {
        void onSuccess(String result);
        void onFailure(String error);
    }
}
