package com.ig.legacy.myaccounts.di;

import com.ig.android.core.base.SessionAwareClient;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.clientsecurity.tokens.action.GetTokensInteractor;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.errorhandling.InteractorRefresher;
import com.ig.legacy.myaccounts.action.ActiveMyAccountsGateway;
import com.ig.legacy.myaccounts.action.ActiveRenameAccountRetrofitGateway;
import com.ig.legacy.myaccounts.action.ActiveSetDefaultAccountGateway;
import com.ig.legacy.myaccounts.action.CreateDemoAccountGateway;
import com.ig.legacy.myaccounts.action.CreateDemoAccountRetrofitGateway;
import com.ig.legacy.myaccounts.action.IdleMyAccountsGateway;
import com.ig.legacy.myaccounts.action.IdleRenameAccountRetrofitGateway;
import com.ig.legacy.myaccounts.action.IdleSetDefaultAccountGateway;
import com.ig.legacy.myaccounts.action.MyAccountsGateway;
import com.ig.legacy.myaccounts.action.RenameAccountGateway;
import com.ig.legacy.myaccounts.action.RenameAccountInteractor;
import com.ig.legacy.myaccounts.action.SetDefaultAccountGateway;
import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.di.qualifiers.ActiveEnvironment;
import com.ig.legacy.myaccounts.di.qualifiers.IdleEnvironment;
import com.ig.legacy.myaccounts.di.qualifiers.NewAccountId;
import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountDetailsInfoMapper;
import com.ig.legacy.myaccounts.model.AccountInfoSubscription;
import com.ig.legacy.myaccounts.model.AccountInfoSubscriptionProvider;
import com.ig.legacy.myaccounts.model.AndroidProductCodeToAccountTypeMapper;
import com.ig.legacy.myaccounts.model.MyAccountInfoFormatter;
import com.ig.legacy.myaccounts.model.MyAccountsEmptyStateResourcesProvider;
import com.ig.legacy.myaccounts.presentation.AccountDetailsInfoToListItemMapper;
import com.ig.legacy.myaccounts.presentation.AccountsListCardBinderFactory;
import com.ig.legacy.myaccounts.presentation.ConnectionErrorMyAccountsPresenter;
import com.ig.legacy.myaccounts.presentation.MyAccountsListItemComparator;
import com.ig.legacy.myaccounts.presentation.ProductCodeToAccountTypeMapper;
import com.ig.legacy.myaccounts.presentation.binder.MyAccountsListCardBinderFactory;
import com.ig.legacy.myaccounts.util.AndroidMyAccountsEmptyStateResourcesProvider;
import com.ig.legacy.network.stream.IdleEnvironmentStreamerClientProvider;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;

import javax.annotation.Nullable;

@dagger.Module
public class MyAccountsModule {

    @Nullable
    private String accountId;

    public MyAccountsModule() {
    }

    public MyAccountsModule(@Nullable String accountId) {
        this.accountId = accountId;
    }

    /**
     * Activity-scoped, so every idle subscription in one activity shares a single streamer client.
     */
    @LegacyActivityScope
    @Provides
    @IdleEnvironment
    RxStreamerClient provideIdleRxStreamerClient(IdleEnvironmentStreamerClientProvider clientProvider) {
        // Model and streaming threads both use the same scheduler for the idle environment
        return new RxStreamerClient(clientProvider, Schedulers::single, Schedulers::single);
    }

    /**
     * Connection errors are refreshed through the presenter, so that presenter's binding controls
     * refresh behaviour.
     */
    @Provides
    InteractorRefresher provideInteractorRefresher(ConnectionErrorMyAccountsPresenter connectionErrorMyAccountsPresenter) {
        return connectionErrorMyAccountsPresenter;
    }

    @Provides
    CreateDemoAccountGateway provideCreateDemoAccountGateway(CreateDemoAccountRetrofitGateway retrofitGateway) {
        return retrofitGateway;
    }

    @Provides
    CreateDemoAccountRetrofitGateway.CreateDemoAccountApi provideCreateDemoAccountApi(@SessionAwareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(CreateDemoAccountRetrofitGateway.CreateDemoAccountApi.class);
    }

    /**
     * Scoped so that the active streaming interactor and any other consumers share one gateway per
     * activity.
     */
    @LegacyActivityScope
    @Provides
    MyAccountsGateway provideMyAccountsGateway(ActiveMyAccountsGateway activeGateway) {
        return activeGateway;
    }

    @Provides
    RenameAccountGateway provideRenameAccountGateway(ActiveRenameAccountRetrofitGateway accountRetrofitGateway) {
        return accountRetrofitGateway;
    }

    /**
     * Builds a RenameAccountInteractor straight from the idle gateway, bypassing the unqualified
     * RenameAccountGateway binding.
     */
    @LegacyActivityScope
    @Provides
    @IdleEnvironment
    RenameAccountInteractor provideIdleRenameAccountInteractor(IdleRenameAccountRetrofitGateway renameAccountRetrofitGateway) {
        return new RenameAccountInteractor(renameAccountRetrofitGateway);
    }

    /**
     * Takes the unqualified gateway, which resolves to the active Retrofit gateway.
     */
    @LegacyActivityScope
    @Provides
    @ActiveEnvironment
    RenameAccountInteractor provideActiveRenameAccountInteractor(RenameAccountGateway renameAccountGateway) {
        return new RenameAccountInteractor(renameAccountGateway);
    }

    @Provides
    SetDefaultAccountGateway provideSetDefaultAccountGateway(ActiveSetDefaultAccountGateway activeSetDefaultAccountGateway) {
        return activeSetDefaultAccountGateway;
    }

