/*
 * Holds the application's id, name, version, build type and flavor names.
 */
package org.miralio.newt.sdk

data class AppInfo(
    val id: String,
    val name: String,
    val version: String,
    val buildType: String,
    val flavors: List<String>)
