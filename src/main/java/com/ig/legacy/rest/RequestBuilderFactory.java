/*
 * Turns a request object into an RxJava Single emitting the Retrofit response.
 */
package com.ig.legacy.rest;

import io.reactivex.Single;

import retrofit2.Response;

public interface RequestBuilderFactory<Request, Model> {
    Single<Response<Model>> build(Request request);
}
