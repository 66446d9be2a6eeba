package com.ig.legacy.android.framework;

import androidx.loader.app.LoaderManager;

import com.ig.legacy.android.framework.http.ResponseHolder;

/**
 * Responsible for coordinating the creation and reloading of data from <Model>Loader implementations.
 */
public interface ContainerManager<Model> extends LoaderManager.LoaderCallbacks<ResponseHolder<Model>>
{
}
