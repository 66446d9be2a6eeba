/*
 * Retrofit interface with one GET call that emits the whole Response. Non-2xx statuses therefore
 * arrive as values that the caller must inspect, not as stream errors.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserDocumentRequirements;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface DocumentRequirementsApi {

    @GET("/usermanagement/requirements/documents")
    Single<Response<UserDocumentRequirements>> getRequirementsDocuments();
}
