/*
 * Keeps one StockbrokingComponent per activity inside a ViewModel, so the component and its scoped
 * objects survive configuration changes.
 */
package com.ig.legacy.stockbroking.di

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.ig.legacy.di.LegacyAppParentApp

import kotlin.jvm.JvmStatic

class StockbrokingComponentHolder(app: Application) : AndroidViewModel(app) {
    /**
     * Throws ClassCastException unless the Application is a LegacyAppParentApp.
     */
    private val component = (app as LegacyAppParentApp)
            .getLegacyAppParentComponent()
            .getLegacyAppComponent()
            .getStockbrokingComponent()

    companion object {
        // Exposed as a static method so Java callers need no Companion.
        @JvmStatic
        fun getComponent(activity: FragmentActivity): StockbrokingComponent =
                ViewModelProviders.of(activity)
                        .get(StockbrokingComponentHolder::class.java)
                        .let(StockbrokingComponentHolder::component)
    }
}
