/*
 * Hands out a FileChooserController from PaymentsLiveModule.providesFileChooserController. That
 * method takes no dependencies, so get() only needs the stored module, and the static method
 * applies a non-null check to the result.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.filechooser.FileChooserController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsLiveModule_ProvidesFileChooserControllerFactory implements Factory<FileChooserController> {
    private final PaymentsLiveModule module;

    public PaymentsLiveModule_ProvidesFileChooserControllerFactory(PaymentsLiveModule module) {
        this.module = module;
    }

    @Override
    public FileChooserController get() {
        // With no providers involved, each call simply invokes the module method again.
        return providesFileChooserController(module);
    }

    public static FileChooserController providesFileChooserController(PaymentsLiveModule instance) {
        // Null from the module results in a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesFileChooserController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaymentsLiveModule_ProvidesFileChooserControllerFactory create(PaymentsLiveModule module) {
        return new PaymentsLiveModule_ProvidesFileChooserControllerFactory(module);
    }
}
