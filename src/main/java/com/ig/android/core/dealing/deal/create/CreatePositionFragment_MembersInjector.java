/*
 * Fills the decorator, presenter and order type determiner fields of a CreatePositionFragment from
 * Dagger providers. injectMembers takes one value from each provider and passes it to the matching
 * static setter, in that order. Each setter assigns its field directly, so the field must be
 * reachable from this package. The layout mirrors the close-position injector, except that the
 * determiner comes from the CreatePositionOrderTypeDeterminer qualifier.
 */
package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.deal.DealScreenDecorator;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.di.CreatePositionOrderTypeDeterminer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Members injector for CreatePositionFragment.
 */
public final class CreatePositionFragment_MembersInjector implements MembersInjector<CreatePositionFragment> {
    
    private final Provider<DealScreenDecorator> decoratorProvider;

    private final Provider<CreatePositionPresenter> presenterProvider;

    private final Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider;

    public CreatePositionFragment_MembersInjector(
            Provider<DealScreenDecorator> decoratorProvider, Provider<CreatePositionPresenter> presenterProvider, Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider
    ) {
        this.decoratorProvider = decoratorProvider;
        this.presenterProvider = presenterProvider;
        this.positionOrderTypeDeterminerProvider = positionOrderTypeDeterminerProvider;
    }

    @Override
    public void injectMembers(CreatePositionFragment instance) {
        // Providers are called during injection, not when the injector is built. If a binding is
        // unscoped, the value injected into one fragment may differ from the one injected into
        // another.
        injectDecorator(instance, decoratorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectPositionOrderTypeDeterminer(instance, positionOrderTypeDeterminerProvider.get());
    }

    public static void injectDecorator(
            CreatePositionFragment createPositionFragment, DealScreenDecorator decorator
    ) {
        createPositionFragment.decorator = decorator;
    }

    /**
     * The qualifier picks the create-position determiner binding. The annotation above records
     * which fragment field receives it.
     */
    @InjectedFieldSignature("com.ig.android.core.dealing.deal.create.CreatePositionFragment.positionOrderTypeDeterminer")
    public static void injectPositionOrderTypeDeterminer(
            CreatePositionFragment createPositionFragment, @CreatePositionOrderTypeDeterminer PositionOrderTypeDeterminer positionOrderTypeDeterminer
    ) {
        createPositionFragment.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
    }

    public static void injectPresenter(CreatePositionFragment createPositionFragment, CreatePositionPresenter createPositionPresenter) {
        createPositionFragment.presenter = createPositionPresenter;
    }

}
