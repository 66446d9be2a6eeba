/*
 * Maps an account type code to one of five account card binders. Each binder is injected once and
 * held for the factory's lifetime, so repeated calls with matching types return the same binder
 * instance. createBinder tests the type in a fixed order: substring checks for investment and then
 * share dealing, then exact matches for options and MTF. Every other type goes to the generic
 * binder.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.presentation.AccountsListCardBinderFactory;
import com.ig.legacy.myaccounts.presentation.MyAccountsListCardBinder;

import javax.inject.Inject;

/**
 * A {@link MyAccountsListCardBinder} factory that decides which of the injected binders to
 * return.
 *
 */
public class MyAccountsListCardBinderFactory implements AccountsListCardBinderFactory {
    private final InvestmentAccountCardBinder investmentBinder;
    private final ShareDealingAccountCardBinder shareDealingBinder;
    private final OtherAccountCardBinder otherBinder;
    private final OptionsAccountCardBinder optionsBinder;
    private final MtfAccountCardBinder mtfBinder;


    @Inject
    MyAccountsListCardBinderFactory(InvestmentAccountCardBinder investmentAccountCardBinder,
                                    ShareDealingAccountCardBinder shareDealingAccountCardBinder,
                                    OtherAccountCardBinder otherAccountCardBinder,
                                    OptionsAccountCardBinder optionsAccountCardBinder,
                                    MtfAccountCardBinder mtfAccountCardBinder) {
        this.investmentBinder = investmentAccountCardBinder;
        this.shareDealingBinder = shareDealingAccountCardBinder;
        this.otherBinder = otherAccountCardBinder;
        this.optionsBinder = optionsAccountCardBinder;
        this.mtfBinder = mtfAccountCardBinder;
    }

    /**
     * Decides which account-bind implementation to return, based on the provided account type.
     *
     * @param accountType the type of account
     * @return the binder implementation, based on the provided account type
     */
    @Override
    public MyAccountsListCardBinder createBinder(@NonNull String accountType) {
        // Order matters here. A type containing both "INV" and "ISA" goes to the investment
        // binder, because this check runs first. Matching is case-sensitive, so a lowercase "inv"
        // falls through to the later checks.
        if (accountType.contains("INV")) {
            return investmentBinder;
        } else if (accountType.contains("ISA") || accountType.contains("STK")) {
            return shareDealingBinder;
        } else if (accountType.equals("IGFUTOPT")) {
            return optionsBinder;
        } else if (accountType.equals("MTFTURBO")) {
            return mtfBinder;
        } else {
            return otherBinder;
        }
    }


}
