/*
 * Fills the dependency fields of a StockbrokingOrderFragment from fourteen Dagger providers. The
 * constructor keeps one Provider per dependency. injectMembers calls get on each provider once per
 * fragment and hands the result to a static setter that writes the matching field. The first three
 * values go through the static setters of BindableConfirmReceiverFragment_MembersInjector, and the
 * other eleven go through the setters declared here. The type parameter PROVIDER ties the ticket
 * provider's type to the fragment's own type argument.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSellSizeWorkingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSizeStreamingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUManager;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.BindableConfirmReceiverFragment_MembersInjector;
import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

/**
 * Injector for the order fragment.
 */
public final class StockbrokingOrderFragment_MembersInjector<PROVIDER extends StockbrokingTicketProvider> implements MembersInjector<StockbrokingOrderFragment<PROVIDER>> {

    private final Provider<HeartbeatProvider> heartbeatProviderProvider;

    private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

    private final Provider<ContactDetailsProvider> contactDetailsProviderProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    private final Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProviderProvider;

    private final Provider<ShareSizeStreamingProvider> shareSizeStreamingProviderProvider;

    /**
     * Typed by PROVIDER rather than by the base StockbrokingTicketProvider, so get returns the
     * exact ticket provider type the fragment declares.
     */
    private final Provider<PROVIDER> ticketProviderProvider;

    /**
     * Supplies the DecimalFormat stored on the fragment. Whether each get returns a shared
     * instance or a new one depends on how the binding is scoped in the component.
     */
    private final Provider<DecimalFormat> decimalFormatProvider;

    private final Provider<OPUManager> opuManagerProvider;

    private final Provider<WOUManager> wouManagerProvider;

    private final Provider<LightstreamerController> lightstreamerControllerProvider;

    private final Provider<MiniSnapshotApi> miniSnapshotApiProvider;

    private final Provider<StockbrokingChargesApi> stockbrokingChargesApiProvider;

    private final Provider<LoaderBasedFeatureParameters> featureParametersProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs, so building the
     * injector creates none of the dependencies.
     */
    public StockbrokingOrderFragment_MembersInjector(
            Provider<HeartbeatProvider> heartbeatProviderProvider,
            Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
            Provider<ContactDetailsProvider> contactDetailsProviderProvider,
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProviderProvider,
            Provider<ShareSizeStreamingProvider> shareSizeStreamingProviderProvider,
            Provider<PROVIDER> ticketProviderProvider,
            Provider<DecimalFormat> decimalFormatProvider,
            Provider<OPUManager> opuManagerProvider,
            Provider<WOUManager> wouManagerProvider,
            Provider<LightstreamerController> lightstreamerControllerProvider,
            Provider<MiniSnapshotApi> miniSnapshotApiProvider,
            Provider<StockbrokingChargesApi> stockbrokingChargesApiProvider,
            Provider<LoaderBasedFeatureParameters> featureParametersProvider) {
        this.heartbeatProviderProvider = heartbeatProviderProvider;
        this.networkConnectionObserverProvider = networkConnectionObserverProvider;
        this.contactDetailsProviderProvider = contactDetailsProviderProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.shareSellSizeWorkingOrderProviderProvider = shareSellSizeWorkingOrderProviderProvider;
        this.shareSizeStreamingProviderProvider = shareSizeStreamingProviderProvider;
        this.ticketProviderProvider = ticketProviderProvider;
        this.decimalFormatProvider = decimalFormatProvider;
        this.opuManagerProvider = opuManagerProvider;
        this.wouManagerProvider = wouManagerProvider;
        this.lightstreamerControllerProvider = lightstreamerControllerProvider;
        this.miniSnapshotApiProvider = miniSnapshotApiProvider;
        this.stockbrokingChargesApiProvider = stockbrokingChargesApiProvider;
        this.featureParametersProvider = featureParametersProvider;
    }

