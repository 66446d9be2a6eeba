/*
 * Supplies an AdditionalInfoPresenter for close-position tickets by passing a
 * DealButtonLabelPresenter through the module's provideAdditionalInfoPresenter. get() resolves the
 * label presenter and calls the static method, which throws NullPointerException if the module
 * returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter;
import com.ig.android.core.dealing.widget.button.DealButtonLabelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideAdditionalInfoPresenterFactory implements Factory<AdditionalInfoPresenter> {
    private final CommonClosePositionTicketModule module;

    /**
     * Source of the label presenter; a new lookup is made on each get().
     */
    private final Provider<DealButtonLabelPresenter> presenterProvider;

    public CommonClosePositionTicketModule_ProvideAdditionalInfoPresenterFactory(CommonClosePositionTicketModule module, Provider<DealButtonLabelPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AdditionalInfoPresenter get() {
        return provideAdditionalInfoPresenter(module, presenterProvider.get());
    }

    public static AdditionalInfoPresenter provideAdditionalInfoPresenter(CommonClosePositionTicketModule instance, DealButtonLabelPresenter presenter) {
        // Whatever the module returns is handed out only when non-null, and a null fails here with
        // the message below.
        return Preconditions.checkNotNull(
                instance.provideAdditionalInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
