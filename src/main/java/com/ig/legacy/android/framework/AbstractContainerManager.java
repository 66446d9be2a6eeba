/*
 * Holds a loader factory and a target container for the resetting and non-resetting managers:
 * onCreateLoader delegates to the factory and onLoadFinished copies each loaded response into the
 * container, leaving onLoaderReset to subclasses.
 */
package com.ig.legacy.android.framework;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.model.Container;
import com.ig.utils.Validate;

/**
 * A collection of common functionality between ContainerManager implementations.
 */
abstract class AbstractContainerManager<Model> implements ContainerManager<Model>
{
   private final LoaderFactory<Model> loaderFactory;
   private final Container<ResponseHolder<Model>> container;

   public AbstractContainerManager(LoaderFactory<Model> loaderFactory, Container<ResponseHolder<Model>> container)
   {
      // Both are required; a null argument fails here rather than at the first load.
      Validate.notNull(container);
      Validate.notNull(loaderFactory);
      this.loaderFactory = loaderFactory;
      this.container = container;
   }

   @Override
   public Loader<ResponseHolder<Model>> onCreateLoader(int i, Bundle bundle)
   {
      // The id and bundle are ignored; every loader comes from the one factory.
      return loaderFactory.create();
   }

   @Override
   public void onLoadFinished(Loader<ResponseHolder<Model>> loader, ResponseHolder<Model> responseHolder)
   {
      // transfer the loaded response holder to the container
      getContainer().setContent(responseHolder);
   }

   protected final Container<ResponseHolder<Model>> getContainer()
   {
      return container;
   }
}
