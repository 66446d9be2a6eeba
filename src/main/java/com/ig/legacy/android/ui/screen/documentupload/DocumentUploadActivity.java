/*
 * Hosts a single upload fragment and serves as its dependency source. onCreate first builds the
 * component graph and injects the upload API and connection manager, then wraps them in a factory
 * whose bindable and controller the fragment obtains through this activity. The fragment is
 * created once from the starting intent's extras. The graph is handed to the framework to keep
 * across configuration changes.
 */
package com.ig.legacy.android.ui.screen.documentupload;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;

import com.ig.android.core.base.BaseActivity;
import com.ig.legacy.R;
import com.ig.legacy.android.framework.ContainerManagerFactory;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.thirtydaytrading.documentupload.SimpleDocumentUploadFactory;
import com.ig.legacy.android.ui.fragment.thirtydaytrading.DocumentUploadFragment;
import com.ig.legacy.di.GraphFlyweight;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.thirtydaytrading.android.di.DocumentUploadComponent;
import com.ig.legacy.thirtydaytrading.android.di.DocumentUploadGraphFactory;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadApi;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadBindable;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadController;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadFactory;

import javax.inject.Inject;

/**
 * Shows the picked or photographed document and sends it; started by the requirements list with
 * the document's uri, the size limit, how it was chosen and the document type.
 */
public class DocumentUploadActivity extends BaseActivity implements DocumentUploadFactory, DocumentUploadDiContainer {

    /**
     * Used to find a fragment that was restored when the activity was recreated.
     */
    private static final String FRAGMENT_TAG = "document_upload_fragment_tag";
    /**
     * Keys of the extras read from the starting intent in onCreate.
     */
    private static final String KEY_DOCUMENT_SELECTION_TYPE = "key_document_selection_type";
    private static final String KEY_DOCUMENT_URI = "key_document_uri";
    private static final String KEY_MAX_FILE_SIZE = "key_max_file_size";
    private static final String KEY_SELECTED_DOCUMENT_TYPE = "key_selected_document_type";

    @Inject
    DocumentUploadApi documentUploadApi;
    @Inject
    ConnectionManager connectionManager;

    private GraphFlyweight<DocumentUploadComponent> graphFlyweight;
    /**
     * Built in onCreate; the bindable and controller getters delegate to it and throw
     * NullPointerException if called before then.
     */
    private DocumentUploadFactory documentUploadFactory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The graph is set up and injected before super.onCreate, which can restore saved
        // fragments that reach the component through this activity; the injected fields must also
        // be set before the factory below uses them.
        graphFlyweight = new GraphFlyweight<>(this, new DocumentUploadGraphFactory());
        getDocumentUploadComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_container_and_dashboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.upload_documents_title);
        // Loaders run through this activity's LoaderManager, and the container manager gets a
        // handler bound to the main looper.
        LoaderBasedFeatureParameters featureParameters = new LoaderBasedFeatureParameters(this,
                LoaderManager.getInstance(this), new ContainerManagerFactory(new Handler(Looper.getMainLooper())));
        documentUploadFactory = new SimpleDocumentUploadFactory(featureParameters, connectionManager, documentUploadApi);
        // Skipped when a fragment with this tag already exists, as after rotation, so no second
        // copy is added and the intent is not read again.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            Uri documentUri = getIntent().getParcelableExtra(KEY_DOCUMENT_URI);
            // Missing extras become defaults: a size limit of 0, selection type 0, and null for
            // the uri and the document type.
            DocumentUploadFragment fragment = DocumentUploadFragment.newInstance(documentUri,
                    getIntent().getLongExtra(KEY_MAX_FILE_SIZE, 0L),
                    getIntent().getIntExtra(KEY_DOCUMENT_SELECTION_TYPE, 0),
                    getIntent().getStringExtra(KEY_SELECTED_DOCUMENT_TYPE));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like back; returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public DocumentUploadComponent getDocumentUploadComponent() {
        // Relies on the flyweight created at the start of onCreate; calling this earlier throws
        // NullPointerException.
        return graphFlyweight.getGraph();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The object returned here is kept by the framework across a configuration change and made
        // available to the recreated activity.
        return graphFlyweight.peekGraph();
    }

    @Override
    public DocumentUploadBindable getDocumentUploadBindable() {
        return documentUploadFactory.getDocumentUploadBindable();
    }

    @Override
    public DocumentUploadController getDocumentUploadController() {
        return documentUploadFactory.getDocumentUploadController();
    }

    @Override
    public boolean getRefreshSessionRequired() {
        return true;
    }
}
