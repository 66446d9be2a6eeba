/*
 * Declares the multipart POST that sends one document image. The document's category, its name and
 * whether the ID holds the address go as query parameters. The Completable reports only success or
 * failure.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import io.reactivex.Completable

import okhttp3.MultipartBody

import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

@JvmSuppressWildcards
interface DocumentUploadApi {

    // region POST /document
    @Headers("X-FILENAME: android_upload.png")
    @POST("/usermanagement/document")
    @Multipart
    fun uploadDocument(
        @Query("documentType") documentCategory: String,
        @Query("document") documentName: String,
        @Query("idContainsAddress") isAddressDocument: Boolean,
        @Part image: MultipartBody.Part
    ): Completable
    // endregion
}
