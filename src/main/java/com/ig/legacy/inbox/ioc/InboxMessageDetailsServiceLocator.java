/*
 * Wires the inbox message-details screen: it takes shared dependencies through injection and
 * builds the presenter and its collaborators by hand. The presenter, the two navigation commands
 * and the link service are created on first request and then cached. Gateways, executors, mappers,
 * services and interactors are rebuilt on every private factory call. As a result each of the
 * presenter's three interactors gets its own details service, gateway and API, while all of them
 * share the single injected in-memory store, error parser and connection observer.
 */
package com.ig.legacy.inbox.ioc;

import android.content.res.Resources;

import com.ig.android.core.base.SessionAwareClient;
import com.ig.android.core.base.theme.ThemeProvider;
import com.ig.android.core.base.tracking.WebViewTracker;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.inbox.ExternalBrowserNavigationCommand;
import com.ig.legacy.inbox.InboxMessageDateFormatter;
import com.ig.legacy.inbox.InboxMessageDetailsHtmlErrorMessageFormatter;
import com.ig.legacy.inbox.MailAppNavigationCommand;
import com.ig.legacy.inbox.action.GetInboxMessageDetailsInteractor;
import com.ig.legacy.inbox.action.GetInboxMessageReadTimeStampInteractor;
import com.ig.legacy.inbox.action.GetInboxUnreadMessageCountInteractor;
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
import com.ig.legacy.inbox.model.InboxDateFormatter;
import com.ig.legacy.inbox.model.InboxInMemoryStore;
import com.ig.legacy.inbox.model.InboxMessage;
import com.ig.legacy.inbox.model.InboxMessageDetails;
import com.ig.legacy.inbox.model.InboxMessageDetailsLinkNavigationService;
import com.ig.legacy.inbox.model.InboxMessageDetailsService;
import com.ig.legacy.inbox.model.InboxMessageList;
import com.ig.legacy.inbox.model.InboxMessageReadTimeStamp;
import com.ig.legacy.inbox.model.InboxNetworkGateway;
import com.ig.legacy.inbox.model.InboxUnreadMessageCount;
import com.ig.legacy.inbox.presentation.HtmlFormatter;
import com.ig.legacy.inbox.presentation.InboxMessageDetailsPresenter;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.mappers.ListMapper;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.network.executor.GatewayCallExecutor;

import javax.inject.Inject;

public class InboxMessageDetailsServiceLocator {

    /**
     * Injected once and kept for the locator's life; every object built here draws on these.
     */
    private final InteractorInvoker interactorInvoker;
    private final Resources resources;
    private final InboxInMemoryStore inboxInMemoryStore;
    private final ResponseErrorParser<GlobalErrors> errorParser;
    private final NetworkConnectionObserver connectionObserver;
    private final ServiceFactory serviceFactory;
    private final ThemeProvider themeProvider;

    /**
     * Lazily filled caches, where null means not yet built. webViewTracker is assigned only in the
     * constructor and is returned as given.
     */
    private ExternalBrowserNavigationCommand externalBrowserNavigationCommand;
    private MailAppNavigationCommand mailAppNavigationCommand;
    private InboxMessageDetailsLinkNavigationService linksNavigationService;
    private InboxMessageDetailsPresenter presenter;
    private WebViewTracker webViewTracker;

    @Inject
    public InboxMessageDetailsServiceLocator(InteractorInvoker interactorInvoker, Resources resources, InboxInMemoryStore inboxInMemoryStore,
                                             ResponseErrorParser<GlobalErrors> errorParser, NetworkConnectionObserver connectionObserver,
                                             @SessionAwareClient ServiceFactory serviceFactory, ThemeProvider themeProvider,
                                             WebViewTracker webViewTracker) {
        this.interactorInvoker = interactorInvoker;
        this.resources = resources;
        this.inboxInMemoryStore = inboxInMemoryStore;
        this.errorParser = errorParser;
        this.connectionObserver = connectionObserver;
        this.serviceFactory = serviceFactory;
        this.themeProvider = themeProvider;
        this.webViewTracker = webViewTracker;
    }

    private InboxDateFormatter createDateFormatter(Resources resources) {
        return new InboxMessageDateFormatter(resources);
    }

    /**
     * Asks the ServiceFactory for an implementation of the inbox API interface on each call. It is
     * called once per gateway built.
     */
    private InboxRetrofitGateway.LegacyInboxApi createApi() {
        return serviceFactory.createService(InboxRetrofitGateway.LegacyInboxApi.class);
    }

    private Mapper<InboxMessage, InboxMessageResponse> createMessageMapper() {
        return new InboxMessageMapper();
    }

    /**
     * Each call builds a new service over a new network gateway. The only dependency the resulting
     * services share is the injected in-memory store.
     */
    private InboxMessageDetailsService createDetailsService() {
        return new InboxMessageDetailsService(getInboxNetworkGateway(), getInboxInMemoryStore());
    }

