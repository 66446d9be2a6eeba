/*
 * Binds investment account cards with the share dealing labels from its parent class, but
 * overrides the optional-field hook so that the profit and available rows are left untouched
 * rather than made visible.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.presentation.AccountDetailsView;

import javax.inject.Inject;

class InvestmentAccountCardBinder extends ShareDealingAccountCardBinder {

    @Inject
    InvestmentAccountCardBinder(Resources resources) {
        super(resources);
    }

    @Override
    protected void bindOptionalFields(@NonNull AccountDetailsView view) {
        //Don't show anything
    }
}
