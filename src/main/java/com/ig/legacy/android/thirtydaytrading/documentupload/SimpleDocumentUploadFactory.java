/*
 * Wires the document-upload feature around two separate mapper and notifier pairs: one for the
 * request being edited and one for the upload response. A single ValidationRequestHolder wraps one
 * DocumentUploadRequest that the bindable's request helper, every validator and every controller
 * share. Each controller call builds a new validator and a new loader-backed requester that sends
 * the request's document type and file as a multipart upload, then wraps them in a BasicController
 * and a BasicValidationController. The bindable is cached and reused by every controller, so one
 * factory yields one bindable and any number of controllers.
 */
package com.ig.legacy.android.thirtydaytrading.documentupload;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.SimpleRequester;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.util.BasicController;
import com.ig.legacy.android.controller.util.BasicValidationController;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.Extractor;
import com.ig.legacy.android.dataprovider.RequestValueValidationExtractor;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.ValidationRequestHolder;
import com.ig.legacy.android.dataprovider.ValueExtractor;
import com.ig.legacy.android.factory.LoaderIdGenerator;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.android.framework.http.EmptyResponse;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadApi;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadBindable;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadBinder;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadController;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadFactory;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadResponseValueExtractor;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadValidationResult;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadValidator;
import com.ig.legacy.thirtydaytrading.android.documentupload.SimpleDocumentUploadController;
import com.ig.legacy.thirtydaytrading.android.documentupload.SimpleDocumentUploadResponseContainer;
import com.ig.legacy.thirtydaytrading.android.documentupload.request.DocumentUploadRequest;
import com.ig.utils.Validate;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SimpleDocumentUploadFactory implements DocumentUploadFactory {

    private final LoaderBasedFeatureParameters featureParameters;
    private final ConnectionManager connectionManager;
    private final DocumentUploadApi uploadApi;
    private DocumentUploadBindable bindable;

    /**
     * Request-side mapper; changes to the pending upload request are published through it, apart
     * from response fields.
     */
    private UpdatableFieldMapper requestFieldMapper;
    /**
     * Response-side mapper, used by each data provider and by the bindable's error helper.
     */
    private UpdatableFieldMapper responseFieldMapper;
    private UpdatableNotifier requestNotifier;
    private UpdatableNotifier responseNotifier;
    /**
     * Holds the single request object that the bindable exposes and that every validator from this
     * factory checks.
     */
    private ValidationRequestHolder<DocumentUploadRequest, DocumentUploadValidationResult> validationRequestHolder;
    private Extractor requestValueExtractor;
    /**
     * Reassigned by each createRequester call; a bindable keeps whichever instance existed when it
     * was built.
     */
    private ValueExtractor responseValueExtractor;
    private final SimpleDocumentUploadResponseContainer responseContainer;

    public SimpleDocumentUploadFactory(final LoaderBasedFeatureParameters parameters,
                                       final ConnectionManager connectionManager,
                                       final DocumentUploadApi uploadApi) {
        Validate.notNull(parameters);
        Validate.notNull(connectionManager);
        Validate.notNull(uploadApi);

        this.featureParameters = parameters;
        this.connectionManager = connectionManager;
        this.uploadApi = uploadApi;

        requestFieldMapper = new UpdatableFieldMapper();
        responseFieldMapper = new UpdatableFieldMapper();

        requestNotifier = new UpdatableNotifier(requestFieldMapper);
        responseNotifier = new UpdatableNotifier(responseFieldMapper);

        responseContainer = new SimpleDocumentUploadResponseContainer();
        responseValueExtractor = new DocumentUploadResponseValueExtractor(responseContainer);

        // The holder wraps a new DocumentUploadRequest and reports request changes through
        // requestNotifier.
        validationRequestHolder = new ValidationRequestHolder<>(new DocumentUploadRequest(), requestNotifier);
        // Request values reach the bindable through this extractor, which reads them via the
        // validation holder.
        requestValueExtractor = new RequestValueValidationExtractor<>(validationRequestHolder);
    }

    private SimpleRequester<DocumentUploadRequest, EmptyResponse> createRequester() {
        SimpleDocumentUploadResponseContainer responseContainer = this.responseContainer;

        // Every extractor reads the one shared container, so a bindable built earlier sees the
        // same responses as the latest requester.
        responseValueExtractor = new DocumentUploadResponseValueExtractor(responseContainer);

        // A new loader factory per requester, bound to the feature's context.
        LoaderFactoryImp loaderFactory = new LoaderFactoryImp<>(featureParameters.getContext());
        DataProvider dataProvider =
                new DataProvider<>(responseContainer, responseValueExtractor, responseFieldMapper, responseNotifier);

        // Wraps the response-side data provider and this requester's loader factory.
        ContainerManager containerManager = featureParameters.getContainerManagerFactory().createResetting(dataProvider, loaderFactory);
        // When a request is built, the document type is passed on as is and the file is wrapped by
        // createFilePart into a multipart part.
        RequestBuilderFactory requestBuilderFactory = (RequestBuilderFactory<DocumentUploadRequest, EmptyResponse>)
                request -> uploadApi.uploadDocument(request.getDocumentType(), createFilePart(request.getFile()));

        // Computed from this class with a fixed empty suffix, the same arguments on every call.
        final int LOADER_ID = LoaderIdGenerator.getLoaderId(SimpleDocumentUploadFactory.class, "");

        return new SimpleRequester<>
                (featureParameters.getLoaderManager(), loaderFactory, containerManager, requestBuilderFactory, LOADER_ID);
    }

    @NonNull
    private MultipartBody.Part createFilePart(File file) {
        // The file's content becomes the part body, with media type multipart/form-data.
        RequestBody requestFile =
                RequestBody.Companion.create(file, MediaType.Companion.get("multipart/form-data"));
        // The form field is named "file" and the part's filename is the file's own name, so
        // /tmp/id.jpg is sent with filename id.jpg.
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    @Override
    public DocumentUploadBindable getDocumentUploadBindable() {
        // The response extractor is set in the constructor, so this may be called before any
        // controller exists.
        if (bindable == null) {
            // Reads request values through the validation extractor, so the UI sees the holder's
            // current request.
            BindableHelper requestHelper =
                    new BindableHelper(requestFieldMapper, requestNotifier, requestValueExtractor);
            // Captures responseValueExtractor as it stands now: the constructor's instance, or the
            // one from an earlier createRequester call.
            BindableHelper errorHelper =
                    new BindableHelper(responseFieldMapper, responseNotifier, responseValueExtractor);
            bindable = new DocumentUploadBinder(requestHelper, errorHelper);
        }
        return bindable;
    }

    @Override
    public DocumentUploadController getDocumentUploadController() {
        // A new validator per controller, reading the shared holder and the connection manager.
        DocumentUploadValidator validator =
                new DocumentUploadValidator(validationRequestHolder, connectionManager);
        // Creates the requester for this controller; it shares the factory's response container
        // with the bindable.
        SimpleRequester<DocumentUploadRequest, EmptyResponse> requester = createRequester();
        // Joins the shared request holder, this controller's own requester and the cached
        // bindable, which is created here first if it does not exist yet.
        BasicController basicController =
                new BasicController<>(validationRequestHolder, requester, getDocumentUploadBindable());
        // Wraps the basic controller with the validator; both work on the same request holder.
        BasicValidationController validationController =
                new BasicValidationController<>(validationRequestHolder, basicController, validator);
        // The validator is also passed straight to the returned controller, next to the validation
        // controller that already holds it.
        return new SimpleDocumentUploadController(validationController, validator);
    }

}
