/*
 * One form field; STSSAggHttpUtils builds these from the params map.
 */
package com.valtevik.sdk.utils.http;

public interface NameValuePair {

    String getName();

    String getValue();
}
