/*
 * Issues a request by building it from the input, storing it in a loader factory and restarting
 * one Android loader whose callbacks are a resetting container manager, so results flow into the
 * given container. Only load acts here; refresh and finish do nothing.
 */
package com.ig.legacy.android.controller;

import androidx.loader.app.LoaderManager;

import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.ContainerManagerFactory;
import com.ig.legacy.android.framework.LoaderFactory;
import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.utils.Validate;

public class ReloadableRequester<REQUEST_TYPE, RESPONSE_MODEL> implements Requester<REQUEST_TYPE> {
    /**
     * Protected so that subclasses can reach the manager that fills the container.
     */
    protected ContainerManager<RESPONSE_MODEL> containerManager;
    private LoaderFactory<RESPONSE_MODEL> loaderFactory;
    private LoaderManager loaderManager;
    private int loaderId;
    private RequestBuilderFactory<REQUEST_TYPE, RESPONSE_MODEL> requestBuilderFactory;

    public ReloadableRequester(LoaderManager loaderManager, Container<ResponseHolder<RESPONSE_MODEL>> container,
                               int loaderId, LoaderFactory<RESPONSE_MODEL> loaderFactory,
                               RequestBuilderFactory<REQUEST_TYPE, RESPONSE_MODEL> requestBuilderFactory,
                               ContainerManagerFactory containerManagerFactory) {
        Validate.notNull(loaderManager);
        Validate.notNull(container);
        Validate.notNull(requestBuilderFactory);
        this.loaderManager = loaderManager;
        this.loaderId = loaderId;
        this.loaderFactory = loaderFactory;
        // Built from the same loaderFactory that load later stores requests in; this manager is
        // also the callbacks object that restartLoader receives.
        this.containerManager = containerManagerFactory.createResetting(container, loaderFactory);
        this.requestBuilderFactory = requestBuilderFactory;
    }

    protected int getLoaderId() {
        return this.loaderId;
    }

    private void startLoader(LoaderManager loaderManager) {
        // restartLoader discards any existing loader with this id and starts a new one, so every
        // call reruns the request; no arguments bundle is passed.
        loaderManager.restartLoader(getLoaderId(), null, this.containerManager);
    }

    @Override
    public void refresh(REQUEST_TYPE paramListIn) {
    }

    @Override
    public void load(REQUEST_TYPE paramListIn) {
        // The request is stored before the restart so that the new loader sees it.
        this.loaderFactory.setRequest(this.requestBuilderFactory.build(paramListIn));
        startLoader(this.loaderManager);
    }

    @Override
    public final void finish() {
    }
}
