/*
 * Contract for producing an instance of type T from its Class object.
 */
package com.ig.android.core.commons.api

interface ServiceFactory {
    fun <T> createService(clazz: Class<T>): T
}
