/*
 * Builds and wires the parts of one economic event list. The form side is a request holder with
 * its own field mapper, notifier and value extractor. The display side is a response container
 * with a second mapper, notifier and extractor. Both sides are joined in one bindable. The
 * constructor creates this shared state once. Each controller call then builds a fresh requester
 * and validation controller over the same holder, container, validator and bindable. The requester
 * fetches macroeconomic events through the API for the request's date range and page, using a
 * loader id derived from this class and the loader tag.
 */
package com.ig.legacy.economiccalendar.list.events;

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
import com.ig.legacy.economiccalendar.list.EconomicEventListBindable;
import com.ig.legacy.economiccalendar.list.EconomicEventListBinder;
import com.ig.legacy.economiccalendar.list.EconomicEventListController;
import com.ig.legacy.economiccalendar.list.EconomicEventListFactory;
import com.ig.legacy.economiccalendar.list.EconomicEventListRequest;
import com.ig.legacy.economiccalendar.list.EconomicEventListResponse;
import com.ig.legacy.economiccalendar.list.EconomicEventListResponseContainer;
import com.ig.legacy.economiccalendar.list.EconomicEventListResponseValueExtractor;
import com.ig.legacy.economiccalendar.list.EconomicEventListValidationResults;
import com.ig.legacy.economiccalendar.list.EconomicEventListValidator;
import com.ig.legacy.economiccalendar.list.SimpleEconomicEventListController;
import com.ig.legacy.economiccalendar.list.SimpleEconomicEventListResponseContainer;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.utils.Validate;

public class LoaderBasedEconomicEventListFactory implements EconomicEventListFactory {

    private final LoaderBasedFeatureParameters featureParameters;
    private final EconomicCalendarApi economicCalendarApi;
    private final String loaderTag;
    private final EconomicEventListBindable bindable;
    private final ValidationRequestHolder<EconomicEventListRequest, EconomicEventListValidationResults> requestHolder;
    private final EconomicEventListResponseContainer responseContainer;
    private final UpdatableFieldMapper fieldMapper;
    private final UpdatableNotifier notifier;
    private final ValueExtractor valueExtractor;
    /**
     * Built once in the constructor from the holder's request, and shared by every controller this
     * factory returns.
     */
    private EconomicEventListValidator validator;

    public LoaderBasedEconomicEventListFactory(
            @NonNull LoaderBasedFeatureParameters featureParameters,
            @NonNull String loaderTag,
            @NonNull EconomicCalendarApi economicCalendarApi) {
        Validate.notNull(featureParameters);
        // economicCalendarApi gets no null check here.
        Validate.notNull(loaderTag);
        this.featureParameters = featureParameters;
        this.loaderTag = loaderTag;
        this.economicCalendarApi = economicCalendarApi;
        // Form side: the request holder reports changes through this notifier, and the extractor
        // reads values from the held request, so the form helper of the bindable reflects the
        // request.
        UpdatableFieldMapper form2NotifierFieldMapper = new UpdatableFieldMapper();
        UpdatableNotifier form2NotifierNotifier = new UpdatableNotifier(form2NotifierFieldMapper);
        EconomicEventListRequest request = new EconomicEventListRequest();
        requestHolder = new ValidationRequestHolder<>(request, form2NotifierNotifier);
        RequestValueExtractor form2NotifierValueExtractor = new RequestValueExtractor<>(requestHolder);
        BindableHelper form2NotifierBindableHelper = new BindableHelper(form2NotifierFieldMapper, form2NotifierNotifier, form2NotifierValueExtractor);
        // Display side: a mapper and notifier separate from the form side. createRequester hands
        // these same instances, and the response container, to the DataProvider, so loaded
        // responses reach the display helper.
        fieldMapper = new UpdatableFieldMapper<>();
        notifier = new UpdatableNotifier(fieldMapper);
        responseContainer = new SimpleEconomicEventListResponseContainer();
        valueExtractor = new EconomicEventListResponseValueExtractor(responseContainer);
        BindableHelper displayContentBindableHelper = new BindableHelper(fieldMapper, notifier, valueExtractor);
        bindable = new EconomicEventListBinder(form2NotifierBindableHelper, displayContentBindableHelper);
        // Must run after requestHolder is assigned, because getRequestHolder() would otherwise
        // return null.
        validator = new EconomicEventListValidator(getRequestHolder().getRequest());
    }

    @Override
    public EconomicEventListBindable getEconomicEventListBindable() {
        return bindable;
    }

    @Override
    public EconomicEventListController getEconomicEventListController() {
        // Each call builds a new requester, and with it a new loader factory, container manager
        // and DataProvider. The holder, validator and bindable are reused.
        BasicController basicController = new BasicController(getRequestHolder(), createRequester(), getEconomicEventListBindable());
        // The validation controller wraps the basic one and is given the same request holder and
        // the shared validator.
        BasicValidationController validationController = new BasicValidationController(getRequestHolder(), basicController, validator);
        return new SimpleEconomicEventListController(validationController);
    }

    private SimpleRequester<EconomicEventListRequest, EconomicEventListResponse> createRequester() {
        LoaderFactoryImp loaderFactory = new LoaderFactoryImp(featureParameters.getContext());
        DataProvider dataProvider = new DataProvider(responseContainer, valueExtractor, fieldMapper, notifier);
        // The DataProvider holds the shared response container, mapper and notifier that also back
        // the display-side bindable helper.
        ContainerManager containerManager = featureParameters.getContainerManagerFactory().createResetting(dataProvider, loaderFactory);
        // The event type is always MACROECONOMIC, whatever the request holds. getFrom and getTo
        // must be non-null when a request is built, since getTime is called on each.
        RequestBuilderFactory restRequestBuilderFactory = (RequestBuilderFactory<EconomicEventListRequest, EconomicEventListResponse>) request ->
                economicCalendarApi.getEconomicEvents(EventType.MACROECONOMIC.name(), request.getFrom().getTime(), request.getTo().getTime(), request.getPageNumber(), request.getPageSize());
        // The id depends on this class and the loader tag.
        int loaderId = LoaderIdGenerator.getLoaderId(LoaderBasedEconomicEventListFactory.class, loaderTag);
        return new SimpleRequester(featureParameters.getLoaderManager(), loaderFactory, containerManager, restRequestBuilderFactory, loaderId);
    }

    private ValidationRequestHolder<EconomicEventListRequest, EconomicEventListValidationResults> getRequestHolder() {
        return requestHolder;
    }

}
