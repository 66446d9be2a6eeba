/*
 * The Application must implement this, because the component holders cast to it.
 */
package com.ig.android.core.session.di

interface LoginParentApp {

    val loginParentComponent: LoginParentComponent
}
