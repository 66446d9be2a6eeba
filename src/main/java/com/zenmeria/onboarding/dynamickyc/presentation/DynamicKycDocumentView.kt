/*
 * Display contract for one document entry. Title, description and icon arrive as Android resource
 * ids, name, file name and error text as plain strings, and upload state as an UploadStatus.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenmeria.onboarding.dynamickyc.model.UploadStatus

interface DynamicKycDocumentView {

    fun setDescriptionRes(@StringRes descriptionRes: Int)

    fun setTitleRes(@StringRes titleRes: Int)

    fun setSelected(isSelected: Boolean)

    fun setDocumentName(name: String)

    fun setIcon(@DrawableRes iconId: Int)

    fun showUploadStatus(status: UploadStatus)

    fun setErrorMessage(errorMessage: String)

    fun showFileName(fileName: String)

    fun clearDocument()

    fun setIconVisible(isVisible: Boolean)

    fun setRtl(rtl: Boolean)
}
