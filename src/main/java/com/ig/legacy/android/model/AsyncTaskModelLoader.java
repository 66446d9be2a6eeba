/*
 * Runs a RequestExecutor on the loader's background thread and caches the resulting
 * ResponseHolder. A restarted loader hands back the cached holder instead of executing again, and
 * reset drops the cache so the next start triggers a new request.
 */
package com.ig.legacy.android.model;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.ig.legacy.android.framework.http.RequestExecutor;
import com.ig.legacy.android.framework.http.ResponseHolder;

/**
 * Loader that uses {@link RequestExecutor} to load Request data in background thread.
 *
 */
public class AsyncTaskModelLoader<Model> extends AsyncTaskLoader<ResponseHolder<Model>> {

  private final RequestExecutor<Model> requestExecutor;

  /**
   * Last delivered holder; null before the first load finishes and after reset.
   */
  private ResponseHolder<Model> result;

  public AsyncTaskModelLoader(Context context, RequestExecutor<Model> executor) {
    super(context);
    this.requestExecutor = executor;
  }

  @Override
  public void deliverResult(final ResponseHolder<Model> result) {
    // Results arriving after reset are discarded so a stale holder is not cached.
    if (isReset()) {
      // An async query came in while the loader is reset
      return;
    }
    this.result = result;

    // The result is cached even while stopped, so onStartLoading can deliver it later without a
    // new request.
    if (isStarted()) {
      super.deliverResult(result);
    }
  }

  @Override
  protected void onReset() {
    onStopLoading();
    result = null;
  }

  @Override
  protected void onStartLoading() {
    // A cached result is redelivered immediately; only an empty cache forces a background load.
    if (result != null) {
      deliverResult(result);
    } else {
      forceLoad();
    }
  }

  @Override
  public ResponseHolder<Model> loadInBackground() {
    return requestExecutor.execute();
  }
}
