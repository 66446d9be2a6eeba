/*
 * Runs the gateway's demo-account Single through a SingleRequest. execute starts a request, and
 * observe exposes that request's Event stream for subscribers.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.android.core.commons.request.Event;
import com.ig.android.core.commons.request.SingleRequest;
import com.ig.legacy.di.scope.LegacyActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@LegacyActivityScope
public class CreateDemoAccountInteractor {
    private final CreateDemoAccountGateway gateway;
    private final SingleRequest<Boolean> request;

    @Inject
    CreateDemoAccountInteractor(CreateDemoAccountGateway gateway) {
        this.gateway = gateway;
        // A single SingleRequest per interactor, so every execute goes through the same object
        // that observe reads from.
        this.request = new SingleRequest<>();
    }

    public void execute() {
        request.request(gateway.createDemoAccount());
    }

    public Observable<Event<Boolean>> observe() {
        return request.observe();
    }
}
