/*
 * Builds the objects that load company earnings events page by page and expose the results for
 * binding. The constructor sets up two parallel chains, each around its own field mapper and
 * notifier. The request chain holds a CompanyEventListRequest, and the response chain wraps a
 * SimpleCompanyEventListResponseContainer; one CompanyEventListBinder joins the two.
 * getCompanyEventListController wraps a fresh requester in a BasicController and then in a
 * BasicValidationController, reusing the request holder, bindable and validator created here. Each
 * requester's DataProvider writes into the same response container, mapper and notifier.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.SimpleRequester;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.util.BasicController;
import com.ig.legacy.android.controller.util.BasicValidationController;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.RequestValueExtractor;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.ValidationRequestHolder;
import com.ig.legacy.android.dataprovider.ValueExtractor;
import com.ig.legacy.android.factory.LoaderIdGenerator;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.economiccalendar.econ.network.EconomicCalendarApi;
import com.ig.legacy.economiccalendar.list.events.EventType;
import com.ig.legacy.rest.RequestBuilderFactory;

public class LoaderBasedCompanyEventListFactory implements CompanyEventListFactory {

    private final LoaderBasedFeatureParameters featureParameters;
    private final String loaderKey;
    private final EconomicCalendarApi api;

    /**
     * The single request holder is shared by the binder, the validator and every controller built
     * here, so edits made through any of them reach the same request.
     */
    private final ValidationRequestHolder<CompanyEventListRequest, CompanyEventListValidationResults> requestHolder;
    private final ValueExtractor responseValueExtractor;
    private final UpdatableFieldMapper responseFieldMapper;
    private final UpdatableNotifier responseNotifier;
    private final CompanyEventListResponseContainer responseContainer;
    private final CompanyEventListBindable bindable;
    /**
     * Built once in the constructor and reused by every validation controller this factory
     * creates.
     */
    private CompanyEventListValidator validator;

    public LoaderBasedCompanyEventListFactory(@NonNull LoaderBasedFeatureParameters featureParameters, @NonNull String loaderKey,
            @NonNull EconomicCalendarApi api) {
        this.featureParameters = featureParameters;
        this.loaderKey = loaderKey;
        this.api = api;

        // The request mapper and notifier stay local, so after construction they are reachable
        // only through requestHolder and the request BindableHelper.
        final UpdatableFieldMapper requestFieldMapper = new UpdatableFieldMapper();
        final UpdatableNotifier requestNotifier = new UpdatableNotifier(requestFieldMapper);
        requestHolder = new ValidationRequestHolder<>(new CompanyEventListRequest(), requestNotifier);
        final RequestValueExtractor requestValueExtractor = new RequestValueExtractor(requestHolder);
        final BindableHelper requestBindableHelper = new BindableHelper(requestFieldMapper, requestNotifier, requestValueExtractor);

        responseFieldMapper = new UpdatableFieldMapper();
        responseNotifier = new UpdatableNotifier(responseFieldMapper);
        responseContainer = new SimpleCompanyEventListResponseContainer();
        // The response container must exist before this extractor, which reads from it; the same
        // container later goes into every DataProvider.
        responseValueExtractor = new CompanyEventListResponseValueExtractor(responseContainer);
        final BindableHelper responseBindableHelper = new BindableHelper(responseFieldMapper, responseNotifier, responseValueExtractor);

        bindable = new CompanyEventListBinder(requestBindableHelper, responseBindableHelper);
        // Created last because it reads the request already placed in requestHolder, so the
        // validator and the holder work on the same request object.
        validator = new CompanyEventListValidator(getRequestHolder().getRequest());
    }

    @Override
    public CompanyEventListBindable getCompanyEventListBindable() {
        return bindable;
    }

    @Override
    public CompanyEventListController getCompanyEventListController() {
        // Each call builds a new controller and a new requester, but they all share requestHolder,
        // the bindable, the validator and the response objects. Two controllers from one factory
        // therefore act on one request and one result.
        final BasicController controller
                = new BasicController<>(getRequestHolder(), createRequester(), getCompanyEventListBindable());
        final BasicValidationController<CompanyEventListRequest, CompanyEventListValidationResults> validationController
                = new BasicValidationController<>(getRequestHolder(), controller, validator);

        return new SimpleCompanyEventListController(validationController);
    }

    private SimpleRequester<CompanyEventListRequest, CompanyEventListResponse> createRequester() {
        final LoaderFactoryImp requesterFactory = new LoaderFactoryImp<>(featureParameters.getContext());
        final DataProvider dataProvider = new DataProvider<>(
                responseContainer, responseValueExtractor, responseFieldMapper, responseNotifier
        );
        final ContainerManager containerManager
                = featureParameters.getContainerManagerFactory().createResetting(dataProvider, requesterFactory);
        // Turns a request into the API call: the event type sent is always COMPANY_EARNINGS by
        // name, and from and to go as epoch milliseconds via Date.getTime(), so both dates must be
        // set before a load.
        final RequestBuilderFactory<CompanyEventListRequest, CompanyEventListResponse> requestBuilder
                = request -> api.getCompanyEvents(EventType.COMPANY_EARNINGS.name(), request.getFrom().getTime(), request
                .getTo().getTime(), request.getPageNumber(), request.getPageSize());
        // The loader id is computed from this class and loaderKey;
        // MapUniqueCompanyEventListFactory passes its key string as loaderKey.
        final int loaderId = LoaderIdGenerator.getLoaderId(LoaderBasedCompanyEventListFactory.class, loaderKey);

        return new SimpleRequester<>(featureParameters.getLoaderManager(), requesterFactory, containerManager, requestBuilder, loaderId);
    }

    private ValidationRequestHolder<CompanyEventListRequest, CompanyEventListValidationResults> getRequestHolder() {
        return requestHolder;
    }
}
