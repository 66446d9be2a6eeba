/*
 * Offers a QuickClosePositionViewDataParser as a ViewDataParser from QuickClosePositionModel to
 * Direction by routing it through the module's provideQuickClosePositionViewDataParser. get()
 * obtains the concrete parser and calls the static method, which refuses a null return.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.quickfx.QuickClosePositionViewDataParser;
import com.ig.android.core.dealing.markets.data.Direction;
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregatedQuickClosePositionModule_ProvideQuickClosePositionViewDataParserFactory implements Factory<ViewDataParser<QuickClosePositionModel, Direction>> {
    private final AggregatedQuickClosePositionModule module;

    /**
     * Supplies the concrete parser, whose type is narrower than the interface type this factory
     * returns.
     */
    private final Provider<QuickClosePositionViewDataParser> parserProvider;

    public AggregatedQuickClosePositionModule_ProvideQuickClosePositionViewDataParserFactory(AggregatedQuickClosePositionModule module, Provider<QuickClosePositionViewDataParser> parserProvider) {
        this.module = module;
        this.parserProvider = parserProvider;
    }

    @Override
    public ViewDataParser<QuickClosePositionModel, Direction> get() {
        // The parser is resolved here rather than in the constructor, so it is not created until
        // it is first requested.
        return provideQuickClosePositionViewDataParser(module, parserProvider.get());
    }

    public static ViewDataParser<QuickClosePositionModel, Direction> provideQuickClosePositionViewDataParser(AggregatedQuickClosePositionModule instance, QuickClosePositionViewDataParser parser) {
        // If the module returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideQuickClosePositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