    /**
     * Like the idle rename binding, this wires the idle gateway directly rather than going through
     * SetDefaultAccountGateway.
     */
    @LegacyActivityScope
    @Provides
    @IdleEnvironment
    SetDefaultAccountInteractor provideIdleSetDefaultAccountInteractor(IdleSetDefaultAccountGateway retrofitGateway) {
        return new SetDefaultAccountInteractor(retrofitGateway);
    }

    @LegacyActivityScope
    @Provides
    @ActiveEnvironment
    SetDefaultAccountInteractor provideActiveSetDefaultAccountInteractor(SetDefaultAccountGateway setDefaultAccountGateway) {
        return new SetDefaultAccountInteractor(setDefaultAccountGateway);
    }

    /**
     * Every dependency except the gateway and the info mapper is shared with the active variant,
     * so only those two decide the environment.
     */
    @LegacyActivityScope
    @Provides
    @IdleEnvironment
    StreamingAccountsListInteractor provideIdleStreamingAccountsListInteractor(
            IdleMyAccountsGateway idleMyAccountsGateway,
            @IdleEnvironment AccountDetailsInfoMapper idleAccountDetailsInfoMapper,
            LegacyAccountInfoProvider legacyAccountInfoProvider,
            AccountDetailsInfoToListItemMapper accountDetailsInfoToListItemMapper,
            NetworkConnectionObserver networkConnectionObserver) {
        return new StreamingAccountsListInteractor(idleMyAccountsGateway, idleAccountDetailsInfoMapper, legacyAccountInfoProvider, accountDetailsInfoToListItemMapper, networkConnectionObserver);
    }

    @LegacyActivityScope
    @Provides
    @ActiveEnvironment
    StreamingAccountsListInteractor provideActiveStreamingAccountsListInteractor(
            MyAccountsGateway myAccountsGateway,
            AccountDetailsInfoMapper accountDetailsInfoMapper, LegacyAccountInfoProvider legacyAccountInfoProvider,
            AccountDetailsInfoToListItemMapper accountDetailsInfoToListItemMapper,
            NetworkConnectionObserver networkConnectionObserver) {
        return new StreamingAccountsListInteractor(myAccountsGateway, accountDetailsInfoMapper,
                legacyAccountInfoProvider, accountDetailsInfoToListItemMapper, networkConnectionObserver);
    }

    /**
     * Unscoped, so each injection builds a new mapper around a new idle subscription. Its final
     * constructor argument is null, where the active mapper's binding may supply a value.
     */
    @IdleEnvironment
    @Provides
    AccountDetailsInfoMapper provideIdleAccountDetailsInfoMapper(
            @IdleEnvironment AccountInfoSubscription idleAccountInfoSubscription,
            MyAccountsListCardBinderFactory cardBinderFactory,
            LegacyAccountInfoProvider legacyAccountInfoProvider,
            MyAccountInfoFormatter myAccountInfoFormatter) {
        return new AccountDetailsInfoMapper(idleAccountInfoSubscription, cardBinderFactory, legacyAccountInfoProvider, myAccountInfoFormatter, null);
    }

    /**
     * Wraps the activity-scoped idle streamer client, so separate subscriptions still share one
     * connection.
     */
    @IdleEnvironment
    @Provides
    AccountInfoSubscription provideIdleAccountInfoSubscription(
            @IdleEnvironment RxStreamerClient idleRxStreamerClient) {
        return new AccountInfoSubscription(idleRxStreamerClient);
    }

    @Provides
    AccountInfoSubscriptionProvider provideAccountInfoSubscriptionProvider(
            AccountInfoSubscription activeAccountInfoSubscription) {
        return activeAccountInfoSubscription;
    }

    @Provides
    MyAccountsEmptyStateResourcesProvider provideMyAccountsEmptyStateResourcesProvider(
            AndroidMyAccountsEmptyStateResourcesProvider myAccountsEmptyStateResourcesProvider) {
        return myAccountsEmptyStateResourcesProvider;
    }

    @Provides
    AccountsListCardBinderFactory provideAccountsListCardBinderFactory(MyAccountsListCardBinderFactory myAccountsListCardBinderFactory) {
        return myAccountsListCardBinderFactory;
    }

    @Provides
    ProductCodeToAccountTypeMapper provideProductCodeToAccountTypeMapper(
            AndroidProductCodeToAccountTypeMapper androidProductCodeToAccountTypeMapper) {
        return androidProductCodeToAccountTypeMapper;
    }

    @Provides
    @NewAccountId
    @Nullable
    String providesNewAccountId() {
        return accountId;
    }

    @Provides
    Comparator<AccountDetailsInfo> provideAccountDetailsComparator(MyAccountsListItemComparator listItemComparator) {
        return listItemComparator;
    }

    /**
     * Scoped, so one tokens API proxy is reused for the whole activity, unlike the other unscoped
     * service APIs here.
     */
    @LegacyActivityScope
    @Provides
    GetTokensInteractor.GetTokensApi provideGetTokensApi(@SessionAwareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(GetTokensInteractor.GetTokensApi.class);
    }


    /**
     * Each injection creates a new service proxy, because this binding is not scoped.
     */
    @Provides
    ActiveRenameAccountRetrofitGateway.RenameAccountApi provideRenameAccountApi(@SessionAwareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(ActiveRenameAccountRetrofitGateway.RenameAccountApi.class);
    }

    @Provides
    ActiveSetDefaultAccountGateway.SetDefaultAccountApi provideSetDefaultAccountApi(@SessionAwareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(ActiveSetDefaultAccountGateway.SetDefaultAccountApi.class);
    }
}
