/*
 * Checks whether any dialog fragment is showing by scanning the activity's top-level fragments,
 * then recursing through each fragment's child fragment manager.
 */
package com.zenmeria.onboarding

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Depth-first search that stops at the first DialogFragment, so a dialog's own children are never
 * searched.
 */
private fun hasDialogInHierarchy(fragment: Fragment): Boolean {
    if (fragment is DialogFragment) return true

    return fragment
        .childFragmentManager
        .fragments
        .any { hasDialogInHierarchy(it) }
}

fun FragmentActivity.isDialogShown(): Boolean {
    val fragments = supportFragmentManager.fragments

    val directDialog = fragments.any { it is DialogFragment }

    if (directDialog) {
        return true
    }

    return fragments.any { hasDialogInHierarchy(it) }
}
