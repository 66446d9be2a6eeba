package com.ig.legacy.android.framework.http;

import android.os.AsyncTask;

import java.net.HttpURLConnection;

/**
 * <p>
 * Task for the rest communication (GET, POST, PUT, DELETE etc..) and parsing the result.
 * Deliver the result depending on operation completion.
 * In case of error, it will try to parse it as {@link GlobalErrors}.
 * </p>
 */
public class RestRequestTask<T> extends AsyncTask<Void, Integer, ResponseHolder<T>> {

    private final RequestExecutor<T> executor;

    private RestRequestTaskResultListener<T> listener;

    public RestRequestTask(RestRequestTaskResultListener<T> listener, RequestExecutor<T> executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    protected ResponseHolder<T> doInBackground(Void... params) {
        return executor.execute();
    }

    @Override
    protected void onPostExecute(ResponseHolder<T> result) {
        // A 401 is checked first and wins over success or error, so onSuccess and onError are
        // never called for it.
        if (executor.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (listener != null) {
                listener.onUnauthorised(result.getFailData());
            }
        } else if (listener == null) {
            //Should not receive events as we have been already unregistered.
        } else if (result.isSuccess()) {
            listener.onSuccess(result.getSuccessData());
        } else {
            listener.onError(executor.getStatusCode(),result.getFailData());
        }
    }

    public void cancelRequest(boolean interrupt) {
        // The listener is cleared before cancelling, so onPostExecute delivers nothing afterwards.
        // AsyncTask also calls onCancelled instead of onPostExecute once cancelled.
        listener = null;
        cancel(interrupt);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only positive progress values reach the listener.
        if ((listener != null) && (values[0] > 0)) {
            listener.onProgress(values[0]);
        }
    }

}
