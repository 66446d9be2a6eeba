/*
 * Builds a Kotlin property reference for the value property of FragmentArgsDelegate by hand,
 * supplying its name, owner class and JVM getter signature. Both get and set cast the reference's
 * receiver to FragmentArgsDelegate and go through its value.
 */
package com.ig.android.core.base

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("UNCHECKED_CAST")
private class FragmentArgsValueReference : MutablePropertyReference0() {
    override val name: String
        get() = "value"

    override fun get(): Any? = (receiver as FragmentArgsDelegate<*>).value

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(FragmentArgsDelegate::class.java)

    override fun getSignature(): String =
        "getValue()Ljava/lang/Object;"

    override fun set(value: Any?) {
        (receiver as FragmentArgsDelegate<Any>).value = value as Any
    }
}
