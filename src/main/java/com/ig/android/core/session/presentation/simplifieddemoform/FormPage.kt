/*
 * Enumerates the simplified demo form's pages, pairing each with a readable screen name and a
 * factory that builds its fragment. The factories are private singleton objects implementing the
 * function type. The enum therefore holds one factory per page, yet each call to createFragment
 * returns a new fragment instance.
 */
package com.ig.android.core.session.presentation.simplifieddemoform

import androidx.fragment.app.Fragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.email.DemoFormEmailFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.name.DemoFormFullNameFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.DemoFormPasswordFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.phone.DemoFormPhoneFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.username.DemoFormUsernameFragment

/**
 * createFragment must be invoked, e.g. FormPage.EMAIL.createFragment(), to get a fragment; the
 * property itself is only the factory.
 */
enum class FormPage(
    val createFragment: () -> Fragment,
    val screenName: String
) {

    FULL_NAME(
        createFragment = FullNamePageFactory,
        screenName = "Full Name"
    ),

    EMAIL(
        createFragment = EmailPageFactory,
        screenName = "Email"
    ),

    PASSWORD(
        createFragment = PasswordPageFactory,
        screenName = "Password"
    ),

    USERNAME(
        createFragment = UsernamePageFactory,
        screenName = "Username"
    ),

    PHONE(
        createFragment = PhonePageFactory,
        screenName = "Phone"
    );

    /**
     * Declared as objects rather than lambdas; each narrows the return type to its concrete
     * fragment class while still fitting () -> Fragment.
     */
    private object FullNamePageFactory : () -> DemoFormFullNameFragment {
        override fun invoke(): DemoFormFullNameFragment = DemoFormFullNameFragment()
    }

    private object EmailPageFactory : () -> DemoFormEmailFragment {
        override fun invoke(): DemoFormEmailFragment = DemoFormEmailFragment()
    }

    private object PasswordPageFactory : () -> DemoFormPasswordFragment {
        override fun invoke(): DemoFormPasswordFragment = DemoFormPasswordFragment()
    }

    private object UsernamePageFactory : () -> DemoFormUsernameFragment {
        override fun invoke(): DemoFormUsernameFragment = DemoFormUsernameFragment()
    }

    private object PhonePageFactory : () -> DemoFormPhoneFragment {
        override fun invoke(): DemoFormPhoneFragment = DemoFormPhoneFragment()
    }
}
