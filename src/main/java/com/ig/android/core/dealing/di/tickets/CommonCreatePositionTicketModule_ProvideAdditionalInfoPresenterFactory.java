/*
 * Provides the AdditionalInfoPresenter for the create-position ticket. get() resolves a
 * DealButtonLabelPresenter from its provider and passes it to
 * CommonCreatePositionTicketModule.provideAdditionalInfoPresenter, returning the result as the
 * interface type. The static method is the single place where the null check happens.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter;
import com.ig.android.core.dealing.widget.button.DealButtonLabelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideAdditionalInfoPresenterFactory implements Factory<AdditionalInfoPresenter> {
    private final CommonCreatePositionTicketModule module;

    /**
     * Source of the label presenter handed to the module method; it is queried again on each
     * get().
     */
    private final Provider<DealButtonLabelPresenter> presenterProvider;

    public CommonCreatePositionTicketModule_ProvideAdditionalInfoPresenterFactory(CommonCreatePositionTicketModule module,
                                                                                  Provider<DealButtonLabelPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AdditionalInfoPresenter get() {
        // Resolves the presenter before the module call, because it is that call's only argument.
        return provideAdditionalInfoPresenter(module, presenterProvider.get());
    }

    public static AdditionalInfoPresenter provideAdditionalInfoPresenter(CommonCreatePositionTicketModule instance,
                                                                         DealButtonLabelPresenter presenter) {
        // A null from the module throws NullPointerException with this message rather than
        // yielding a null presenter.
        return Preconditions.checkNotNull(instance.provideAdditionalInfoPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
