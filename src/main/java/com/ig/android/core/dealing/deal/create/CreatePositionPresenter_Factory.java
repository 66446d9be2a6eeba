/*
 * Builds a CreatePositionPresenter from eleven providers covering deal submission, ticket binding,
 * direction selection, input mapping, market dealer streams, the resulting position controller,
 * configuration, submit button text, market status availability, stop and limit input mapping and
 * tracking. get() resolves ten of them at call time and passes all eleven to newInstance, which
 * forwards them in the same order to the presenter constructor. The resulting position controller
 * is the exception: its provider itself is handed to the presenter, so the presenter decides when,
 * and how often, a controller is obtained.
 */
package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.MarketStatusAvailability;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.DirectionSelector;
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingInputMapper;
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitInputChangesMapper;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.CreatePositionStreams;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePositionPresenter_Factory
        implements Factory<CreatePositionPresenter> {
    public CreatePositionPresenter_Factory(Provider<DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>> submitterProvider, Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider, Provider<DirectionSelector> selectorProvider, Provider<AdvancedDealingInputMapper> mapperProvider, Provider<MarketDealerStreams> streamsProvider, Provider<ResultingPositionController> resultingPositionProvider, Provider<DealingConfiguration> configurationProvider, Provider<SubmitButtonTextProvider> submitButtonTextProvider, Provider<MarketStatusAvailability> availabilityProvider, Provider<StopLimitInputChangesMapper> stopLimitMapperProvider, Provider<DealingTracker> trackerProvider
    ) {
        this.submitterProvider = submitterProvider;
        this.binderProvider = binderProvider;
        this.selectorProvider = selectorProvider;
        this.mapperProvider = mapperProvider;
        this.streamsProvider = streamsProvider;
        this.resultingPositionProvider = resultingPositionProvider;
        this.configurationProvider = configurationProvider;
        this.submitButtonTextProvider = submitButtonTextProvider;
        this.availabilityProvider = availabilityProvider;
        this.stopLimitMapperProvider = stopLimitMapperProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * The sixth argument is a Provider, not a ResultingPositionController. Callers that build the
     * presenter directly must therefore supply a provider too.
     */
    public static CreatePositionPresenter newInstance(
            DealSubmitter<CreatePositionModel, CreatePositionStreams, Data> submitter, DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams> binder, DirectionSelector selector, AdvancedDealingInputMapper mapper, MarketDealerStreams streams, Provider<ResultingPositionController> resultingPositionControllerProvider, DealingConfiguration configuration, SubmitButtonTextProvider submitButtonTextProvider, MarketStatusAvailability availability, StopLimitInputChangesMapper stopLimitMapper, DealingTracker tracker
    ) {
        return new CreatePositionPresenter(
                submitter, binder, selector, mapper, streams, resultingPositionControllerProvider, configuration, submitButtonTextProvider, availability, stopLimitMapper, tracker
        );
    }

    @Override
    public CreatePositionPresenter get() {
        // The argument order must match the constructor's. submitButtonTextProvider and
        // resultingPositionProvider are both named like providers, but only the second is passed
        // unresolved.
        return newInstance(
                submitterProvider.get(),
                        binderProvider.get(),
                        selectorProvider.get(),
                        mapperProvider.get(),
                        streamsProvider.get(),
                        resultingPositionProvider,
                        configurationProvider.get(),
                        submitButtonTextProvider.get(),
                        availabilityProvider.get(),
                        stopLimitMapperProvider.get(),
                        trackerProvider.get()
        );
    }

    private final Provider<DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>> submitterProvider;

    private final Provider<DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>> binderProvider;

    private final Provider<DirectionSelector> selectorProvider;

    private final Provider<AdvancedDealingInputMapper> mapperProvider;

    private final Provider<MarketDealerStreams> streamsProvider;

    /**
     * Kept as a provider and passed on as is. This is the only field here whose get() this factory
     * never calls.
     */
    private final Provider<ResultingPositionController> resultingPositionProvider;

    private final Provider<DealingConfiguration> configurationProvider;

    /**
     * Despite its name, this provides the SubmitButtonTextProvider object itself, which get()
     * resolves like the other dependencies.
     */
    private final Provider<SubmitButtonTextProvider> submitButtonTextProvider;

    private final Provider<MarketStatusAvailability> availabilityProvider;

    private final Provider<StopLimitInputChangesMapper> stopLimitMapperProvider;

    private final Provider<DealingTracker> trackerProvider;
}
