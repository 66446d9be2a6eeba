/*
 * Streams the available menu entries as RxJava sets, without duplicates.
 */
package com.ig.android.core

import io.reactivex.Observable

interface MenuItemsProvider {

    fun observeMenuItems(): Observable<Set<MenuItem>>
}
