/*
 * Fills six package-visible fields of a DocumentRequirementsFragment from Dagger Provider
 * instances: the presenter, build config wrapper, account info provider, contact details provider,
 * connection manager and file helper. The providers are captured once, through either the
 * constructor or the static create factory. Every injectMembers call then resolves each provider
 * with get() and hands the value to a static per-field setter that assigns the fragment field
 * directly. The setters are public and static, so a single field can be set without touching the
 * rest.
 */
package com.ig.legacy.android.ui.fragment.thirtydaytrading;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsPresenter;
import com.ig.legacy.utils.android.FileHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentRequirementsFragment_MembersInjector
        implements MembersInjector<DocumentRequirementsFragment> {
  private final Provider<DocumentRequirementsPresenter> presenterProvider;

  private final Provider<BuildConfigWrapper> buildConfigProvider;

  /**
   * This field holds the Provider of a LegacyAccountInfoProvider rather than that object itself;
   * contactDetailsProvider below likewise holds a Provider.
   */
  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<FileHelper> fileHelperProvider;


    /**
     * Only stores the six providers; none is resolved until injectMembers runs.
     */
    public DocumentRequirementsFragment_MembersInjector(Provider<DocumentRequirementsPresenter> presenterProvider,
            Provider<BuildConfigWrapper> buildConfigProvider,
            Provider<LegacyAccountInfoProvider> accountInfoProvider,
            Provider<ContactDetailsProvider> contactDetailsProvider,
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<FileHelper> fileHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.contactDetailsProvider = contactDetailsProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<DocumentRequirementsFragment> create(Provider<DocumentRequirementsPresenter> presenterProvider, Provider<BuildConfigWrapper> buildConfigProvider, Provider<LegacyAccountInfoProvider> accountInfoProvider, Provider<ContactDetailsProvider> contactDetailsProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<FileHelper> fileHelperProvider) {
    return new DocumentRequirementsFragment_MembersInjector(presenterProvider, buildConfigProvider, accountInfoProvider, contactDetailsProvider, connectionManagerProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(DocumentRequirementsFragment instance) {
    // Build config is set first and the file helper last. Each get() happens just before its own
    // field is set, so a provider that throws leaves every later field unset.
    injectBuildConfig(instance, buildConfigProvider.get());
    injectContactDetailsProvider(instance, contactDetailsProvider.get());
    injectAccountInfoProvider(instance, accountInfoProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
  }

    public static void injectBuildConfig(
            DocumentRequirementsFragment instance, BuildConfigWrapper buildConfig) {
        // Direct assignment needs the fragment field to be visible at package level; this class
        // shares the fragment's package for that reason.
        instance.buildConfig = buildConfig;
    }

    public static void injectContactDetailsProvider(
            DocumentRequirementsFragment instance, ContactDetailsProvider contactDetailsProvider) {
        instance.contactDetailsProvider = contactDetailsProvider;
    }

    public static void injectAccountInfoProvider(
            DocumentRequirementsFragment instance, LegacyAccountInfoProvider accountInfoProvider) {
        instance.accountInfoProvider = accountInfoProvider;
    }

    public static void injectConnectionManager(
            DocumentRequirementsFragment instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }

    public static void injectPresenter(
            DocumentRequirementsFragment instance, DocumentRequirementsPresenter presenter) {
        // This is the presenter that the fragment's onViewCreated later attaches itself to through
        // setView.
        instance.presenter = presenter;
    }

    public static void injectFileHelper(
            DocumentRequirementsFragment instance, FileHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }
}
