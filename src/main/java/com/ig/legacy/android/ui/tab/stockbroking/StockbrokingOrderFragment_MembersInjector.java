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
import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import com.ig.legacy.android.ui.fragment.dealing.stockbroking.BindableConfirmReceiverFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Injector for the order fragment. The constructor keeps none of its providers, so only the static
 * inject methods assign fields.
 */
public final class StockbrokingOrderFragment_MembersInjector<PROVIDER extends StockbrokingTicketProvider> implements MembersInjector<StockbrokingOrderFragment<PROVIDER>> {

    private final Provider<HeartbeatProvider> heartbeatProvider;
    private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;
    private final Provider<ContactDetailsProvider> contactDetailsProvider;
    private final Provider<ConnectionManager> connectionManagerProvider;
    private final Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProvider;
    private final Provider<ShareSizeStreamingProvider> shareSizeStreamingProvider;
    private final Provider<PROVIDER> ticketProvider;
    private final Provider<DecimalFormat> decimalFormatProvider;
    private final Provider<OPUManager> opuManagerProvider;
    private final Provider<WOUManager> wouManagerProvider;
    private final Provider<LightstreamerController> lightstreamerControllerProvider;
    private final Provider<MiniSnapshotApi> miniSnapshotApiProvider;
    private final Provider<StockbrokingChargesApi> chargesApiProvider;
    private final Provider<LoaderBasedFeatureParameters> featureParametersProvider;

    public StockbrokingOrderFragment_MembersInjector(
            Provider<HeartbeatProvider> heartbeatProvider,
            Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
            Provider<ContactDetailsProvider> contactDetailsProvider,
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProvider,
            Provider<ShareSizeStreamingProvider> shareSizeStreamingProvider,
            Provider<PROVIDER> ticketProvider,
            Provider<DecimalFormat> decimalFormatProvider,
            Provider<OPUManager> opuManagerProvider,
            Provider<WOUManager> wouManagerProvider,
            Provider<LightstreamerController> lightstreamerControllerProvider,
            Provider<MiniSnapshotApi> miniSnapshotApiProvider,
            Provider<StockbrokingChargesApi> chargesApiProvider,
            Provider<LoaderBasedFeatureParameters> featureParametersProvider) {
        this.heartbeatProvider = heartbeatProvider;
        this.networkConnectionObserverProvider = networkConnectionObserverProvider;
        this.contactDetailsProvider = contactDetailsProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.shareSellSizeWorkingOrderProvider = shareSellSizeWorkingOrderProvider;
        this.shareSizeStreamingProvider = shareSizeStreamingProvider;
        this.ticketProvider = ticketProvider;
        this.decimalFormatProvider = decimalFormatProvider;
        this.opuManagerProvider = opuManagerProvider;
        this.wouManagerProvider = wouManagerProvider;
        this.lightstreamerControllerProvider = lightstreamerControllerProvider;
        this.miniSnapshotApiProvider = miniSnapshotApiProvider;
        this.chargesApiProvider = chargesApiProvider;
        this.featureParametersProvider = featureParametersProvider;
    }

    @Override
    public void injectMembers(StockbrokingOrderFragment<PROVIDER> instance) {
        BindableConfirmReceiverFragment_MembersInjector.injectHeartbeatProvider(instance, heartbeatProvider.get());
        BindableConfirmReceiverFragment_MembersInjector.injectNetworkConnectionObserver(instance, networkConnectionObserverProvider.get());
        BindableConfirmReceiverFragment_MembersInjector.injectContactDetailsProvider(instance, contactDetailsProvider.get());
        injectConnectionManager(instance, connectionManagerProvider.get());
        injectShareSellSizeWorkingOrderProvider(instance, shareSellSizeWorkingOrderProvider.get());
        injectShareSizeStreamingProvider(instance, shareSizeStreamingProvider.get());
        injectTicketProvider(instance, ticketProvider.get());
        injectDecimalFormat(instance, decimalFormatProvider.get());
        injectOpuManager(instance, opuManagerProvider.get());
        injectWouManager(instance, wouManagerProvider.get());
        injectLightstreamerController(instance, lightstreamerControllerProvider.get());
        injectMiniSnapshotApi(instance, miniSnapshotApiProvider.get());
        injectChargesApi(instance, chargesApiProvider.get());
        injectFeatureParameters(instance, featureParametersProvider.get());
    }

    /**
     * Each static inject method writes one package-visible field on the fragment directly.
     * Replacing the field's type or making it private breaks the matching method.
     */
    public static <PROVIDER extends StockbrokingTicketProvider> void injectShareSellSizeWorkingOrderProvider(StockbrokingOrderFragment<PROVIDER> instance, ShareSellSizeWorkingOrderProvider shareSellSizeWorkingOrderProvider) {
        instance.shareSellSizeWorkingOrderProvider = shareSellSizeWorkingOrderProvider;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectShareSizeStreamingProvider(StockbrokingOrderFragment<PROVIDER> instance, ShareSizeStreamingProvider shareSizeStreamingProvider) {
        instance.shareSizeStreamingProvider = shareSizeStreamingProvider;
    }

    /**
     * The ticket provider is generic, so its type matches the fragment's PROVIDER parameter and
     * the compiler ties both together.
     */
    public static <PROVIDER extends StockbrokingTicketProvider> void injectTicketProvider(StockbrokingOrderFragment<PROVIDER> instance, PROVIDER providerImpl) {
        instance.ticketProvider = providerImpl;
    }

    public static <PROVIDER extends StockbrokingTicketProvider> void injectChargesApi(StockbrokingOrderFragment<PROVIDER> instance, StockbrokingChargesApi chargesApi) {
        instance.stockbrokingChargesApi = chargesApi;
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

    /**
     * The decimal format set here is the instance the fragment uses for its number output. It is
     * not copied.
     */
    public static <PROVIDER extends StockbrokingTicketProvider> void injectDecimalFormat(StockbrokingOrderFragment<PROVIDER> instance, DecimalFormat decimalFormat) {
        instance.decimalFormat = decimalFormat;
    }
}
