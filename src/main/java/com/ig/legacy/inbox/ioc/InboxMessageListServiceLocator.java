/*
 * Wires the inbox message-list screen from injected dependencies. The list service is cached, so
 * the list interactor and the pull-to-refresh interactor built for the presenter share one
 * InboxMessageListService. They also share that service's network gateway and the injected store
 * and interactor implementation. The presenter and navigation command are likewise built once. The
 * gateway, its executors and its mappers are created only when the list service is first built.
 */
package com.ig.legacy.inbox.ioc;

import com.ig.android.core.base.SessionAwareClient;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.inbox.InboxInteractorImpl;
import com.ig.legacy.inbox.InboxMessageListNavigationCommand;
import com.ig.legacy.inbox.action.GetInboxMessageListInteractor;
import com.ig.legacy.inbox.action.GetPullToRefreshAndLoadMoreInboxMessageListInteractor;
import com.ig.legacy.inbox.data.InboxMessageDetailsResponse;
import com.ig.legacy.inbox.data.InboxMessageListResponse;
import com.ig.legacy.inbox.data.InboxMessageReadTimeStampResponse;
import com.ig.legacy.inbox.data.InboxMessageResponse;
import com.ig.legacy.inbox.data.InboxRetrofitGateway;
import com.ig.legacy.inbox.data.InboxUnreadMessageCountResponse;
import com.ig.legacy.inbox.data.mappers.InboxMessageDetailsMapper;
import com.ig.legacy.inbox.data.mappers.InboxMessageListMapper;
import com.ig.legacy.inbox.data.mappers.InboxMessageMapper;
import com.ig.legacy.inbox.data.mappers.InboxMessageReadTimeStampMapper;
import com.ig.legacy.inbox.data.mappers.InboxUnreadMessageCountMapper;
import com.ig.legacy.inbox.model.InboxInMemoryStore;
import com.ig.legacy.inbox.model.InboxMessage;
import com.ig.legacy.inbox.model.InboxMessageDetails;
import com.ig.legacy.inbox.model.InboxMessageList;
import com.ig.legacy.inbox.model.InboxMessageListService;
import com.ig.legacy.inbox.model.InboxMessageReadTimeStamp;
import com.ig.legacy.inbox.model.InboxNetworkGateway;
import com.ig.legacy.inbox.model.InboxUnreadMessageCount;
import com.ig.legacy.inbox.presentation.InboxMessageListPresenter;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.mappers.ListMapper;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.network.executor.GatewayCallExecutor;

import javax.inject.Inject;

public class InboxMessageListServiceLocator {

    /**
     * Injected dependencies; every executor and the presenter receive these same instances.
     */
    private final InteractorInvoker interactorInvoker;
    private final ServiceFactory serviceFactory;
    private final ResponseErrorParser<GlobalErrors> errorParser;
    private final NetworkConnectionObserver connectionObserver;
    private final InboxInMemoryStore inboxInMemoryStore;

    /**
     * Lazily built caches that stay null until first requested. interactorImpl is set once in the
     * constructor and is passed into the list service.
     */
    private InboxMessageListPresenter presenter;
    private InboxInteractorImpl interactorImpl;
    private InboxMessageListNavigationCommand inboxMessageListNavigationCommand;
    private InboxMessageListService listService;

    /**
     * Called by the injector, or through InboxMessageListServiceLocator_Factory.newInstance, with
     * the parameters in this order.
     */
    @Inject
    public InboxMessageListServiceLocator(InteractorInvoker interactorInvoker, @SessionAwareClient ServiceFactory serviceFactory,
                                          ResponseErrorParser<GlobalErrors> errorParser,
                                          NetworkConnectionObserver connectionObserver,
                                          InboxInMemoryStore inboxInMemoryStore,
                                          InboxInteractorImpl interactorImpl) {
        this.interactorInvoker = interactorInvoker;
        this.serviceFactory = serviceFactory;
        this.errorParser = errorParser;
        this.connectionObserver = connectionObserver;
        this.inboxInMemoryStore = inboxInMemoryStore;
        this.interactorImpl = interactorImpl;
    }

