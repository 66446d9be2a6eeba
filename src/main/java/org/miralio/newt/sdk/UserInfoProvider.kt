/*
 * Supplies user info as encoded bytes; UserInfoStore returns its cached JSON.
 */
package org.miralio.newt.sdk

interface UserInfoProvider {
    fun getUserInfo(): ByteArray
}
