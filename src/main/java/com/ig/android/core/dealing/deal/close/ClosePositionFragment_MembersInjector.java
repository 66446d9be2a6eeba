package com.ig.android.core.dealing.deal.close;

import com.ig.android.core.dealing.deal.DealScreenDecorator;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for ClosePositionFragment. The constructor takes three providers but keeps none
 * of them, so only the static inject methods below set anything on the fragment.
 */
public final class ClosePositionFragment_MembersInjector implements MembersInjector<ClosePositionFragment> {

    public ClosePositionFragment_MembersInjector(
            Provider<DealScreenDecorator> dealScreenDecoratorProvider, Provider<ClosePositionPresenter> presenterProvider, Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider
    ) {

    }

    /**
     * Assigns the decorator straight to the fragment's field. Nothing is checked, so a null
     * argument is stored as null.
     */
    public static void injectDealScreenDecorator(
            ClosePositionFragment instance, DealScreenDecorator dealScreenDecorator) {
        instance.dealScreenDecorator = dealScreenDecorator;
    }

    public static void injectPositionOrderTypeDeterminer(
            ClosePositionFragment instance, PositionOrderTypeDeterminer positionOrderTypeDeterminer
    ) {
        instance.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
    }

    /**
     * Sets the presenter field directly. Each call overwrites whatever presenter the fragment held
     * before.
     */
    public static void injectPresenter(ClosePositionFragment closePositionFragment, ClosePositionPresenter closePositionPresenter) {
        closePositionFragment.presenter = closePositionPresenter;
    }
}