    /**
     * Only createNetworkGateway calls this, and getListService is the only caller of that method,
     * so an API is created at most once per locator.
     */
    private InboxRetrofitGateway.LegacyInboxApi createApi() {
        return serviceFactory.createService(InboxRetrofitGateway.LegacyInboxApi.class);
    }

    private Mapper<InboxMessage, InboxMessageResponse> createMessageMapper() {
        return new InboxMessageMapper();
    }

    private GatewayCallExecutor<InboxUnreadMessageCount, InboxUnreadMessageCountResponse> createUnreadCountExecutor() {
        return new GatewayCallExecutor<>(new InboxUnreadMessageCountMapper(), errorParser, connectionObserver);
    }

    private GatewayCallExecutor<InboxMessageDetails, InboxMessageDetailsResponse> createDetailsExecutor() {
        return new GatewayCallExecutor<>(new InboxMessageDetailsMapper(), errorParser, connectionObserver);
    }

    /**
     * The wrapping ListMapper sends each message in a list response through InboxMessageMapper.
     */
    private GatewayCallExecutor<InboxMessageList, InboxMessageListResponse> createListExecutor() {
        return new GatewayCallExecutor<>(new InboxMessageListMapper(new ListMapper<>(createMessageMapper())),
                errorParser, connectionObserver);
    }

    /**
     * Both interactors obtain their service through getListService. Whichever is built first
     * creates the shared service, and the other reuses it.
     */
    private GetInboxMessageListInteractor createListInteractor() {
        return new GetInboxMessageListInteractor(getListService());
    }

    private GatewayCallExecutor<InboxMessageReadTimeStamp, InboxMessageReadTimeStampResponse> createReadTimeStampExecutor() {
        return new GatewayCallExecutor<>(new InboxMessageReadTimeStampMapper(), errorParser, connectionObserver);
    }

    private GetPullToRefreshAndLoadMoreInboxMessageListInteractor createPullToRefreshInteractor() {
        return new GetPullToRefreshAndLoadMoreInboxMessageListInteractor(getListService());
    }

    /**
     * Builds the same four-executor gateway as the details locator. The executor order must match
     * the InboxRetrofitGateway constructor.
     */
    private InboxNetworkGateway createNetworkGateway() {
        return new InboxRetrofitGateway(createApi(), createListExecutor(), createDetailsExecutor(),
                createReadTimeStampExecutor(), createUnreadCountExecutor());
    }

    /**
     * Lazily creates the single list service for this locator. Because the method is public, the
     * presenter's interactors and outside callers all reach the same instance.
     */
    public InboxMessageListService getListService() {
        if (listService == null) {
            listService = new InboxMessageListService(createNetworkGateway(), inboxInMemoryStore, interactorImpl);
        }
        return listService;
    }

    public InboxInMemoryStore getInboxInMemoryStore() {
        return inboxInMemoryStore;
    }

    /**
     * Built once and handed to the presenter, so the presenter and outside callers share it.
     */
    public InboxMessageListNavigationCommand getInboxMessageListNavigationCommand() {
        if (inboxMessageListNavigationCommand == null) {
            inboxMessageListNavigationCommand = new InboxMessageListNavigationCommand();
        }
        return inboxMessageListNavigationCommand;
    }

    /**
     * Built on the first call with the two interactors, which also creates the list service if it
     * does not exist yet. Later calls return the same presenter.
     */
    public InboxMessageListPresenter getInboxMessageListPresenter() {
        if (presenter == null) {
            presenter = new InboxMessageListPresenter(interactorInvoker, createListInteractor(),
                    createPullToRefreshInteractor(), getInboxMessageListNavigationCommand(), connectionObserver);
        }
        return presenter;
    }

    /**
     * This is the same observer instance that every executor and the presenter receive.
     */
    public NetworkConnectionObserver getNetworkConnectionObserver() {
        return connectionObserver;
    }
}
