package com.ig.legacy.android.ui.framework.parser.stockbroking;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.android.framework.time.UpdatableCountdownTimer;
import com.ig.legacy.android.ui.framework.parser.ResourceStringParser;

/**
 * Label beside the quote countdown: the quote is live while the countdown runs, and expired after.
 */
public class QuoteExpiryCountdownParser extends ResourceStringParser<UpdatableCountdownTimer.State> {

    public QuoteExpiryCountdownParser(Resources resources) {
        super(resources);
    }

    @Override
    public String parse(UpdatableCountdownTimer.State state) {
        return getString(state == UpdatableCountdownTimer.State.EXPIRED
                ? R.string.sb_quote_expired : R.string.sb_quote_expires_in);
    }
}