    /**
     * Resolves and assigns each dependency in a fixed order: the three fields handled by the other
     * injector first, then connection manager through feature parameters. No value is
     * null-checked, so a provider that returns null leaves the matching field null. Values are
     * written straight into fields, and no fragment method is invoked.
     */
    @Override
    public void injectMembers(StockbrokingOrderFragment<PROVIDER> instance) {
        // The heartbeat, network observer and contact details fields are set through the static
        // setters of BindableConfirmReceiverFragment_MembersInjector, which accept this fragment
        // as their target.
        BindableConfirmReceiverFragment_MembersInjector.injectHeartbeatProvider(instance, heartbeatProviderProvider.get());
        BindableConfirmReceiverFragment_MembersInjector.injectNetworkConnectionObserver(instance, networkConnectionObserverProvider.get());
        BindableConfirmReceiverFragment_MembersInjector.injectContactDetailsProvider(instance, contactDetailsProviderProvider.get());
        injectConnectionManager(instance, connectionManagerProvider.get());
        injectShareSellSizeWorkingOrderProvider(instance, shareSellSizeWorkingOrderProviderProvider.get());
        injectShareSizeStreamingProvider(instance, shareSizeStreamingProviderProvider.get());
        // Resolved through the PROVIDER-typed provider, so the fragment receives its declared
        // ticket provider subtype without a cast.
        injectTicketProvider(instance, ticketProviderProvider.get());
        injectDecimalFormat(instance, decimalFormatProvider.get());
        injectOpuManager(instance, opuManagerProvider.get());
        injectWouManager(instance, wouManagerProvider.get());
        injectLightstreamerController(instance, lightstreamerControllerProvider.get());
        injectMiniSnapshotApi(instance, miniSnapshotApiProvider.get());
        injectStockbrokingChargesApi(instance, stockbrokingChargesApiProvider.get());
        injectFeatureParameters(instance, featureParametersProvider.get());
    }

    /**
     * Each static setter below assigns one package-visible field of the fragment with no checks.
     * Each can be called without an injector instance.
     */
    public static <PROVIDER extends StockbrokingTicketProvider> void injectShareSellSizeWorkingOrderProvider(StockbrokingOrderFragment<PROVIDER> instance, ShareSellSizeWorkingOrderProvider shareSellSizeWorkingOrderProvider) {
        instance.shareSellSizeWorkingOrderProvider = shareSellSizeWorkingOrderProvider;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectShareSizeStreamingProvider(StockbrokingOrderFragment<PROVIDER> instance, ShareSizeStreamingProvider shareSizeStreamingProvider) {
        instance.shareSizeStreamingProvider = shareSizeStreamingProvider;
    }

    /**
     * Generic over PROVIDER, so a ticket provider of the wrong subtype for the given fragment is
     * rejected at compile time.
     */
    public static <PROVIDER extends StockbrokingTicketProvider> void injectTicketProvider(StockbrokingOrderFragment<PROVIDER> instance, PROVIDER providerImpl) {
        instance.ticketProvider = providerImpl;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectStockbrokingChargesApi(StockbrokingOrderFragment<PROVIDER> instance, StockbrokingChargesApi stockbrokingChargesApi) {
        instance.stockbrokingChargesApi = stockbrokingChargesApi;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectOpuManager(StockbrokingOrderFragment<PROVIDER> instance, OPUManager opuManager) {
        instance.opuManager = opuManager;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectWouManager(StockbrokingOrderFragment<PROVIDER> instance, WOUManager wouManager) {
        instance.wouManager = wouManager;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectMiniSnapshotApi(StockbrokingOrderFragment<PROVIDER> instance, MiniSnapshotApi miniSnapshotApi) {
        instance.miniSnapshotApi = miniSnapshotApi;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectFeatureParameters(StockbrokingOrderFragment<PROVIDER> instance, LoaderBasedFeatureParameters loaderBasedFeatureParameters) {
        instance.featureParameters = loaderBasedFeatureParameters;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectLightstreamerController(StockbrokingOrderFragment<PROVIDER> instance, LightstreamerController lightstreamerController) {
        instance.lightstreamerController = lightstreamerController;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectConnectionManager(StockbrokingOrderFragment<PROVIDER> instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectDecimalFormat(StockbrokingOrderFragment<PROVIDER> instance, DecimalFormat decimalFormat) {
        instance.decimalFormat = decimalFormat;
    }
}
