/*
 * Supplies activity-bound objects to LoginActivityComponent: the activity itself, two biometric
 * authenticators told apart by qualifiers, a biometric availability check and the session
 * refresher presenter. Each of these is built from the FragmentActivity passed to the constructor,
 * so every activity needs its own module and therefore its own component.
 */
package com.ig.android.core.session.di

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import com.ig.android.core.session.SessionBiometricAuthenticatorFactory
import com.ig.android.core.session.SessionBiometricCipherProvider
import com.ig.android.core.session.refresh.SessionRefresherPresenter
import com.ig.android.core.session.refresh.SessionRefresherPresenterImpl
import dagger.Module
import dagger.Provides

@Module
class LoginActivityModule(private val activity: FragmentActivity) {

    @Provides
    fun getActivity() = activity

    /**
     * Login path: the authenticator wraps the decrypt cipher through createCipherAuthenticator,
     * and because this provider has no scope, every injection builds a fresh cipher.
     */
    @Provides
    @LoginBiometricAuthenticator
    fun provideLoginBiometricAuthenticator(factory: SessionBiometricAuthenticatorFactory,
                                           biometricCipherProvider: SessionBiometricCipherProvider): BiometricAuthenticator = factory.createCipherAuthenticator(activity, biometricCipherProvider.createDecryptCipher())

    @Provides
    fun provideBiometricAvailableProvider(factory: SessionBiometricAuthenticatorFactory): BiometricAvailableProvider = factory.createAvailableProvider(activity)

    /**
     * Binds the presenter interface to its implementation, so injectors can ask for the interface.
     */
    @Provides
    fun provideSessionRefresherPresenter(presenter: SessionRefresherPresenterImpl
                                         ): SessionRefresherPresenter = presenter

    /**
     * Enrolment path: unlike the login binding, this one uses createCipher and
     * createAuthenticator; the qualifier is what keeps the two BiometricAuthenticator bindings
     * apart.
     */
    @Provides
    @SetUpBiometricAuthenticator
    fun provideSetUpBiometricAuthenticator(factory: SessionBiometricAuthenticatorFactory,
                                           biometricCipherProvider: SessionBiometricCipherProvider): BiometricAuthenticator = factory.createAuthenticator(activity, biometricCipherProvider.createCipher())
}
