/*
 * notNull returns its argument for inline use, and throws IllegalArgumentException naming the
 * argument when it is null.
 */
package com.valtevik.sdk.utils.http;

public class Args {

    public static <T> T notNull(final T argument, final String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
