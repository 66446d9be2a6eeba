/*
 * Declares entry points into legacy screens; each call takes the Context or FragmentActivity to
 * start from, and the implementation decides how each destination opens.
 */
package com.ig.legacy.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.tracking.RegistrationSource

interface LegacyFeaturesNavigator {
  fun openHome(context: Context)

  fun openRegistration(context: Context, registrationSource: RegistrationSource)

  fun openWebPage(context: Context, title: String, url: String, buildFlavour: String)

  fun showDialog(activity: FragmentActivity, message: String)

  fun openAddableAccounts(context: Context)

  fun openEconomicCalendar(context: Context)
}
