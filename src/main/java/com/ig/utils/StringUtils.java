package com.ig.utils;

import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * String utils
 */

public class StringUtils {


    /**
     * Joins the elements of the iterable into a single String.
     *
     * @param iterable  the iterable to join, null returns null if the iterable is null.
     * @param separator the separator to use, can be null and represent a null separator.
     * @return the joined String, null if null iterator input.
     */
    @Nullable
    public static String joinIterable(final Iterable<?> iterable, String separator) {
        // A null iterable returns null, while an empty one returns "" through join.
        return (iterable == null) ?  null : join(iterable.iterator(), separator);
    }

    /**
     * Null gives "" rather than the text "null".
     */
    public static String asString(Object object) {
        return object == null ? "" : object.toString();
    }

    public static String normalize(String s) {
        return (s == null) ? "" : s;
    }

    /**
     * <p>Joins the elements of the provided {@code Iterator} into
     * a single String containing the provided elements.</p>
     *
     * <p>No delimiter is added before or after the list.
     * A {@code null} separator is the same as an empty String ("").</p>
     *
     * <p>Note that the separator, if any, will be added between elements.</p>
     *
     * @param iterator  the {@code Iterator} of values to join together
     * @param separator the separator character to use, null treated as ""
     * @return the joined String, {@code null} if null iterator input
     */
    @Nullable
    public static String join(final Iterator<?> iterator, final String separator) {

        // handle null, zero and one elements before building a buffer
        if (iterator == null) {
            return null;
        }
        // No elements gives "", not null.
        if (!iterator.hasNext()) {
            return "";
        }
        final Object first = iterator.next();
        // A lone null element also yields "".
        if (!iterator.hasNext()) {
            return asString(first); // handle single value
        }

        // two or more elements
        final StringBuilder buf = new StringBuilder(256);
        // Null elements add no text but keep their separators. For example, [a, null, b] with ","
        // gives "a,,b".
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            // A null separator joins the elements with nothing between them.
            if (separator != null) {
                buf.append(separator);
            }
            final Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

    /**
     * <p>Checks if a CharSequence is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * isBlank(null)      = true
     * isBlank("")        = true
     * isBlank(" ")       = true
     * isBlank("bob")     = false
     * isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty or whitespace
     */
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>Checks if CharSequence contains a search character.</p>
     *
     * <pre>
     * StringUtils.containsChar(null, '*')     = false
     * StringUtils.containsChar("", *)         = false
     * StringUtils.containsChar("*", '*')      = true
     * StringUtils.containsChar("*a*", '*')      = true
     * </pre>
     *
     * @param seq   the CharSequence to check, may be null
     * @param searchChar the character to find
     * @return true if the CharSequence contains the search character,
     *  false if not or {@code null} string input
     */
    public static boolean containsChar(final CharSequence seq, final int searchChar) {
        if (isEmpty(seq)) {
            return false;
        }
        return CharSequenceUtils.indexOfChar(seq, searchChar, 0) >= 0;
    }

    /**
     * <p>Compares two CharSequences, returning {@code true} if they represent
     * equal sequences of characters.</p>
     *
     * <p>{@code null}s are handled without exceptions. Two {@code null}
     * references are considered to be equal. The comparison is case sensitive.</p>
     *
     * <pre>
     * StringUtils.isEqualSequence(null, null)   = true
     * StringUtils.isEqualSequence(null, "abc")  = false
     * StringUtils.isEqualSequence("abc", null)  = false
     * StringUtils.isEqualSequence("abc", "abc") = true
     * StringUtils.isEqualSequence("abc", "ABC") = false
     * </pre>
     *
     * @see Object#equals(Object)
     *
     * @param cs1  the first CharSequence, may be {@code null}
     * @param cs2  the second CharSequence, may be {@code null}
     * @return {@code true} if the CharSequences are equal (case-sensitive), or both {@code null}
     */
    public static boolean isEqualSequence(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        // Two Strings compare with equals. Other CharSequence types are compared char by char
        // below.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        // Passing the longer length makes regionMatches fail its fit check whenever the lengths
        // differ, so "ab" and "abc" are unequal.
        return CharSequenceUtils.regionMatches(cs1, false, 0, cs2, 0, Math.max(cs1.length(), cs2.length()));
    }

    /**
     * <p>Checks if the String contains the given substring.</p>
     *
     * <p>{@code null} inputs return {@code false}.</p>
     *
     * @param string     the String, may be {@code null}
     * @param substring  the substring, may be {@code null}
     * @return {@code true} if the String contains the substring (case-sensitive)
     */
    public static boolean containsString(final String  string, final String substring) {
        // An empty substring matches any non-null string, since indexOf of "" at 0 is 0.
        return string != null && substring != null &&
                CharSequenceUtils.indexOfSequence(string, substring, 0) >= 0;
    }

    /**
     * <p>Checks if any of the CharSequences are whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isAnyBlank(null)             = true
     * StringUtils.isAnyBlank(null, "foo")      = true
     * StringUtils.isAnyBlank(null, null)       = true
     * StringUtils.isAnyBlank("", "bar")        = true
     * StringUtils.isAnyBlank("bob", "")        = true
     * StringUtils.isAnyBlank("  bob  ", null)  = true
     * StringUtils.isAnyBlank(" ", "bar")       = true
     * StringUtils.isAnyBlank(new String[] {})  = true
     * StringUtils.isAnyBlank(new String[]{""}) = true
     * StringUtils.isAnyBlank("foo", "bar")     = false
     * </pre>
     *
     * @param css  the CharSequences to check, may be null or empty
     * @return {@code true} if any of the CharSequences are null, empty or whitespace
     */
    public static boolean isAnyBlank(final CharSequence... css) {
        // A null or zero-length array counts as blank, so isNoneBlank returns false for it.
        if (ArrayUtils.isEmpty(css)) {
            return true;
        }
        for (final CharSequence cs : css) {
            if (isBlank(cs)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the longest string when split by delimiter
     * @param input - String which needs to be splitted
     * @param delimiter, with which the string needs to be splitted
     * @return Longest split part, the input if every part is empty, or an empty string
     * for a blank input or an empty delimiter
     */
    public static String longestSplitPart(String input, String delimiter) {
        String longestLine = "";
        // Returning early means split never receives an empty delimiter.
        if (isBlank(input) || isEmpty(delimiter)) return "";
        // split treats delimiter as a regular expression and drops trailing empty parts. For
        // example, "ab,cde,f" with "," gives "cde".
        String[] lines = input.split(delimiter);
        for (String line: lines) {
            // The strict comparison keeps the first of several equally long parts.
            if (line.length() > longestLine.length()) {
                longestLine = line;
            }
        }
        // This is reached when every part is empty, for example ",," with ",", where split returns
        // no parts. The whole input is returned then.
        if (isEmpty(longestLine)) {
            longestLine = input;
        }
        return longestLine;
    }

    /**
     * <p>Checks if a CharSequence is empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = false
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * <p>It does not trim the CharSequence.
     * That functionality is available in isBlank().</p>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * <p>Checks if none of the CharSequences are whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isNoneBlank(null)      = false
     * StringUtils.isNoneBlank(null, "foo")      = false
     * StringUtils.isNoneBlank(null, null)        = false
     * StringUtils.isNoneBlank("", "bar")         = false
     * StringUtils.isNoneBlank("bob", "")         = false
     * StringUtils.isNoneBlank("  bob  ", null)   = false
     * StringUtils.isNoneBlank(" ", "bar")        = false
     * StringUtils.isNoneBlank(new String[] {})   = false
     * StringUtils.isNoneBlank(new String[]{""})  = false
     * StringUtils.isNoneBlank("foo", "bar")      = true
     * </pre>
     *
     * @param css  the CharSequences to check, may be null or empty
     * @return {@code true} if none of the CharSequences are null, empty or whitespace
     */
    public static boolean isNoneBlank(final CharSequence... css) {
        return !isAnyBlank(css);
    }

    /**
     * <p>Strips any of a set of characters from the start and end of a String.
     * This is similar to {@link String#trim()} but allows the characters
     * to be stripped to be controlled.</p>
     *
     * <p>A {@code null} input String returns {@code null}.
     * An empty string ("") input returns the empty string.</p>
     *
     * <p>If the stripChars String is {@code null}, whitespace is
     * stripped as defined by {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtils.strip(null, *)          = null
     * StringUtils.strip("", *)            = ""
     * StringUtils.strip("abc", null)      = "abc"
     * StringUtils.strip("  abc", null)    = "abc"
     * StringUtils.strip("abc  ", null)    = "abc"
     * StringUtils.strip(" abc ", null)    = "abc"
     * StringUtils.strip("  abcyx", "xyz") = "  abc"
     * </pre>
     *
     * @param str  the String to remove characters from, may be null
     * @param stripChars  the characters to remove, null treated as whitespace
     * @return the stripped String, {@code null} if null String input
     */
    @Nullable
    public static String strip(final String str, final String stripChars) {
        if (isEmpty(str)) {
            return str;
        }
        // The start is stripped before the end, and both use the same stripChars rule, with null
        // meaning whitespace.
        return stripEnd(stripStart(str, stripChars), stripChars);
    }

    /**
     * <p>Checks if a CharSequence is not empty (""), not null and not whitespace only.</p>
     *
     * <pre>
     * StringUtils.isNotBlank(null)      = false
     * StringUtils.isNotBlank("")        = false
     * StringUtils.isNotBlank(" ")       = false
     * StringUtils.isNotBlank("bob")     = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is not empty and not null and not whitespace
     */
    public static boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * <p>Strips any of a set of characters from the end of a String.</p>
     *
     * <p>A {@code null} input String returns {@code null}.
     * An empty string ("") input returns the empty string.</p>
     *
     * <p>If the stripChars String is {@code null}, whitespace is
     * stripped as defined by {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtils.stripEnd(null, *)          = null
     * StringUtils.stripEnd("", *)            = ""
     * StringUtils.stripEnd("abc", "")        = "abc"
     * StringUtils.stripEnd("abc", null)      = "abc"
     * StringUtils.stripEnd("  abc", null)    = "  abc"
     * StringUtils.stripEnd("abc  ", null)    = "abc"
     * StringUtils.stripEnd(" abc ", null)    = " abc"
     * StringUtils.stripEnd("  abcyx", "xyz") = "  abc"
     * StringUtils.stripEnd("120.00", ".0")   = "12"
     * </pre>
     *
     * @param str  the String to remove characters from, may be null
     * @param stripChars a set of characters to remove, null treated as whitespace
     * @return the stripped String, {@code null} if null String input
     */
    @Nullable
    public static String stripEnd(final String str, final String stripChars) {
        int end;
        // end starts at the full length and moves left past each stripped character.
        if (str == null || (end = str.length()) == 0) {
            return str;
        }

        if (stripChars == null) {
            while (end != 0 && Character.isWhitespace(str.charAt(end - 1))) {
                end--;
            }
        } else if (stripChars.isEmpty()) {
            return str;
        } else {
            // stripChars is a set of characters, not a suffix. Any trailing char found in it is
            // removed, in any order.
            while (end != 0 && stripChars.indexOf(str.charAt(end - 1)) != -1) {
                end--;
            }
        }
        // end can reach 0, giving "" when every character was stripped.
        return str.substring(0, end);
    }

    /**
     * <p>Checks if a CharSequence is not empty ("") and not null.</p>
     *
     * <pre>
     * StringUtils.isNotEmpty(null)      = false
     * StringUtils.isNotEmpty("")        = false
     * StringUtils.isNotEmpty(" ")       = true
     * StringUtils.isNotEmpty("bob")     = true
     * StringUtils.isNotEmpty("  bob  ") = true
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is not empty and not null
     */
    public static boolean isNotEmpty(final CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * True when every given CharSequence is neither null nor empty; a null or empty array gives
     * false.
     */
    public static boolean isNoneEmpty(final CharSequence... css) {
        if (ArrayUtils.isEmpty(css)) {
            return false;
        }
        for (final CharSequence cs : css) {
            if (isEmpty(cs)) {
                return false;
            }
        }
        return true;
    }

    public static String concat(final String first, final String second) {
        return first + second;
    }

    /**
     * <p>Strips any of a set of characters from the start of a String.</p>
     *
     * <p>A {@code null} input String returns {@code null}.
     * An empty string ("") input returns the empty string.</p>
     *
     * <p>If the stripChars String is {@code null}, whitespace is
     * stripped as defined by {@link Character#isWhitespace(char)}.</p>
     *
     * <pre>
     * StringUtils.stripStart(null, *)          = null
     * StringUtils.stripStart("", *)            = ""
     * StringUtils.stripStart("abc", "")        = "abc"
     * StringUtils.stripStart("abc", null)      = "abc"
     * StringUtils.stripStart("  abc", null)    = "abc"
     * StringUtils.stripStart("abc  ", null)    = "abc  "
     * StringUtils.stripStart(" abc ", null)    = "abc "
     * StringUtils.stripStart("yxabc  ", "xyz") = "abc  "
     * </pre>
     *
     * @param str  the String to remove characters from, may be null
     * @param stripChars  the characters to remove, null treated as whitespace
     * @return the stripped String, {@code null} if null String input
     */
    @Nullable
    public static String stripStart(final String str, final String stripChars) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return str;
        }
        // start moves right past each stripped character and can reach strLen.
        int start = 0;
        if (stripChars == null) {
            while (start != strLen && Character.isWhitespace(str.charAt(start))) {
                start++;
            }
        } else if (stripChars.isEmpty()) {
            // An empty set strips nothing, so the original string is returned.
            return str;
        } else {
            // Any leading char found in stripChars is removed, whatever order the set lists them
            // in.
            while (start != strLen && stripChars.indexOf(str.charAt(start)) != -1) {
                start++;
            }
        }
        // When every character was stripped, start equals strLen and the result is "".
        return str.substring(start);
    }
}
