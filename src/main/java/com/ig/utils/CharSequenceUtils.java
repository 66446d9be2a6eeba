package com.ig.utils;

import androidx.annotation.NonNull;

/**
 * Search and comparison helpers for {@link CharSequence}.
 */
public class CharSequenceUtils {

    /**
     * Used by the {@code indexOf(CharSequence)} methods as a green implementation of indexOfChar().
     * @param charSequence the character sequence to search
     * @param searchChar the char to search for
     * @param start the start index
     * @return the index where the search char was found, or -1
     */
    static int indexOfChar(@NonNull final CharSequence charSequence, final int searchChar, final int start) {
        // Both paths treat a negative start as 0 and return -1 when nothing matches.
        if (charSequence instanceof String) {
            return ((String) charSequence).indexOf(searchChar, start);
        }
        final int sz = charSequence.length();
        for (int i = start < 0 ? 0 : start; i < sz; i++) {
            if (charSequence.charAt(i) == searchChar) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Used by the {@code indexOf} methods as a green implementation of indexOfInternal().
     * @param searchIn searchIn the character sequence to search in
     * @param searchFor searchFor the character sequence to search for
     * @param startPos  the start position
     * @return the index where searchFor was found
     */
    static int indexOfSequence(@NonNull final CharSequence searchIn, @NonNull final CharSequence searchFor, final int startPos) {
        return searchIn.toString().indexOf(searchFor.toString(), startPos);
    }

    /**
     * Green implementation of regionMatches.
     *
     * @param cs the {@code CharSequence} to be processed
     * @param ignoreCase whether or not to be case insensitive
     * @param thisStart the index to start on the {@code cs} CharSequence
     * @param substring the {@code CharSequence} to be looked for
     * @param start the index to start on the {@code substring} CharSequence
     * @param length character length of the region
     * @return whether the region matched
     */
    static boolean regionMatches(@NonNull final CharSequence cs, final boolean ignoreCase, final int thisStart,
                                         @NonNull final CharSequence substring, final int start, final int length)    {
        // Strings can use the fast method
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;

        // These are the characters left after each offset. For example, cs of length 5 with
        // thisStart 2 leaves 3.
        final int srcLen = cs.length() - thisStart;
        final int otherLen = substring.length() - start;

        // Negative offsets or a negative length return false rather than throw, as
        // String.regionMatches does.
        if (thisStart < 0 || start < 0 || length < 0) {
            return false;
        }

        // Check for invalid parameters
        if (srcLen < length || otherLen < length) {
            return false;
        }

        while (tmpLen-- > 0)
        {
            final char c1 = cs.charAt(index1++);
            final char c2 = substring.charAt(index2++);

            if (c1 == c2) {
                continue;
            }

            if (!ignoreCase) {
                return false;
            }

            // The real same check as in String.regionMatches():
            final char u1 = Character.toUpperCase(c1);
            final char u2 = Character.toUpperCase(c2);
            if (u1 != u2 && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }

        return true;
    }

}
