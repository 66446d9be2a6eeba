/*
 * Maps a signal origin to a drawable resource id; any origin other than the two named ones gets
 * the default flag drawable.
 */
package com.ig.legacy.android.ui.framework.parser;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.signals.list.Origin;

public class SignalOriginIToIconParser {

    public int iconFor(Origin origin) {

        switch (origin) {
            case PIA:
                return R.drawable.pia_logo;
            case AUTOCHARTIST:
                return R.drawable.autochartist;
            default:
                return R.drawable.flag_ec_default;
        }
    }
}
