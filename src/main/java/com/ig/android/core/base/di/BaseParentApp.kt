package com.ig.android.core.base.di

/**
 * Implemented by the Application, so base screens can reach the application graph.
 */
interface BaseParentApp {
    val serviceLocator: BaseServiceLocator
}
