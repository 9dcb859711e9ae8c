/*
 * Holds the target address and form fields for one RequestTask; STSSAggSdk fills in both.
 */
package com.valtevik.sdk.utils.http;

import java.util.Map;

public class RequestParams {

    public String reqAddress;

    public Map<String, String> params;
}
