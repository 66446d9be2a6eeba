/*
 * Exposes the LoginComponent from which every login holder starts.
 */
package com.ig.android.core.session.di

interface LoginParentComponent {

    val loginComponent: LoginComponent
}
