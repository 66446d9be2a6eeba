/*
 * Scans the text once, replacing each "&name;" that entity recognises and copying every other
 * character unchanged.
 */
package com.ig.legacy.utils.core;

/**
 * Turns HTML character references in text back into characters, e.g. "S&amp;P" into "S&P".
 */
public final class StringEscapeUtils {

    private StringEscapeUtils() {
    }

    public static String unescape(String text) {
        // Text without any '&' comes back as the same instance; null returns null.
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder result = new StringBuilder(text.length());
        int index = 0;
        while (index < text.length()) {
            char c = text.charAt(index);
            int end = c == '&' ? text.indexOf(';', index) : -1;
            // A '&' with no later ';', or with an unknown name, is copied literally and scanning
            // resumes at the next character, so "a&b;c" stays as it is.
            String replacement = end > index ? entity(text.substring(index + 1, end)) : null;
            if (replacement != null) {
                result.append(replacement);
                index = end + 1;
            } else {
                result.append(c);
                index++;
            }
        }
        return result.toString();
    }

    private static String entity(String name) {
        // Names are case-sensitive, so "AMP" is not decoded.
        switch (name) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return "\u00a0";
            default:
                break;
        }
        if (name.length() > 1 && name.charAt(0) == '#') {
            try {
                boolean hex = name.charAt(1) == 'x' || name.charAt(1) == 'X';
                // "#65" is read as decimal and "#x41" as hex; both give code point 65, which is
                // "A".
                int codePoint = hex ? Integer.parseInt(name.substring(2), 16) : Integer.parseInt(name.substring(1));
                return new String(Character.toChars(codePoint));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
