/*
 * Hash and equality helpers used by BasicNameValuePair: null-safe equality, and a hash step of
 * seed*37 + hash in which null counts as 0.
 */
package com.valtevik.sdk.utils.http;

import java.util.Objects;

public class LangUtils {

    public static int hashCode(final int seed, final Object obj) {
        return hashCode(seed, obj != null ? obj.hashCode() : 0);
    }

    public static boolean equals(final Object obj1, final Object obj2){
        return Objects.equals(obj1, obj2);
    }

    public static int hashCode(final int seed, final int hashcode) {
        return seed * 37 + hashcode;
    }
}
