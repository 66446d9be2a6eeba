/*
 * Builds the local path where a privacy policy PDF is cached.
 */
package com.zenmeria.onboarding.privacypolicy

import android.content.Context

import java.io.File

import javax.inject.Inject

internal class PrivacyPolicyFileProvider @Inject constructor(private val context: Context) {

    private fun getDirectoryPath(): String {

        // getExternalFilesDir returns null when shared storage is unavailable, so app-internal
        // storage is used instead.
        val externalFilesDir = context.getExternalFilesDir(null) ?: context.filesDir
        return "${externalFilesDir.absolutePath}${File.separator}"
    }

    fun getPolicyFile(igCompany: String, locale: String): File {
        // For example, igCompany abc and locale en_GB give privacy_policy_abc_en_GB.pdf.
        return File("${getDirectoryPath()}privacy_policy_${igCompany}_$locale.pdf")
    }
}
