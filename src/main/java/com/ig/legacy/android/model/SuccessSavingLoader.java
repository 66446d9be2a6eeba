package com.ig.legacy.android.model;

import android.content.Context;

import com.ig.legacy.android.framework.http.RequestExecutor;
import com.ig.legacy.android.framework.http.ResponseHolder;

/**
 * Loader that will remember last successful response and will deliver some successful response if
 * current one is not successful.
 *
 */
public class SuccessSavingLoader<Model> extends AsyncTaskModelLoader<Model> {

  private ResponseHolder<Model> lastSuccessfulResult;

  public SuccessSavingLoader(Context context, RequestExecutor<Model> executor) {
    super(context, executor);
  }

  /**
   * A null holder counts as unsuccessful.
   */
  private boolean isSuccessfulResult(final ResponseHolder<Model> holder) {
    return holder != null && holder.isSuccess();
  }

  /**
   * A failed or null result is replaced by the last successful one when there is one; before any
   * success the failure is returned as is.
   */
  @Override
  public ResponseHolder<Model> loadInBackground() {
    final ResponseHolder<Model> result = super.loadInBackground();

    if (isSuccessfulResult(result)) {
      lastSuccessfulResult = result;
      return result;
    }
    return lastSuccessfulResult == null ? result : lastSuccessfulResult;
  }
}
