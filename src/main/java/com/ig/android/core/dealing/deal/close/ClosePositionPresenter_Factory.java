/*
 * Builds a ClosePositionPresenter from six providers: the deal submitter, the ticket binder, the
 * advanced dealing input mapper, a Flowable of position details, the Mode and the dealing tracker.
 * get() resolves every provider at call time and forwards the results to newInstance. newInstance
 * passes them in the same order to the presenter constructor. It can also be called on its own to
 * build a presenter from ready values without any providers.
 */
package com.ig.android.core.dealing.deal.close;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingInputMapper;
import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.ClosePositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ClosePositionPresenter_Factory
        implements Factory<ClosePositionPresenter> {
    public ClosePositionPresenter_Factory(Provider<DealSubmitter<ClosePositionModel, ClosePositionStreams, Data>> submitterProvider, Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider, Provider<AdvancedDealingInputMapper> mapperProvider, Provider<Flowable<? extends PositionDetails>> flowableProvider, Provider<Mode> modeProvider, Provider<DealingTracker> trackerProvider
    ) {
        this.submitterProvider = submitterProvider;
        this.binderProvider = binderProvider;
        this.mapperProvider = mapperProvider;
        this.flowableProvider = flowableProvider;
        this.modeProvider = modeProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ClosePositionPresenter newInstance(
            DealSubmitter<ClosePositionModel, ClosePositionStreams, Data> submitter, DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams> binder, AdvancedDealingInputMapper mapper, Flowable<? extends PositionDetails> flowable, Mode mode, DealingTracker tracker
    ) {
        return new ClosePositionPresenter(submitter, binder, mapper, flowable, mode, tracker);
    }

    @Override
    public ClosePositionPresenter get() {
        // A new presenter is built on every get() call. This factory holds no cached instance, so
        // any sharing comes from the scope applied where the factory is used.
        return newInstance(
                submitterProvider.get(), binderProvider.get(), mapperProvider.get(), flowableProvider.get(), modeProvider.get(), trackerProvider.get()
        );
    }

    /**
     * The fields are final and set only in the constructor, so a factory always reads from the
     * providers it was built with.
     */
    private final Provider<DealSubmitter<ClosePositionModel, ClosePositionStreams, Data>> submitterProvider;

    private final Provider<DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>> binderProvider;

    private final Provider<AdvancedDealingInputMapper> mapperProvider;

    private final Provider<Flowable<? extends PositionDetails>> flowableProvider;

    private final Provider<Mode> modeProvider;

    private final Provider<DealingTracker> trackerProvider;
}
