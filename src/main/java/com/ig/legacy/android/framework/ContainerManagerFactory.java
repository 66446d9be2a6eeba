package com.ig.legacy.android.framework;

import android.os.Handler;

import androidx.loader.content.Loader;

import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.model.Container;
import com.ig.utils.Validate;

/**
 * Returns instances of ContainerManagers <Model> based on some base configuration common to the entire
 * activity.
 * <p>
 * Namely allowing the container manager factory to dictate the operating thread of the container managers
 * regardless of the current thread the loaders may be spawned on.
 * </p>
 */
public class ContainerManagerFactory
{

   private final Handler handler;

   public ContainerManagerFactory(Handler handler)
   {
      Validate.notNull(handler);
      this.handler = handler;
   }

   /**
    * Every manager this factory returns is wrapped, so load results always reach the container on
    * the handler's thread.
    */
   private <Model> ContainerManager<Model> wrapOutOfBand(ContainerManager<Model> realContainerManager)
   {
      return new OutOfBandContainerManager<Model>(realContainerManager, handler);
   }

   /**
    * Use this where data should stay visible after the loader is reset, for example during a
    * reload.
    */
   public <Model> ContainerManager<Model> createNonResetting(final Container<ResponseHolder<Model>> container, LoaderFactory<Model> loaderFactory)
   {
      ContainerManager<Model> manager = new NonResetting<Model>(container, loaderFactory);
      return wrapOutOfBand(manager);
   }

   /**
    * Use this where the container should be emptied (set to null) when the loader is reset.
    */
   public <Model> ContainerManager<Model> createResetting(final Container<ResponseHolder<Model>> container, LoaderFactory<Model> loaderFactory)
   {
      ContainerManager<Model> manager = new Resetting<Model>(container, loaderFactory);
      return wrapOutOfBand(manager);
   }

   static class Resetting<Model> extends AbstractContainerManager<Model>
   {
      public Resetting(Container<ResponseHolder<Model>> container, LoaderFactory<Model> loaderFactory)
      {
         super(loaderFactory, container);
      }

      @Override
      public void onLoaderReset(Loader<ResponseHolder<Model>> loader)
      {
         getContainer().setContent(null);
      }
   }

   static class NonResetting<Model> extends AbstractContainerManager<Model>
   {
      public NonResetting(Container<ResponseHolder<Model>> container, LoaderFactory<Model> loaderFactory)
      {
         super(loaderFactory, container);
      }

      @Override
      public void onLoaderReset(Loader<ResponseHolder<Model>> loader)
      {
         // Intentionally keeps the loaded content when the loader is reset
      }
   }
}
