/*
 * Dagger factory for PasswordResetParser. Each get() resolves Resources and the message map from
 * their providers, in that order, and passes both through the static proxy to the module, which
 * builds the parser. A null result is rejected with a NullPointerException.
 */
package com.ig.legacy.passwordreset.android.di;

import android.content.res.Resources;

import com.ig.legacy.passwordreset.android.model.PasswordResetMessage;
import com.ig.legacy.passwordreset.core.model.PasswordResetParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PasswordResetModule_ProvidePasswordResetResultParserFactory implements Factory<PasswordResetParser> {
  private final PasswordResetModule module;

  /**
   * Supplies the Resources the parser receives as its first argument; it is bound outside this
   * module.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the map built by provideMessagesMap, so each resolution yields a fresh unmodifiable
   * map.
   */
  private final Provider<Map<String, PasswordResetMessage>> messagesProvider;

  /**
   * Only stores the module and providers; neither provider is called here.
   */
  public PasswordResetModule_ProvidePasswordResetResultParserFactory(PasswordResetModule module,
      Provider<Resources> resourcesProvider,
      Provider<Map<String, PasswordResetMessage>> messagesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.messagesProvider = messagesProvider;
  }

  /**
   * Resolves both providers and builds a new parser on every call, because the binding is
   * unscoped.
   */
  @Override
  public PasswordResetParser get() {
    return providePasswordResetResultParser(module, resourcesProvider.get(), messagesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PasswordResetModule_ProvidePasswordResetResultParserFactory create(PasswordResetModule module,
      Provider<Resources> resourcesProvider,
      Provider<Map<String, PasswordResetMessage>> messagesProvider) {
    return new PasswordResetModule_ProvidePasswordResetResultParserFactory(module, resourcesProvider, messagesProvider);
  }

  /**
   * Proxies {@link PasswordResetModule#providePasswordResetResultParser(Resources, Map)}.
   */
  public static PasswordResetParser providePasswordResetResultParser(
      PasswordResetModule instance, Resources resources,
      Map<String, PasswordResetMessage> messages) {
    // Argument order must match the module method, resources before messages. A null return throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePasswordResetResultParser(resources, messages), "Cannot return null from a non-@Nullable @Provides method");
  }
}
