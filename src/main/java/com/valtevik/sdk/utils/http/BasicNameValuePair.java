/*
 * Immutable name/value pair with value-based equality, used as one request parameter; the value
 * may be null.
 */
package com.valtevik.sdk.utils.http;

import java.io.Serializable;

public class BasicNameValuePair implements NameValuePair, Cloneable, Serializable {

    private final String name;

    private final String value;

    public BasicNameValuePair(String paramName, String value) {
        this.name = Args.notNull(paramName, "Name");
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String toString() {
        // A null value prints as the bare name, e.g. "flag".
        if (this.value == null) {
            return this.name;
        }
        // The capacity is sized exactly for the name, '=' and the value.
        int len = this.name.length() + 1 + this.value.length();
        return new StringBuilder(len).
                append(this.name).
                append("=").
                append(this.value).
                toString();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BasicNameValuePair)) {
            return false;
        }
        BasicNameValuePair that = (BasicNameValuePair) object;
        // Names are compared directly and values with a null-safe check, so two pairs with the
        // same name and null values are equal.
        return this.name.equals(that.name) &&
                LangUtils.equals(this.value, that.value);
    }

    public int hashCode() {
        // The hash is (17*37 + name hash)*37 + value hash, with 0 for a null value, which keeps it
        // consistent with equals.
        int hash = 17;
        hash = LangUtils.hashCode(hash, this.name);
        hash = LangUtils.hashCode(hash, this.value);
        return hash;
    }

    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; both fields are final Strings, so the copy shares them.
        return super.clone();
    }

}
