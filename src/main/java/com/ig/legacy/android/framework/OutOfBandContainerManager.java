package com.ig.legacy.android.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.loader.content.Loader;

import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.utils.Validate;

/**
 * A container manager wrapping another, but queuing delegate calls via a handler to bypass the
 * requirement for being on the main thread.
 * <p>
 * Only useful where the handler is not on the same thread as the loader callbacks are executed on
 * </p>
 */
final class OutOfBandContainerManager<Model> implements ContainerManager<Model>
{
   private final ContainerManager<Model> manager;
   private final Handler handler;

   public OutOfBandContainerManager(ContainerManager<Model> manager, Handler handler)
   {
      Validate.notNull(handler);
      Validate.notNull(manager);
      this.manager = manager;
      this.handler = handler;
   }

   @Override
   public Loader<ResponseHolder<Model>> onCreateLoader(int id, Bundle args)
   {
      // Creation and reset are called directly on the caller's thread. Only onLoadFinished is
      // deferred.
      return manager.onCreateLoader(id, args);
   }

   @Override
   public void onLoaderReset(Loader<ResponseHolder<Model>> loader)
   {
      handler.removeCallbacksAndMessages(loader);
      manager.onLoaderReset(loader);
   }

   @Override
   public void onLoadFinished(final Loader<ResponseHolder<Model>> loader, final ResponseHolder<Model> data)
   {
      // Posting means the delegate runs later, on the handler's looper. A reset that arrives
      // before this runnable removes it, so stale data is not set again.
      handler.postAtTime(new Runnable()
      {
         @Override
         public void run()
         {
            manager.onLoadFinished(loader, data);
         }
      }, loader, SystemClock.uptimeMillis());
   }
}
