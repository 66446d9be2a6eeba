/*
 * Supplies a SizeBoundaryStream to the Dagger graph by calling
 * QuickCreatePositionTicketModule.provideSizeBoundaryStream with a DealTicketBinder for the quick
 * create-position ticket. get() pulls the binder from the injected Provider only when it runs,
 * then passes it with the stored module to the static method. The graph can also call that static
 * method directly when it already holds both values. If the module returns null, a
 * NullPointerException with the fixed message is thrown instead of injecting null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.quickfx.Data;
import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.SizeBoundaryStream;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickCreatePositionTicketModule_ProvideSizeBoundaryStreamFactory implements Factory<SizeBoundaryStream> {
    private final QuickCreatePositionTicketModule module;
    private final Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider;

    public QuickCreatePositionTicketModule_ProvideSizeBoundaryStreamFactory(QuickCreatePositionTicketModule module,
                                                                            Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
    }

    public static SizeBoundaryStream provideSizeBoundaryStream(QuickCreatePositionTicketModule module,
                                                               DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams> binder) {
        // Preconditions.checkNotNull returns the value unchanged when it is non-null, so a valid
        // stream passes straight through.
        return Preconditions.checkNotNull(module.provideSizeBoundaryStream(binder),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SizeBoundaryStream get() {
        return provideSizeBoundaryStream(module, binderProvider.get());
    }

}
