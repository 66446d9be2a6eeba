package com.ig.android.core.base

import androidx.fragment.app.FragmentManager

/**
 * Returns true if the given FragmentManager
 * returns a non null fragment with the given tag
 */
fun FragmentManager.hasFragmentByTag(tag: String) = findFragmentByTag(tag) != null
