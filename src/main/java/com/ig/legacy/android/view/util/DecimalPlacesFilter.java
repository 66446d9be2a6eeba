/*
 * Limits how many digits the user may type after the '.' in an Android text field. For each edit,
 * filter() builds the text as it would look after the edit and checks it with
 * isWithinDecimalPlaces(). If the check fails, the edit is cancelled by returning the replaced
 * slice of dest.
 */
package com.ig.legacy.android.view.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.ig.utils.StringUtils;

public class DecimalPlacesFilter implements InputFilter {

    /**
     * The default of -1 turns the limit off, because isWithinDecimalPlaces accepts any negative
     * limit.
     */
    private int maxDecimalPlaces = -1;

    private String truncateToDecimalPlaces(String str, int start) {
        int indexOfPoint = str.indexOf('.');
        if (indexOfPoint >= 0) {
            return str.substring(start, indexOfPoint + maxDecimalPlaces + 1);
        }
        return null;
    }

    private boolean isWithinDecimalPlaces(String str) {
        int indexOfPoint = str.indexOf('.');
        // With a limit of 2, "1.234" has 5 - 1 - 1 = 3 digits after the point, so it fails.
        return indexOfPoint < 0 || maxDecimalPlaces < 0 || str.length() - 1 - indexOfPoint <= maxDecimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String newText = source.toString();
        String replacedText = dest.toString();

        String whatItShouldBe = replacedText.substring(0, dstart) + newText.substring(start, end) + replacedText.substring(dend);

        // An empty source means a deletion, and deletions are always accepted.
        if (StringUtils.isEmpty(whatItShouldBe)
                || newText.substring(start, end).length() == 0
                || isWithinDecimalPlaces(whatItShouldBe)) {
            return null;

        } else {
            if (StringUtils.isNotEmpty(replacedText)) {
                // This returns the text being replaced, so the field keeps its old content. For
                // example, typing "4" at the end of "1.23" returns "", and nothing is inserted.
                return replacedText.substring(dstart, dend);
            } else if (StringUtils.isNotEmpty(newText)) {
                // With empty dest the source is cut to the allowed digits; a source with no '.'
                // yields null, which accepts it unchanged.
                return truncateToDecimalPlaces(newText, start);
            } else {
                return null;
            }
        }
    }

    public void setMaxDecimalPlaces(int maxDecimalPlaces) {
        this.maxDecimalPlaces = maxDecimalPlaces;
    }
}
