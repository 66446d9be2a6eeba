/*
 * Carries the context, container manager factory and loader manager that loading code needs. The
 * injected constructor leaves the loader manager null, so setLoaderManager must run before
 * getLoaderManager, which fails validation while it is unset.
 */
package com.ig.legacy.android.framework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;

import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.utils.Validate;

import javax.inject.Inject;

/**
 * Encapsulates all information required to perform loading operations.
 */
@LegacyActivityScope
public class LoaderBasedFeatureParameters
{
   private final Context context;
   /**
    * Not final because it may be set after construction, by the three-argument constructor or a
    * later setter.
    */
   private LoaderManager loaderManager;
   private final ContainerManagerFactory containerManagerFactory;

   public LoaderBasedFeatureParameters(@NonNull Context context, @NonNull LoaderManager loaderManager, @NonNull ContainerManagerFactory containerManagerFactory)
   {
      // Validation of context and factory happens in the delegated constructor; the loader manager
      // itself is stored without a null check.
      this(context, containerManagerFactory);
      setLoaderManager(loaderManager);
   }

   @Inject
   public LoaderBasedFeatureParameters(@NonNull Context context, @NonNull ContainerManagerFactory containerManagerFactory)
   {
      Validate.notNull(context);
      this.context = context;
      Validate.notNull(containerManagerFactory);
      this.containerManagerFactory = containerManagerFactory;
   }

   public ContainerManagerFactory getContainerManagerFactory()
   {
      return containerManagerFactory;
   }

   public Context getContext()
   {
      return context;
   }

   public LoaderManager getLoaderManager()
   {
      // Fails here rather than returning null when no loader manager has been set.
      Validate.notNull(loaderManager);
      return loaderManager;
   }

   public void setLoaderManager(LoaderManager loaderManager){
      this.loaderManager = loaderManager;
   }
}
