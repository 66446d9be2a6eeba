/*
 * Shows the list of required documents in a single fragment and serves as its dependency source.
 * onCreate builds the component graph and injects the requirements API, then wraps that API in a
 * factory whose bindable and controller the fragment obtains through this activity. The fragment
 * is added only when none was restored. The graph is handed to the framework to keep across
 * configuration changes.
 */
package com.ig.legacy.android.ui.screen.documentupload;

import android.content.Context;
import android.content.Intent;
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
import com.ig.legacy.android.thirtydaytrading.documentrequirements.SimpleDocumentRequirementsFactory;
import com.ig.legacy.android.ui.fragment.thirtydaytrading.DocumentRequirementsFragment;
import com.ig.legacy.di.GraphFlyweight;
import com.ig.legacy.thirtydaytrading.android.di.DocumentRequirementsComponent;
import com.ig.legacy.thirtydaytrading.android.di.DocumentRequirementsGraphFactory;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsApi;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsBindable;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsController;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsFactory;

import javax.inject.Inject;

/**
 * The documents screen for accounts whose identity checks are not done in the app's dynamic
 * flow: it lists the documents still required and lets the user photograph or pick each one.
 */
public class NonDynamicKycActivity extends BaseActivity implements DocumentRequirementsFactory, DocumentRequirementsDiContainer {

    /**
     * Used to detect a requirements fragment restored after recreation.
     */
    private static final String FRAGMENT_TAG = "document_requirements_fragment_tag";

    @Inject
    DocumentRequirementsApi documentRequirementsApi;

    private GraphFlyweight<DocumentRequirementsComponent> graphFlyweight;
    /**
     * Assigned in onCreate; the bindable and controller getters throw NullPointerException if used
     * before that.
     */
    private DocumentRequirementsFactory documentRequirementsFactory;

    /**
     * The intent carries no extras; the screen needs nothing from its caller.
     */
    public static Intent createStartIntent(Context context) {
        return new Intent(context, NonDynamicKycActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The graph must exist before super.onCreate, since restored fragments can ask this
        // activity for the component, and injection must finish before the factory below reads the
        // API.
        graphFlyweight = new GraphFlyweight<>(this, new DocumentRequirementsGraphFactory());
        getDocumentRequirementsComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_container_and_dashboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.upload_documents_title);
        // Loaders use this activity's LoaderManager, and container callbacks use a handler on the
        // main looper.
        LoaderBasedFeatureParameters featureParameters = new LoaderBasedFeatureParameters(this,
                LoaderManager.getInstance(this), new ContainerManagerFactory(new Handler(Looper.getMainLooper())));
        documentRequirementsFactory = new SimpleDocumentRequirementsFactory(featureParameters, documentRequirementsApi);
        // Adding only when the tag is absent keeps a single fragment after rotation or process
        // restore.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, DocumentRequirementsFragment.newInstance(), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and true tells the framework the item was consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public DocumentRequirementsComponent getDocumentRequirementsComponent() {
        // Valid only after onCreate has created the flyweight.
        return graphFlyweight.getGraph();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Handing the graph to the framework lets the recreated activity receive it after a
        // configuration change.
        return graphFlyweight.peekGraph();
    }

    @Override
    public DocumentRequirementsBindable getDocumentRequirementsBindable() {
        return documentRequirementsFactory.getDocumentRequirementsBindable();
    }

    @Override
    public DocumentRequirementsController getDocumentRequirementsController() {
        return documentRequirementsFactory.getDocumentRequirementsController();
    }

    @Override
    public boolean getRefreshSessionRequired() {
        return true;
    }
}
