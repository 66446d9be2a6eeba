/*
 * Fills two fields of a VerificationFormActivity. injectMembers fetches a presenter and a file
 * chooser client from its providers and sets them through the static injectPresenter and
 * injectFileChooser, presenter first. Each static setter can also be called alone when only one
 * field needs setting.
 */
package com.zenmeria.android.payments.verification.presentation;

import com.ig.android.core.filechooser.FileChooserChromeClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationFormActivity_MembersInjector implements MembersInjector<VerificationFormActivity> {
    private final Provider<VerificationFormPresenter> presenterProvider;
    private final Provider<FileChooserChromeClient> fileChooserProvider;

    public VerificationFormActivity_MembersInjector(Provider<VerificationFormPresenter> provider, Provider<FileChooserChromeClient> provider2) {
        this.presenterProvider = provider;
        this.fileChooserProvider = provider2;
    }

    @Override
    public void injectMembers(VerificationFormActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        // The two setters are independent assignments, so this runs after the presenter is set
        // only because of the call order above.
        injectFileChooser(instance, fileChooserProvider.get());
    }

    public static void injectFileChooser(VerificationFormActivity instance, FileChooserChromeClient fileChooser) {
        instance.fileChooser = fileChooser;
    }

    public static void injectPresenter(VerificationFormActivity instance, VerificationFormPresenter presenter) {
        instance.presenter = presenter;
    }
}
