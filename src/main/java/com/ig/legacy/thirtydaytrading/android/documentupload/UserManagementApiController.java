/*
 * Uploads a file through DocumentUploadApi and reports the outcome to a DocumentUploadListener.
 * uploadDocument wraps the file as a multipart form part named file and subscribes to the Single.
 * An HTTP success goes to onSuccess, an HTTP error goes to onError with the error body text, and a
 * transport failure goes to onError with the exception message.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import androidx.annotation.NonNull;

import com.ig.legacy.android.framework.http.EmptyResponse;
import com.ig.legacy.utils.core.logs.Log;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class UserManagementApiController {
    private final DocumentUploadListener listener;
    private DocumentUploadApi documentUploadApi;

    public UserManagementApiController(DocumentUploadListener listener, DocumentUploadApi documentUploadApi) {
        this.documentUploadApi = documentUploadApi;
        this.listener = listener;
    }

    public interface DocumentUploadListener {
        void onSuccess();

        void onError(String errorMessage);
    }

    private void handleResponse(Response<EmptyResponse> response) {
        if (response.isSuccessful()) {
            listener.onSuccess();
        } else {
            // If reading the error body throws, the status message is sent instead, so the
            // listener still gets exactly one onError call.
            try {
                listener.onError(response.errorBody().string());
            } catch (IOException e) {
                Log.error("UserManagementApiController", "Exception parsing response", e);
                listener.onError(response.message());
            }
        }
    }

    private void handleFailure(Throwable e) {
        listener.onError(e.getLocalizedMessage());
    }

    public void uploadDocument(String documentType, File file) {
        // No subscribeOn or observeOn is applied here, so the callbacks run on whichever thread
        // the Single delivers on.
        documentUploadApi.uploadDocument(documentType, createFilePart(file))
                .subscribe(new ConsumerSingleObserver<Response<EmptyResponse>>(
                        response -> handleResponse(response), e -> handleFailure(e)));
    }

    @NonNull
    private MultipartBody.Part createFilePart(File file) {
        RequestBody filePart = RequestBody.create(file, MediaType.get("multipart/form-data"));
        return MultipartBody.Part.createFormData("file", file.getName(), filePart);
    }

}
