/*
 * Dagger factory for PasswordResetPresenter. It keeps six providers, and each get() resolves them
 * all in a fixed order: interactor, email validator interactor, contact details, parser,
 * navigation command, invoker. It passes them through the static proxy to the module's
 * providePresenter, which builds the presenter, and a null result is rejected. Keeping one
 * presenter per activity is not done here; each get() alone yields a new instance.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.passwordreset.android.presentation.PasswordSentNavigationCommand;
import com.ig.legacy.passwordreset.core.action.PasswordResetInteractor;
import com.ig.legacy.passwordreset.core.model.PasswordResetParser;
import com.ig.legacy.passwordreset.core.presentation.PasswordResetPresenter;
import com.ig.legacy.validator.email.EmailValidatorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetModule_ProvidePresenterFactory implements Factory<PasswordResetPresenter> {
  /**
   * The module whose providePresenter method performs the construction.
   */
  private final PasswordResetModule module;

  /**
   * Each provider below resolves one constructor argument; the interactor one in turn builds a new
   * gateway, executor and API through the module's unscoped bindings.
   */
  private final Provider<PasswordResetInteractor> interactorProvider;

  private final Provider<EmailValidatorInteractor> emailValidatorInteractorProvider;

  /**
   * Despite its name this field is a Provider of ContactDetailsProvider, supplied from outside
   * this module.
   */
  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<PasswordResetParser> parserProvider;

  /**
   * Resolves the activity-scoped navigation command, so within one component the presenter gets
   * the same command as any other consumer.
   */
  private final Provider<PasswordSentNavigationCommand> sentNavigationCommandProvider;

  private final Provider<InteractorInvoker> invokerProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get().
   */
  public PasswordResetModule_ProvidePresenterFactory(PasswordResetModule module,
      Provider<PasswordResetInteractor> interactorProvider,
      Provider<EmailValidatorInteractor> emailValidatorInteractorProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<PasswordResetParser> parserProvider,
      Provider<PasswordSentNavigationCommand> sentNavigationCommandProvider,
      Provider<InteractorInvoker> invokerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.emailValidatorInteractorProvider = emailValidatorInteractorProvider;
    this.contactDetailsProvider = contactDetailsProvider;
    this.parserProvider = parserProvider;
    this.sentNavigationCommandProvider = sentNavigationCommandProvider;
    this.invokerProvider = invokerProvider;
  }

  /**
   * Resolves every provider once per call, so one get() can trigger building the whole gateway
   * chain behind the interactor.
   */
  @Override
  public PasswordResetPresenter get() {
    return providePresenter(module, interactorProvider.get(), emailValidatorInteractorProvider.get(), contactDetailsProvider.get(), parserProvider.get(), sentNavigationCommandProvider.get(), invokerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static PasswordResetModule_ProvidePresenterFactory create(PasswordResetModule module,
      Provider<PasswordResetInteractor> interactorProvider,
      Provider<EmailValidatorInteractor> emailValidatorInteractorProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<PasswordResetParser> parserProvider,
      Provider<PasswordSentNavigationCommand> sentNavigationCommandProvider,
      Provider<InteractorInvoker> invokerProvider) {
    return new PasswordResetModule_ProvidePresenterFactory(module, interactorProvider, emailValidatorInteractorProvider, contactDetailsProvider, parserProvider, sentNavigationCommandProvider, invokerProvider);
  }

  /**
   * Proxies {@link PasswordResetModule#providePresenter(PasswordResetInteractor, EmailValidatorInteractor, ContactDetailsProvider, PasswordResetParser, PasswordSentNavigationCommand, InteractorInvoker)}.
   */
  public static PasswordResetPresenter providePresenter(PasswordResetModule instance,
      PasswordResetInteractor interactor,
      EmailValidatorInteractor emailValidatorInteractor,
      ContactDetailsProvider contactDetailsProvider, PasswordResetParser resultParser,
      PasswordSentNavigationCommand sentNavigationCommand, InteractorInvoker invoker) {
    // Arguments are forwarded in the module method's parameter order, and the parser arrives here
    // under the name resultParser. A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(interactor, emailValidatorInteractor, contactDetailsProvider, resultParser, sentNavigationCommand, invoker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
