/*
 * Form-encodes a list of name/value pairs into a string such as name=value&other=x. Each name and
 * value is encoded to bytes in the given charset, or UTF-8 when none is given. Each byte is then
 * copied, turned into '+' for a space, or written as a percent escape.
 */
package com.valtevik.sdk.utils;

import com.valtevik.sdk.utils.http.NameValuePair;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.List;

public class URLEncodedUtils {

    /**
     * Indexed by byte value 0-255; a set bit means that byte is copied unescaped.
     */
    private static final BitSet URLENCODER = new BitSet(256);

    public static String format(final List <? extends NameValuePair> parameters, final String charset) {
        return format(parameters, '&', charset);
    }

    public static String format(
            final List <? extends NameValuePair> parameters,
            final char parameterSeparator,
            final String charset) {
        final StringBuilder result = new StringBuilder();
        for (final NameValuePair parameter : parameters) {
            final String encodedName = encodeFormFields(parameter.getName(), charset);
            final String encodedValue = encodeFormFields(parameter.getValue(), charset);
            // The separator goes before every pair except the first, so there is no trailing
            // separator.
            if (result.length() > 0) {
                result.append(parameterSeparator);
            }
            result.append(encodedName);
            // A null value gives the bare name with no '=', e.g. "flag" rather than "flag=".
            if (encodedValue != null) {
                result.append("=");
                result.append(encodedValue);
            }
        }
        return result.toString();
    }

    private static String encodeFormFields(final String content, final String charset) {
        if (content == null) {
            return null;
        }
        return urlEncode(content, charset != null ? Charset.forName(charset) : StandardCharsets.UTF_8, URLENCODER, true);
    }

    private static String urlEncode(
            final String content,
            final Charset charset,
            final BitSet safeChars,
            final boolean blankAsPlus) {
        if (content == null) {
            return null;
        }
        final StringBuilder buf = new StringBuilder();
        final ByteBuffer bb = charset.encode(content);
        while (bb.hasRemaining()) {
            // Masking with 0xff turns the signed byte into 0-255 so it can index the bit set.
            final int b = bb.get() & 0xff;
            if (safeChars.get(b)) {
                buf.append((char) b);
            } else if (blankAsPlus && b == ' ') {
                buf.append('+');
            } else {
                // The escape is % plus two uppercase hex digits of the byte; e.g. byte 0xC3
                // becomes %C3 when it is not in the safe set.
                buf.append("%");
                char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
                char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
                buf.append(hex1);
                buf.append(hex2);
            }
        }
        return buf.toString();
    }
}
