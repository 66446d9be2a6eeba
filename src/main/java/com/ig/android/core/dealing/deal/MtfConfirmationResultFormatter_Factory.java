/*
 * Builds MtfConfirmationResultFormatter objects. get() takes a StringResolver from the injected
 * Provider and passes it to the constructor through newInstance, creating a new formatter on each
 * call.
 */
package com.ig.android.core.dealing.deal;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfConfirmationResultFormatter_Factory implements Factory<MtfConfirmationResultFormatter> {
    private final Provider<StringResolver> resolverProvider;

    public MtfConfirmationResultFormatter_Factory(Provider<StringResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public MtfConfirmationResultFormatter get() {
        return newInstance(resolverProvider.get());
    }

    /**
     * Direct construction path for code that already holds a StringResolver.
     */
    public static MtfConfirmationResultFormatter newInstance(StringResolver resolver) {
        return new MtfConfirmationResultFormatter(resolver);
    }

}
