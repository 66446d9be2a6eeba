package com.ig.legacy.android.model.parser;

import com.ig.utils.StringUtils;
import com.ig.utils.Validate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser class that ensures market name added to Lightstreamer market view contains the same market
 * suffix ("[Portfolio]", "[Findeals]", etc.) as corresponding market name in the underlying storage
 * (e.g. Watchlists).
 *
 */
public final class LightstreamerMarketNameParser implements StringParser<String> {

  /**
   * Group 1 is the name, group 2 the single whitespace before the suffix, group 3 a bracketed
   * suffix that must end the string, e.g. "GBPJPY [Portfolio]".
   */
  private final static Pattern MARKET_NAME_PATTERN = Pattern.compile("(^.*)(\\s)(\\[[^\\]]*\\]$)");

  private final String marketName;

  /**
   * @param marketName
   *          - the Market name from DataAPI.
   */
  public LightstreamerMarketNameParser(final String marketName) {
    Validate.notNull(marketName);
    this.marketName = marketName;
  }

  /**
   * Returns an empty string when the field name has no trailing bracketed suffix.
   */
  private String extractMarketSuffix(final String fieldMarketName) {
    final Matcher fieldMatcher = MARKET_NAME_PATTERN.matcher(fieldMarketName);
    if (fieldMatcher.find()) {
      return fieldMatcher.group(3);
    }
    return "";
  }

  /**
   * @param fieldMarketName
   *          - name from Lightstreamer field.
   * @return full market title like 'GBPJPY 02-DEC10:00 [Portfolio]'
   */
  @Override
  public String parse(final String fieldMarketName) {
    final String fieldMarketSuffix = extractMarketSuffix(fieldMarketName);

    final Matcher marketNameMatcher = MARKET_NAME_PATTERN.matcher(marketName);
    final boolean hasSuffix = StringUtils.isNotEmpty(fieldMarketSuffix);
    // True only when the stored name itself ends in a suffix.
    final boolean suffixesMatch = marketNameMatcher.find();

    // With both suffixed, the stored suffix is swapped for the field's one. "EURUSD [Findeals]"
    // with field "X [Portfolio]" gives "EURUSD [Portfolio]".
    if (suffixesMatch && hasSuffix) {
      return marketNameMatcher.replaceAll("$1$2" + fieldMarketSuffix);
    } else if (suffixesMatch) {
      // Field has no suffix, so the stored suffix and its separating space are removed.
      return marketNameMatcher.replaceAll("$1");
    } else if (hasSuffix) {
      // Stored name has no suffix, so the field's suffix is appended after one space.
      return marketName + " " + fieldMarketSuffix;
    } else {
      return marketName;
    }
  }

}
