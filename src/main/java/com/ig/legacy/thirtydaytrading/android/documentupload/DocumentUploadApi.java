/*
 * Retrofit endpoint that posts one multipart file to the user management document path, passing
 * the document type as a query parameter and sending a fixed X-FILENAME header. The result arrives
 * as a single HTTP response with an empty body.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import com.ig.legacy.android.framework.http.EmptyResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit interface to handle document file uploads.
 */
public interface DocumentUploadApi {

    @Multipart
    @POST("/usermanagement/document")
    @Headers({"X-FILENAME: android_upload.png"})
    Single<Response<EmptyResponse>> uploadDocument(@Query("documentType") String documentType, @Part MultipartBody.Part file);

}
