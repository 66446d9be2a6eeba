package com.ig.legacy.android.ui.fragment.thirtydaytrading;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsPresenter;
import com.ig.legacy.utils.android.FileHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the document requirements fragment's fields; the constructor ignores its providers, so
 * only the static inject methods assign anything.
 */
public final class DocumentRequirementsFragment_MembersInjector
        implements MembersInjector<DocumentRequirementsFragment> {
    public DocumentRequirementsFragment_MembersInjector(
            Provider<DocumentRequirementsPresenter> presenterProvider,
            Provider<BuildConfigWrapper> buildConfigProvider,
            Provider<LegacyAccountInfoProvider> accountInfoProvider,
            Provider<ContactDetailsProvider> contactDetailsProvider,
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<FileHelper> fileHelperProvider) {
    }

    /**
     * Each method assigns a package-visible field directly, so these fields must stay non-private
     * and keep their names.
     */
    public static void injectBuildConfig(
            DocumentRequirementsFragment instance, BuildConfigWrapper buildConfig) {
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

    /**
     * The presenter is replaced wholesale; onViewCreated later attaches this fragment as its view.
     */
    public static void injectPresenter(
            DocumentRequirementsFragment instance, DocumentRequirementsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFileHelper(
            DocumentRequirementsFragment instance, FileHelper fileHelper) {
        instance.fileHelper = fileHelper;
    }
}
