/*
 * Runs one Retrofit call synchronously and turns its outcome into a model or a NetworkException
 * subtype. It checks connectivity first and then blocks on the Single. An unsuccessful response
 * has its error body parsed into GlobalErrors to build a ServerResponseException, and a successful
 * body goes through the Mapper. Runtime failures whose cause is an I/O exception are rewrapped as
 * network exceptions, and anything else is rethrown unchanged.
 */
package com.ig.legacy.network.executor;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.network.InterruptedNetworkException;
import com.ig.legacy.network.NetworkException;
import com.ig.legacy.network.NoNetworkConnectivityException;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.ServerResponseException;
import com.ig.legacy.network.errorhandler.GlobalErrors;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class GatewayCallExecutor<MODEL, DATA> {

    private final NetworkConnectionObserver connectionObserver;
    private final Mapper<MODEL, DATA> mapper;
    private final ResponseErrorParser<GlobalErrors> errorParser;

    public GatewayCallExecutor(Mapper<MODEL, DATA> mapper,
            ResponseErrorParser<GlobalErrors> errorParser,
            NetworkConnectionObserver connectionObserver) {

        this.mapper = mapper;
        this.errorParser = errorParser;
        this.connectionObserver = connectionObserver;
    }

    private void checkConnectivity() {
        if (!connectionObserver.isConnected()) {
            // Thrown before blockingGet subscribes to the action, so no request is attempted while
            // offline.
            throw new NoNetworkConnectivityException();
        }
    }

    public MODEL execute(Single<Response<DATA>> action) {
        checkConnectivity();
        MODEL model;
        try {
            // blockingGet wraps checked exceptions such as IOException in a RuntimeException,
            // which is why the catch below inspects getCause().
            Response<DATA> response = action.blockingGet();
            if (!response.isSuccessful()) {
                GlobalErrors parsed = errorParser.parse(response);
                // Result and message come from the GlobalErrors getters, so missing fields arrive
                // as "unknown error".
                throw new ServerResponseException(parsed.getResult(), parsed.getMessage(),
                        response.code());
            }
            model = mapper.toModel(response.body());
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            // SocketTimeoutException extends InterruptedIOException, so it must be tested first to
            // stay a plain NetworkException rather than an InterruptedNetworkException.
            if (cause instanceof SocketTimeoutException) {
                throw new NetworkException(e.getMessage(), e.getLocalizedMessage());
            } else if (cause instanceof InterruptedIOException) {
                throw new InterruptedNetworkException(e.getMessage(), e.getLocalizedMessage());
            } else if (cause instanceof IOException) {
                throw new NetworkException(e.getMessage(), e.getLocalizedMessage());
            }
            throw e;
        }
        return model;
    }
}
