/*
 * Turns a My Accounts tab into the empty-state title and subtitle read from Android Resources.
 * Both public methods go through one selector, which picks the demo string for the DEMO tab and
 * the live string for any other tab.
 */
package com.ig.legacy.myaccounts.util;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.ig.legacy.R;
import com.ig.legacy.myaccounts.model.MyAccountsEmptyStateResourcesProvider;
import com.ig.legacy.myaccounts.presentation.MyAccountsTab;

import javax.inject.Inject;

public class AndroidMyAccountsEmptyStateResourcesProvider
        implements MyAccountsEmptyStateResourcesProvider {

    private final Resources resources;

    /**
     * Dagger constructs this with the injected Resources, and no string is read until a getter is
     * called.
     */
    @Inject
    AndroidMyAccountsEmptyStateResourcesProvider(Resources resources) {
        this.resources = resources;
    }

    @StringRes
    private int selectStringRes(MyAccountsTab tab, @StringRes int demoRes, @StringRes int liveRes) {
        // Any value other than DEMO, null included, falls to the live resource. For example, a
        // LIVE tab with the title pair returns my_account_live_empty_state_title.
        return tab == MyAccountsTab.DEMO ? demoRes : liveRes;
    }

    @Override
    public String getEmptyStateSubtitle(@NonNull MyAccountsTab tab) {
        return resources.getString(selectStringRes(tab,
                                                   R.string.my_account_demo_empty_state_subtitle,
                                                   R.string.my_account_live_empty_state_subtitle));
    }

    @Override
    public String getEmptyStateTitle(@NonNull MyAccountsTab tab) {
        return resources.getString(selectStringRes(tab,
                                                   R.string.my_account_demo_empty_state_title,
                                                   R.string.my_account_live_empty_state_title));
    }
}
