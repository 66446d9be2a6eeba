/*
 * Wires the document-requirements feature. One response container, field mapper, notifier and
 * value extractor are created in the constructor and shared by the cached bindable and by every
 * controller. Each controller call builds a new loader-driven requester whose data provider stores
 * responses from api.getRequirementsDocuments() in that shared container. The bindable's error
 * helper reads the same container through the same extractor and notifier, so the bindable can be
 * fetched before or after any controller.
 */
package com.ig.legacy.android.thirtydaytrading.documentrequirements;

import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserDocumentRequirements;
import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.controller.SimpleRequester;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.BindableHelperFactory;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.factory.LoaderIdGenerator;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsApi;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsBindable;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsBinder;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsController;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsFactory;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsResponseValueExtractor;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.SimpleDocumentRequirementsResponseContainer;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.SimpleDocumentRequirementsController;
import com.ig.utils.Validate;

public class SimpleDocumentRequirementsFactory implements DocumentRequirementsFactory {

    private final LoaderBasedFeatureParameters featureParameters;
    private final DocumentRequirementsApi api;
    private final SimpleDocumentRequirementsResponseContainer responseContainer;
    private final UpdatableFieldMapper fieldMapper;
    private final UpdatableNotifier notifier;
    private final DocumentRequirementsResponseValueExtractor responseValueExtractor;
    /**
     * Created lazily on the first getDocumentRequirementsBindable call and then reused for the
     * factory's lifetime.
     */
    private DocumentRequirementsBindable bindable;

    public SimpleDocumentRequirementsFactory(final LoaderBasedFeatureParameters parameters,
                                             final DocumentRequirementsApi api) {
        // Only the parameters are checked; they supply the context, loader manager and container
        // manager factory that createRequester depends on.
        Validate.notNull(parameters);

        this.featureParameters = parameters;
        this.api = api;
        this.responseContainer = new SimpleDocumentRequirementsResponseContainer();
        this.fieldMapper = new UpdatableFieldMapper();
        // The notifier is tied to fieldMapper, so the data provider and the error helper publish
        // and observe changes through one field mapping.
        this.notifier = new UpdatableNotifier(fieldMapper);
        this.responseValueExtractor = new DocumentRequirementsResponseValueExtractor(responseContainer);
    }

    private Requester<Void> createRequester() {

        LoaderFactoryImp loaderFactory = new LoaderFactoryImp<>(featureParameters.getContext());
        // Combines the shared container, extractor, mapper and notifier; these are the same
        // objects the bindable's error helper uses.
        DataProvider dataProvider = new DataProvider<>(responseContainer, responseValueExtractor, fieldMapper, notifier);
        ContainerManager containerManager = featureParameters.getContainerManagerFactory().createResetting(dataProvider, loaderFactory);
        // The request type is Void, so every load makes the same getRequirementsDocuments call
        // whatever argument is passed.
        RequestBuilderFactory requestBuilderFactory =
                (RequestBuilderFactory<Void, UserDocumentRequirements>) v -> api.getRequirementsDocuments();

        // The arguments never vary between calls: the class and a fixed empty suffix.
        final int LOADER_ID = LoaderIdGenerator.getLoaderId(SimpleDocumentRequirementsFactory.class, "");

        return new SimpleRequester<>
                (featureParameters.getLoaderManager(), loaderFactory, containerManager, requestBuilderFactory, LOADER_ID);
    }

    @Override
    public DocumentRequirementsBindable getDocumentRequirementsBindable() {
        if (bindable == null) {
            // The request side gets a helper from BindableHelperFactory, while the error side is
            // built on the shared response state.
            BindableHelper requestHelper = new BindableHelperFactory().createHelper();
            BindableHelper errorHelper = new BindableHelper(fieldMapper, notifier, responseValueExtractor);
            bindable = new DocumentRequirementsBinder(requestHelper, errorHelper);
        }
        return bindable;
    }

    @Override
    public DocumentRequirementsController getDocumentRequirementsController() {
        // Each call builds a new requester, but all of them feed the one response container that
        // the bindable reads.
        Requester<Void> requester = createRequester();
        return new SimpleDocumentRequirementsController(requester);
    }

}
