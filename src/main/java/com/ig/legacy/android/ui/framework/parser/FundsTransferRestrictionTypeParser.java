/*
 * Maps a funds-transfer restriction type to a fixed short code, "INT" for international and "DOM"
 * for domestic, without any resource lookup.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.myaccounts.model.FundsTransferRestrictionType;

public class FundsTransferRestrictionTypeParser extends ResourceStringParser<FundsTransferRestrictionType> {

    public FundsTransferRestrictionTypeParser(Resources resources) {
        super(resources);
    }

    @Override
    public String parse(FundsTransferRestrictionType fundsTransferRestrictionType) {
        String transferRestriction = "";

        // Any other type keeps the empty default. A null type throws NullPointerException at the
        // enum switch.
        switch (fundsTransferRestrictionType) {

            case INTERNATIONAL:
                transferRestriction = "INT";
                break;
            case DOMESTIC:
                transferRestriction = "DOM";
                break;
            default:
                break;
        }

        return transferRestriction;
    }
}
