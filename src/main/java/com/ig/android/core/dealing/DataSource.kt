/*
 * Bundles a RefreshOnErrorOnly for T with a RefreshableRequestAdapter typed on E and T.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.utils.RefreshOnErrorOnly
import com.ig.android.core.dealing.utils.RefreshableRequestAdapter

data class DataSource<T : Any, E : Any> (val refreshOnErrorOnly: RefreshOnErrorOnly<T>, val requestAdapter: RefreshableRequestAdapter<E, T>)