    private GatewayCallExecutor<InboxUnreadMessageCount, InboxUnreadMessageCountResponse> createUnreadCountExecutor() {
        return new GatewayCallExecutor<>(new InboxUnreadMessageCountMapper(), errorParser, connectionObserver);
    }

    private GatewayCallExecutor<InboxMessageDetails, InboxMessageDetailsResponse> createDetailsExecutor() {
        return new GatewayCallExecutor<>(new InboxMessageDetailsMapper(), errorParser, connectionObserver);
    }

    /**
     * A new formatter on each call. It uses the injected resources, not the argument passed to
     * getDetailsPresenter.
     */
    private HtmlFormatter getHtmlFormatter() {
        return new InboxMessageDetailsHtmlErrorMessageFormatter(resources);
    }

    /**
     * This and the other two interactor factories each call createDetailsService, so building the
     * presenter creates three separate details services and three gateways.
     */
    private GetInboxUnreadMessageCountInteractor getInboxMessageCountInteractor() {
        return new GetInboxUnreadMessageCountInteractor(createDetailsService());
    }

    private GetInboxMessageReadTimeStampInteractor getInboxMessageReadTimeStampInteractor() {
        return new GetInboxMessageReadTimeStampInteractor(createDetailsService());
    }

    /**
     * Builds the gateway from one API instance and four executors, one per response type: list,
     * details, read timestamp and unread count. The argument order must match the
     * InboxRetrofitGateway constructor.
     */
    private InboxNetworkGateway getInboxNetworkGateway() {
        return new InboxRetrofitGateway(createApi(), createListExecutor(), createDetailsExecutor(),
                createReadTimeStampExecutor(), createUnreadCountExecutor());
    }

    private GetInboxMessageDetailsInteractor getInteractor() {
        return new GetInboxMessageDetailsInteractor(createDetailsService());
    }

    /**
     * The list mapper wraps a ListMapper around the single-message mapper, so each message in a
     * list response goes through InboxMessageMapper.
     */
    private GatewayCallExecutor<InboxMessageList, InboxMessageListResponse> createListExecutor() {
        return new GatewayCallExecutor<>(
                new InboxMessageListMapper(new ListMapper<>(createMessageMapper())), errorParser, connectionObserver);
    }

    private GatewayCallExecutor<InboxMessageReadTimeStamp, InboxMessageReadTimeStampResponse> createReadTimeStampExecutor() {
        return new GatewayCallExecutor<>(new InboxMessageReadTimeStampMapper(), errorParser, connectionObserver);
    }

    /**
     * Created once and then reused; the link navigation service receives this same instance.
     */
    public ExternalBrowserNavigationCommand getExternalBrowserNavigationCommand() {
        if (externalBrowserNavigationCommand == null) {
            externalBrowserNavigationCommand = new ExternalBrowserNavigationCommand();
        }
        return externalBrowserNavigationCommand;
    }

    /**
     * Builds the presenter on the first call and returns the cached one afterwards. The resources
     * argument is used only for the date formatter, and only on that first call; later calls do
     * not read it. The HTML formatter always uses the injected resources.
     */
    public InboxMessageDetailsPresenter getDetailsPresenter(Resources resources) {
        if (presenter == null) {
            presenter = new InboxMessageDetailsPresenter(getHtmlFormatter(),
                    interactorInvoker, getInteractor(), getInboxMessageCountInteractor(),
                    getInboxMessageReadTimeStampInteractor(), getLinksNavigationService(),
                    createDateFormatter(resources), connectionObserver);
        }
        return presenter;
    }

    /**
     * Cached like the browser command, so the link service and any direct caller share one
     * instance.
     */
    public MailAppNavigationCommand getMailAppNavigationCommand() {
        if (mailAppNavigationCommand == null) {
            mailAppNavigationCommand = new MailAppNavigationCommand();
        }
        return mailAppNavigationCommand;
    }

    /**
     * This is the same store instance that every details service built here receives.
     */
    public InboxInMemoryStore getInboxInMemoryStore() {
        return inboxInMemoryStore;
    }

    /**
     * Built on first use from the cached mail-app and browser commands. getDetailsPresenter goes
     * through this method, so the presenter and any other caller share one link service.
     */
    public InboxMessageDetailsLinkNavigationService getLinksNavigationService() {
        if (linksNavigationService == null) {
            linksNavigationService = new InboxMessageDetailsLinkNavigationService(getMailAppNavigationCommand(),
                    getExternalBrowserNavigationCommand());
        }
        return linksNavigationService;
    }

    /**
     * Returned exactly as injected; the locator adds no caching or wrapping of its own.
     */
    public ThemeProvider getThemeProvider() {
        return themeProvider;
    }

    public WebViewTracker getWebViewTracker() {
        return webViewTracker;
    }
}
