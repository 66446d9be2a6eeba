package com.zenmeria.android.markets.network.subscription;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Holds the compiled market-name pattern; compiling it once as a static avoids recompiling per
 * parse.
 */
public class LightstreamerMarketNameParser {

    // Matches a market name that ends in a bracketed suffix, e.g. "text [more-text]".
    private static final Pattern MARKET_NAME_REGEX = Pattern.compile("(^.*)(\\s)(\\[[^\\]]*\\]$)");

    @Inject
    public LightstreamerMarketNameParser() {
    }
}
