/*
 * Copies a demo sign-up's credentials and profile fields into a Bundle under fixed string keys,
 * the same keys that readers such as UsernameArgument, CountryArgument and MarketingOptInArgument
 * read back, and tags the Bundle with the demo sign-up mode.
 */
package com.ig.android.core.session.presentation

import android.os.Bundle
import com.ig.android.core.session.data.Credentials

internal class DemoSignUpBundleWriter(private val demoSignUp: Credentials.DemoSignUp) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("username", demoSignUp.username)
        bundle.putString("password", demoSignUp.password)
        bundle.putString("email", demoSignUp.email)
        bundle.putString("forename", demoSignUp.forename)
        bundle.putString("surname", demoSignUp.surname)
        bundle.putString("locale", demoSignUp.locale)
        bundle.putString("country", demoSignUp.country)
        bundle.putString("mainContactNumber", demoSignUp.mainContactNumber)
        bundle.putBoolean("marketingOptIn", demoSignUp.marketingOptIn)
        // The enum name is stored so that ModeArgument can rebuild it with Mode.valueOf.
        bundle.putString("mode", Mode.DEMO_SIGN_UP.name)
    }
}
