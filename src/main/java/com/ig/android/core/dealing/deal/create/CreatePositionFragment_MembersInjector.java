package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.deal.DealScreenDecorator;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for CreatePositionFragment. The constructor discards its providers, so the
 * fragment's fields are set only through the static methods.
 */
public final class CreatePositionFragment_MembersInjector implements MembersInjector<CreatePositionFragment> {
    
    public CreatePositionFragment_MembersInjector(
            Provider<DealScreenDecorator> dealScreenDecoratorProvider, Provider<CreatePositionPresenter> presenterProvider, Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider
    ) {

    }

    /**
     * Stores the decorator directly on the fragment with no null check.
     */
    public static void injectDealScreenDecorator(
            CreatePositionFragment createPositionFragment, DealScreenDecorator dealScreenDecorator
    ) {
        createPositionFragment.dealScreenDecorator = dealScreenDecorator;
    }

    public static void injectPositionOrderTypeDeterminer(
            CreatePositionFragment createPositionFragment, PositionOrderTypeDeterminer positionOrderTypeDeterminer
    ) {
        createPositionFragment.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
    }

    /**
     * Replaces the fragment's presenter field, overwriting any earlier value.
     */
    public static void injectPresenter(CreatePositionFragment createPositionFragment, CreatePositionPresenter createPositionPresenter) {
        createPositionFragment.presenter = createPositionPresenter;
    }

}
