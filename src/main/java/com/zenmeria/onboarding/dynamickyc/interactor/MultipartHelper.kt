/*
 * Wraps a file as an OkHttp form-data part under the given field name, with the file's name as
 * filename; an unparsable content type gives a null media type.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MultipartHelper @Inject constructor() {

    fun createPart(
        file: File,
        name: String,
        contentType: String = "multipart/form-data"
    ): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            name,
            file.name,
            file.asRequestBody(contentType.toMediaTypeOrNull())
        )
    }
}
