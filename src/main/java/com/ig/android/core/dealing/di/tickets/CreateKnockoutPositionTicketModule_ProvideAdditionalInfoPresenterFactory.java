/*
 * Supplies an AdditionalInfoPresenter by passing a DealButtonLabelPresenter to the
 * CreateKnockoutPositionTicketModule's provideAdditionalInfoPresenter method. get() resolves the
 * label presenter from its provider each time and hands it to the static helper. The helper calls
 * the module and throws a NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter;
import com.ig.android.core.dealing.widget.button.DealButtonLabelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideAdditionalInfoPresenterFactory
        implements Factory<AdditionalInfoPresenter> {
    private final CreateKnockoutPositionTicketModule module;

    /**
     * Source of the DealButtonLabelPresenter argument; it is read on each get() call, not when the
     * factory is built.
     */
    private final Provider<DealButtonLabelPresenter> presenterProvider;

    public CreateKnockoutPositionTicketModule_ProvideAdditionalInfoPresenterFactory(
            CreateKnockoutPositionTicketModule module,
            Provider<DealButtonLabelPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AdditionalInfoPresenter get() {
        return provideAdditionalInfoPresenter(module, presenterProvider.get());
    }

    public static AdditionalInfoPresenter provideAdditionalInfoPresenter(
            CreateKnockoutPositionTicketModule module,
            DealButtonLabelPresenter presenter) {
        // Whatever the module returns is passed on unchanged once it is known to be non-null.
        AdditionalInfoPresenter result = module.provideAdditionalInfoPresenter(presenter);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
