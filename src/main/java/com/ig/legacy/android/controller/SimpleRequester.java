/*
 * Drives one Android loader by id. load builds a request into the loader factory and restarts the
 * loader. refresh forces a reload of a running loader with a new request, and finish destroys the
 * loader. Results go to the supplied callbacks.
 */
package com.ig.legacy.android.controller;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ig.legacy.android.framework.LoaderFactory;
import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.utils.Validate;

public class SimpleRequester<Request, Response> implements Requester<Request> {
    private LoaderManager.LoaderCallbacks<ResponseHolder<Response>> callbacks;
    private LoaderFactory<Response> loaderFactory;
    private LoaderManager loaderManager;
    private int loaderId;
    private RequestBuilderFactory<Request, Response> requestBuilderFactory;

    public SimpleRequester(LoaderManager loaderManager, LoaderFactory<Response> loaderFactory,
                           LoaderManager.LoaderCallbacks<ResponseHolder<Response>> callbacks,
                           RequestBuilderFactory<Request, Response> requestBuilderFactory, int loaderId) {
        Validate.notNull(loaderManager);
        Validate.notNull(loaderFactory);
        Validate.notNull(callbacks);
        Validate.notNull(requestBuilderFactory);
        this.loaderManager = loaderManager;
        this.loaderFactory = loaderFactory;
        this.callbacks = callbacks;
        this.requestBuilderFactory = requestBuilderFactory;
        this.loaderId = loaderId;
        // Only an existing loader with this id is reattached to the callbacks; otherwise nothing
        // starts until load or refresh is called.
        if (loaderManager.getLoader(loaderId) != null) {
            loaderManager.initLoader(loaderId, null, callbacks);
        }
    }

    @Override
    public void refresh(Request request) {
        Loader loader = this.loaderManager.getLoader(this.loaderId);
        // With no loader, or with one that is stopped, refresh falls back to a full load.
        if (loader == null || !loader.isStarted()) {
            load(request);
            return;
        }
        this.loaderFactory.setRequest(this.requestBuilderFactory.build(request));
        // forceLoad reruns the existing loader instance, once the factory holds the new request.
        this.loaderManager.getLoader(this.loaderId).forceLoad();
    }

    @Override
    public void load(Request request) {
        this.loaderFactory.setRequest(this.requestBuilderFactory.build(request));
        this.loaderManager.restartLoader(this.loaderId, null, this.callbacks);
    }

    @Override
    public void finish() {
        // After this, refresh finds no loader and goes through load again.
        this.loaderManager.destroyLoader(this.loaderId);
    }
}
