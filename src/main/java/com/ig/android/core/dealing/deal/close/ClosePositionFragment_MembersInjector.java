/*
 * Fills the three injectable fields of a ClosePositionFragment from Dagger providers.
 * injectMembers takes one value from each provider and hands it to a static setter, in the order
 * decorator, presenter, order type determiner. The static setters can also be called on their own
 * to set a single field. They write the fields directly, so those fields cannot be private in
 * ClosePositionFragment.
 */
package com.ig.android.core.dealing.deal.close;

import com.ig.android.core.dealing.deal.DealScreenDecorator;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.di.ClosePositionOrderTypeDeterminer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Members injector for ClosePositionFragment.
 */
public final class ClosePositionFragment_MembersInjector implements MembersInjector<ClosePositionFragment> {

    private final Provider<DealScreenDecorator> decoratorProvider;

    private final Provider<ClosePositionPresenter> presenterProvider;

    private final Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider;

    public ClosePositionFragment_MembersInjector(
            Provider<DealScreenDecorator> decoratorProvider, Provider<ClosePositionPresenter> presenterProvider, Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider
    ) {
        this.decoratorProvider = decoratorProvider;
        this.presenterProvider = presenterProvider;
        this.positionOrderTypeDeterminerProvider = positionOrderTypeDeterminerProvider;
    }

    @Override
    public void injectMembers(ClosePositionFragment instance) {
        // Each get() asks the provider for a value at injection time. Whether that is a new or a
        // shared instance depends on how the binding is scoped.
        injectDecorator(instance, decoratorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectPositionOrderTypeDeterminer(instance, positionOrderTypeDeterminerProvider.get());
    }

    public static void injectDecorator(
            ClosePositionFragment instance, DealScreenDecorator decorator) {
        instance.decorator = decorator;
    }

    /**
     * The qualifier on the parameter selects the close-position binding of
     * PositionOrderTypeDeterminer over any other binding of that type. The annotation above names
     * the fragment field being written.
     */
    @InjectedFieldSignature("com.ig.android.core.dealing.deal.close.ClosePositionFragment.positionOrderTypeDeterminer")
    public static void injectPositionOrderTypeDeterminer(
            ClosePositionFragment instance, @ClosePositionOrderTypeDeterminer PositionOrderTypeDeterminer positionOrderTypeDeterminer
    ) {
        instance.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
    }

    public static void injectPresenter(ClosePositionFragment closePositionFragment, ClosePositionPresenter closePositionPresenter) {
        closePositionFragment.presenter = closePositionPresenter;
    }
}
