/*
 * Fills five fields of an existing GenericPendingRequirementFormFragment: the web view presenter,
 * form presenter, interop listener, navigator and file chooser chrome client. The constructor
 * keeps one provider per field. injectMembers pulls a value from each provider and hands it to a
 * matching static setter, and each setter assigns one field directly. The static setters let a
 * caller set a single field without going through a provider.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation;

import com.ig.android.core.filechooser.FileChooserChromeClient;
import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.pendingrequirements.generic.GenericPendingRequirementInteropListener;
import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericPendingRequirementFormFragment_MembersInjector implements MembersInjector<GenericPendingRequirementFormFragment> {
  private final Provider<WebViewPresenter> webViewPresenterProvider;

  private final Provider<GenericPendingRequirementFormPresenter> formPresenterProvider;

  private final Provider<GenericPendingRequirementInteropListener> interopListenerProvider;

  private final Provider<OnboardingNavigator> navigatorProvider;

  /**
   * Read only inside injectMembers, last of the five providers.
   */
  private final Provider<FileChooserChromeClient> fileChooserChromeClientProvider;

  public GenericPendingRequirementFormFragment_MembersInjector(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<GenericPendingRequirementFormPresenter> formPresenterProvider,
      Provider<GenericPendingRequirementInteropListener> interopListenerProvider,
      Provider<OnboardingNavigator> navigatorProvider,
      Provider<FileChooserChromeClient> fileChooserChromeClientProvider) {
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.formPresenterProvider = formPresenterProvider;
    this.interopListenerProvider = interopListenerProvider;
    this.navigatorProvider = navigatorProvider;
    this.fileChooserChromeClientProvider = fileChooserChromeClientProvider;
  }

  /**
   * Acts on a fragment that is already constructed, so none of these fields is set by this
   * injector before this method returns.
   */
  @Override
  public void injectMembers(GenericPendingRequirementFormFragment instance) {
    // Fields are set in this order: web view presenter, presenter, interop listener, navigator,
    // chrome client. Each value is fetched from its provider right before it is set.
    injectWebViewPresenter(instance, webViewPresenterProvider.get());
    injectFormPresenter(instance, formPresenterProvider.get());
    injectInteropListener(instance, interopListenerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFileChooserChromeClient(instance, fileChooserChromeClientProvider.get());
  }

  /**
   * Each setter assigns a field of the fragment directly, so these fields must stay non-private
   * and in this package; making one of them private breaks the matching setter.
   */
  public static void injectWebViewPresenter(GenericPendingRequirementFormFragment instance,
      WebViewPresenter webViewPresenter) {
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectFormPresenter(GenericPendingRequirementFormFragment instance,
      GenericPendingRequirementFormPresenter formPresenter) {
    instance.formPresenter = formPresenter;
  }

  public static void injectInteropListener(GenericPendingRequirementFormFragment instance,
      GenericPendingRequirementInteropListener interopListener) {
    instance.interopListener = interopListener;
  }

  public static void injectNavigator(GenericPendingRequirementFormFragment instance,
      OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * None of the setters checks for null, so a null from a provider is stored as it is.
   */
  public static void injectFileChooserChromeClient(GenericPendingRequirementFormFragment instance,
      FileChooserChromeClient fileChooserChromeClient) {
    instance.fileChooserChromeClient = fileChooserChromeClient;
  }
}
