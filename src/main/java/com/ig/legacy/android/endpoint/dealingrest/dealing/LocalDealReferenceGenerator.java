/*
 * Builds a short deal reference from an account id and a timestamp. generate turns the account id
 * into a digit string and appends the timestamp. toHumanReadable then parses that string as a
 * BigInteger and encodes it in base 32 using the alphabet below, dropping leading zero digits. If
 * parsing fails, the raw digit string is returned unchanged.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.StringUtils;

import java.math.BigInteger;

import javax.inject.Inject;

public class LocalDealReferenceGenerator {

    /**
     * Each character's index is its digit value, so 'A' is zero; the length must stay a power of
     * two for the mask in encode to act as a modulo.
     */
    private static final char[] alphabet = {  // 32 character alphabet, without 1, I, 0 or O
        'A', 'B','C','D','E','F','G','H','J','K','L','M','N',
        'P','Q','R','S','T','U','V','W','X','Y','Z',
        '2','3','4','5','6','7','8','9' };

    @Inject
    public LocalDealReferenceGenerator() {
    }

    /**
     * Drops leading 'A' characters, which are the zero digit; an all-'A' input, that is zero,
     * returns an empty string.
     */
    private String stripLeadingZeros(final  String deal) {
        for (int i = 0; i < deal.length(); i++) {
            if (deal.charAt(i) != alphabet[0]) {
                return deal.substring(i, deal.length());
            }
        }
        return "";
    }

    public String generate(final GenerateDealReferenceRequest req) {
        Long submitTime = req.getTimestamp();
        String accountId = req.getAccountId();

        // Throws IllegalArgumentException before any work if StringUtils.isEmpty reports the
        // account id empty.
        if (StringUtils.isEmpty(accountId)) {
            throw new IllegalArgumentException("Missing accountId!");
        }

        StringBuilder dealSb = new StringBuilder();

        for (int i = 0; i < accountId.length(); i++) {
            char ch = accountId.charAt(i);
            // Letters become their position in the alphabet as two digits.
            // Character.getNumericValue gives 10 for 'A' or 'a' and 35 for 'Z', so 'A' becomes 01
            // and 'Z' becomes 26. Digits and other characters are copied as they are.
            if (Character.isLetter(ch)) {
                int num = Character.getNumericValue(ch) - 9;
                String numStr = (num < 10) ? ("0" + num) : ("" + num);
                dealSb.append(numStr);
            } else {
                dealSb.append(ch);
            }
        }
        // Falls back to the current wall-clock millis when the request has no timestamp. Example:
        // accountId "AB1" with timestamp 5 gives "010215", which encodes to "K9H".
        dealSb.append(submitTime != null ? submitTime : System.currentTimeMillis());
        return toHumanReadable(dealSb.toString());
    }

    public String toHumanReadable(String text) {
        String deal = text;
        try {
            BigInteger original = new BigInteger(text);
            deal = encode(original);
            Log.debug("DEBUG", "toAlphaNumeric(): original: " + original + "; human readable: " + deal);
        } catch (NumberFormatException e) {
            Log.debug("ERROR", "The deal reference '" + text + "', could not be converted to its human readable deal reference.", e);
        }
        return deal;
    }

    /**
     * Fills 15 base-32 digits from the right, least significant first. Masking with 31 equals
     * taking the value mod 32 because the alphabet has 32 entries. Example: 33 gives thirteen 'A's
     * then "BB", which stripping reduces to "BB".
     */
    public String encode(BigInteger original) {
        char[] deal = new char[15];
        int digit;
        int i = deal.length;

        while (--i >= 0) {
            digit = original.intValue() & (alphabet.length-1);
            deal[i] = alphabet[digit];
            original = original.divide(BigInteger.valueOf(alphabet.length));
        }

        String dealStr = new String(deal);
        String humanReadable = stripLeadingZeros(dealStr);

        return humanReadable;
    }
}
