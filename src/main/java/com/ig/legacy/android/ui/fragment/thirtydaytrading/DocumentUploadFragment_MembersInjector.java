/*
 * Fills the six @Inject fields of DocumentUploadFragment from Dagger providers. create builds an
 * injector from one provider per dependency. injectMembers calls each provider's get and assigns
 * the result through the matching static method, in declaration order. Because the fields are
 * assigned directly, they must stay non-private and this class must remain in the fragment's
 * package.
 */
package com.ig.legacy.android.ui.fragment.thirtydaytrading;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.legacy.android.tracking.LegacyTracker;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadApi;
import com.ig.legacy.utils.android.FileHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected dependency; nothing is fetched until injectMembers runs.
 */
public final class DocumentUploadFragment_MembersInjector implements MembersInjector<DocumentUploadFragment> {
  private final Provider<BuildConfigWrapper> buildConfigProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<DocumentUploadApi> uploadApiProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<LegacyTracker> trackerProvider;

  private final Provider<FileHelper> fileHelperProvider;


  public DocumentUploadFragment_MembersInjector(Provider<BuildConfigWrapper> buildConfigProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<DocumentUploadApi> uploadApiProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider, Provider<LegacyTracker> trackerProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.buildConfigProvider = buildConfigProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.contactDetailsProvider = contactDetailsProvider;
    this.trackerProvider = trackerProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DocumentUploadFragment> create(Provider<BuildConfigWrapper> buildConfigProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<DocumentUploadApi> uploadApiProvider, Provider<ContactDetailsProvider> contactDetailsProvider, Provider<LegacyTracker> trackerProvider, Provider<FileHelper> fileHelperProvider) {
    return new DocumentUploadFragment_MembersInjector(buildConfigProvider, connectionManagerProvider, uploadApiProvider, contactDetailsProvider, trackerProvider, fileHelperProvider);
  }

  /**
   * get is called on every provider for each injection, so whether the fragment receives shared or
   * fresh instances depends on how each provider is bound.
   */
  @Override
  public void injectMembers(DocumentUploadFragment instance) {
    injectBuildConfig(instance, buildConfigProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectUploadApi(instance, uploadApiProvider.get());
    injectContactDetailsProvider(instance, contactDetailsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
  }

  /**
   * Each static method sets one field on its own, without touching the others.
   */
  public static void injectBuildConfig(DocumentUploadFragment instance,
      BuildConfigWrapper buildConfig) {
    instance.buildConfig = buildConfig;
  }

  public static void injectConnectionManager(DocumentUploadFragment instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectUploadApi(DocumentUploadFragment instance,
      DocumentUploadApi uploadApi) {
    instance.uploadApi = uploadApi;
  }

  public static void injectContactDetailsProvider(DocumentUploadFragment instance,
      ContactDetailsProvider contactDetailsProvider) {
    instance.contactDetailsProvider = contactDetailsProvider;
  }

  public static void injectTracker(DocumentUploadFragment instance, LegacyTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFileHelper(DocumentUploadFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }
}
