package com.ig.android.core.base

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Sealed class representing an object that can be decorated, and provides a generic api to do so
 */
sealed class Decoratable {

    abstract fun getSavedInstanceState(): Bundle?
    abstract fun getFragmentManager(): FragmentManager
    abstract fun getActivity(): AppCompatActivity
    abstract fun <T : View> findViewById(
        @IdRes id: Int
    ): T?

    /**
     * Returns true if the specified view is contained within the decoratable
     */
    fun hasView(
        @IdRes id: Int
    ) = findViewById<View>(id) != null

    /**
     * Returns true if the decoratable was created with a non null savedInstanceState
     */
    fun hasSavedInstanceState() = getSavedInstanceState() != null

    /**
     * Implementation of [Decoratable] that wraps an [AppCompatActivity]
     */
    data class ActivityDecoratable(
        private val context: AppCompatActivity,
        private val savedInstanceState: Bundle?
    ) : Decoratable() {

        /**
         * Initialised during construction, so the activity's support fragment manager is read once
         * and then kept for the life of this wrapper.
         */
        private val fragmentManager = getActivity().supportFragmentManager!!

        override fun getFragmentManager() = fragmentManager
        override fun getSavedInstanceState() = savedInstanceState
        override fun getActivity() = context

        override fun <T : View> findViewById(
            @IdRes id: Int
        ) = getActivity().findViewById<T>(id)
    }

    /**
     * Implementation of [Decoratable] that wraps a [Fragment]
     */
    data class FragmentDecoratable(
        private val savedInstanceState: Bundle?,
        private val fragment: Fragment
    ) : Decoratable() {

        /**
         * Read at construction, so the fragment must already be attached to an AppCompatActivity;
         * otherwise the cast throws.
         */
        private val activity = fragment.activity as AppCompatActivity
        /**
         * Children are added to the fragment's own child manager, not the activity's manager.
         */
        private val fragmentManager = fragment.childFragmentManager

        override fun getFragmentManager() = fragmentManager
        override fun getSavedInstanceState() = savedInstanceState
        override fun getActivity() = activity

        /**
         * Throws when the fragment has no view, so call it only between onCreateView and
         * onDestroyView.
         */
        override fun <T : View> findViewById(
            @IdRes id: Int
        ) = fragment.view!!.findViewById<T>(id)
    }
}
