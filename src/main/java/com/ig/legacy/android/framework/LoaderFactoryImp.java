/*
 * Creates loaders for one configurable request, choosing the loader type from a flag. Each create
 * wraps the current request in a new RequestExecutor.
 */
package com.ig.legacy.android.framework;

import android.content.Context;

import androidx.loader.content.Loader;

import com.ig.legacy.android.framework.http.RequestExecutor;
import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.model.AsyncTaskModelLoader;
import com.ig.legacy.android.model.SuccessSavingLoader;
import com.ig.utils.Validate;

import io.reactivex.Single;

import retrofit2.Response;

public class LoaderFactoryImp<D> implements LoaderFactory<D>
{

   private final Context context;
   private Single<Response<D>> request;
   /**
    * Defaults to false, so create returns an AsyncTaskModelLoader unless the flag is set.
    */
   private boolean useSuccessSavingLoader;

   public LoaderFactoryImp(Context context)
   {
      Validate.notNull(context);
      // The application context is kept instead of the one passed in.
      this.context = context.getApplicationContext();
   }

   @Override
   public Loader<ResponseHolder<D>> create()
   {
      // The request is read at create time, so a null request here reaches the executor unchanged.
      RequestExecutor<D> requestExecutor = new RequestExecutor<>(request);
      if (useSuccessSavingLoader)
      {
         return new SuccessSavingLoader<D>(context, requestExecutor);
      }
      else
      {
         return new AsyncTaskModelLoader<D>(context, requestExecutor);
      }
   }

   @Override
   public void setRequest(Single<Response<D>> request)
   {
      this.request = request;
   }

   @Override
   public void setUseSuccessSavingLoader(boolean success)
   {
      this.useSuccessSavingLoader = success;
   }
}
