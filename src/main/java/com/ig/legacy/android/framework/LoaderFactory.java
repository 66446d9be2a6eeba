/*
 * Configures and creates loaders that yield a ResponseHolder for a request; setRequest should come
 * before create.
 */
package com.ig.legacy.android.framework;

import androidx.loader.content.Loader;

import com.ig.legacy.android.framework.http.ResponseHolder;

import io.reactivex.Single;

import retrofit2.Response;

public interface LoaderFactory<D>
{
   public void setUseSuccessSavingLoader(boolean isSuccessSavingLoader);

   void setRequest(Single<Response<D>> singleRequest);

   Loader<ResponseHolder<D>> create();
}
