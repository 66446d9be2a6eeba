/*
 * Retrofit callback that discards both the response and any failure, for calls whose outcome is
 * not needed.
 */
package com.ig.legacy.android.endpoint.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoOpCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

    }
}
