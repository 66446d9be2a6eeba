/*
 * Computes SHA digests of the app's signing certificates as strings, choosing the PackageManager
 * flag and the signature source by API level. getPackageInfo must request signing certificates on
 * API 28 and above, or signatures below it, so that getSignatures finds data. Any exception is
 * logged and yields an empty list.
 */
package com.ig.android.core.app.integrity

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Build
import com.ig.android.core.base.toStringWithoutIllegalCharacters
import java.security.MessageDigest
import javax.inject.Inject
import timber.log.Timber

class AppSignaturesProvider @Inject constructor(private val context: Context) {

    fun getSignatureHashes(): List<String> {
        return try {
            val packageInfo = getPackageInfo()

            val signatures = getSignatures(packageInfo)

            val mySignatures = arrayListOf<String>()

            signatures.forEach {
                // A separate digest per certificate gives one string per signature, in the order
                // the platform returns them.
                val messageDigest = MessageDigest.getInstance("SHA")
                messageDigest.update(it.toByteArray())
                mySignatures.add(messageDigest.digest().toStringWithoutIllegalCharacters())
            }

            mySignatures.toList()
        } catch (e: Exception) {
            Timber.e(e)

            listOf()
        }
    }

    private fun getPackageInfo(): PackageInfo {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageManager.GET_SIGNING_CERTIFICATES
        } else {
            @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
        }

        return context.packageManager.getPackageInfo(context.packageName, flags)
    }

    private fun getSignatures(packageInfo: PackageInfo): Array<out Signature> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo: SigningInfo = packageInfo.signingInfo

            // With several signers the current signer set is used. A single signer reports its
            // certificate history instead, which can include earlier rotated certificates.
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
        } else {
            @Suppress("DEPRECATION") packageInfo.signatures
        }
}
