package com.valtevik.sdk.utils.http;

/**
 * Receives a RequestTask's reply body on the UI thread, or null when there was none.
 */
public interface ReqResult {

    void requestResult(String result);
}
