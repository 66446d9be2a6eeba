/*
 * Runs one Retrofit call, wrapped in an RxJava Single, on the calling thread and turns its outcome
 * into a ResponseHolder. A 2xx response gives its body as success data. Any other response has its
 * error body parsed by Jackson into GlobalErrors. A missing or unparseable error body, or any
 * thrown failure, gives GlobalErrors.UNKNOWN_ERROR. getStatusCode reflects the last execute call.
 */
package com.ig.legacy.android.framework.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.utils.core.logs.Log;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RequestExecutor<Model> {

    private static final String TAG = RequestExecutor.class.getSimpleName();
    private final Single<Response<Model>> request;
    /**
     * Zero before execute runs; set to 502 when the call throws instead of returning a response.
     */
    private int statusCode;

    public RequestExecutor(Single<Response<Model>> request) {
        this.request = request;
    }


    @Nullable
    private ResponseHolder<Model> parseErrorBody(Response<Model> response) {
        ResponseBody body = response.errorBody();
        if (body == null) {
            return null;
        }
        InputStream inputStream = body.byteStream();
        try {
            GlobalErrors fail = JacksonObjectMapperFactory.getObjectMapper().readValue(inputStream, GlobalErrors.class);
            return new ResponseHolder<>(fail);
        } catch (IOException e) {
            Log.warning(TAG, "Cannot parse error body", e);
        }
        return null;
    }

    @NonNull
    public ResponseHolder<Model> execute() {
        try {
            // Blocks the current thread until the Single emits or fails.
            Response<Model> response = request.blockingGet();
            statusCode = response.code();
            if (response.isSuccessful()) {
                return new ResponseHolder<>(response.body());
            }

            ResponseHolder<Model> errorHolder = parseErrorBody(response);
            if (errorHolder != null) {
                return errorHolder;
            }

        } catch (Throwable throwable) {
            statusCode = 502;
            Log.error(TAG, "Error Execute request.", throwable);
        }
        return new ResponseHolder<>(GlobalErrors.UNKNOWN_ERROR);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
