/*
 * Lists the screens a MarketDataAwareWrapperFragment can host as a Parcelable sealed class, so the
 * choice can travel in a fragment's arguments. Each case builds its own fragment through
 * createFragment. The two objects carry no data, while EditAlertScreen carries the alert model it
 * passes to the edit instance.
 */
package com.ig.android.core.dealing.deal.tabs

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.presentation.AlertFragment
import com.ig.android.core.dealing.deal.marketdetails.MarketDetailsFragment
import kotlinx.android.parcel.Parcelize

sealed class MarketDataAwareScreen : Parcelable {
    abstract fun createFragment(): Fragment

    @SuppressLint("ParcelCreator")
    @Parcelize
    object MarketDetailsScreen : MarketDataAwareScreen() {
        override fun createFragment(): Fragment = MarketDetailsFragment.newInstance()
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    object NewAlertScreen : MarketDataAwareScreen() {
        override fun createFragment(): Fragment = AlertFragment.newInstance()
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class EditAlertScreen(private val model: AlertDetailsModel) : MarketDataAwareScreen() {
        override fun createFragment(): Fragment = AlertFragment.newEditInstance(model)
    }
}
