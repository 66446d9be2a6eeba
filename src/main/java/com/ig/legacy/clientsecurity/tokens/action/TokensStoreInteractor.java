/*
 * Fetches the tokens once and shares the result through a BehaviorSubject of events.
 * getTokensStore defers to requestTokens, which starts a request only when none is in flight and
 * no store is held yet, then waits on the subject for the first non-idle event. A successful
 * response is mapped to a TokensStore and kept as the subject's value, so later callers get it
 * without a new request. A failure is emitted as a failed event and rethrown to the waiting
 * subscribers, and a later call may start a fresh request while the held event has no data.
 */
package com.ig.legacy.clientsecurity.tokens.action;

import com.ig.android.core.commons.api.Hosts;
import com.ig.android.core.commons.request.Event;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.clientsecurity.tokens.model.TokensResponse;
import com.ig.legacy.clientsecurity.tokens.model.TokensStore;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.properties.Environment;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

@LegacyActivityScope
public class TokensStoreInteractor {
    private final GetTokensInteractor.GetTokensApi api;
    private final LegacyAccountInfoProvider accountInfoProvider;
    private final Hosts hosts;
    /**
     * Starts idle so getValue() in isDataNotReceived never returns null; idle events are skipped
     * by the waiting subscribers.
     */
    private final BehaviorSubject<Event<TokensStore>> stateSubject = BehaviorSubject.createDefault(Event.idle());
    /**
     * Starts already disposed so the first requestTokens passes its in-flight check; in RxJava 2
     * the subscription from subscribe reports disposed again once the Single succeeds or fails.
     */
    private Disposable requestDisposable = Disposables.disposed();

    @Inject
    TokensStoreInteractor(GetTokensInteractor.GetTokensApi api, LegacyAccountInfoProvider accountInfoProvider,
                          Hosts hosts) {
        this.api = api;
        this.accountInfoProvider = accountInfoProvider;
        this.hosts = hosts;
    }

    private TokensStore toTokensStore(TokensResponse it) {
        boolean useDemoHost = accountInfoProvider.getDemoClient();

        String cst = useDemoHost ? it.getLiveCst() : it.getDemoCst();
        Environment environment = useDemoHost ? it.getLiveEnvironment() : it.getDemoEnvironment();

        return new TokensStore(cst, environment, hosts);
    }

    /**
     * synchronized so two callers arriving together cannot both see a disposed request with no
     * data and start two requests.
     */
    private synchronized void requestTokens() {
        if (requestDisposable.isDisposed() && isDataNotReceived()) {
            // Resetting to idle first means new subscribers skip an earlier failed event and wait
            // for this request's outcome instead.
            stateSubject.onNext(Event.idle());
            requestDisposable = api.getTokens()
                    .map(this::toTokensStore)
                    .subscribe(it -> stateSubject.onNext(Event.idleWith(it)), e -> stateSubject.onNext(Event.failed(e)));
        }
    }

    private boolean isDataNotReceived() {
        return stateSubject.getValue().getData() == null;
    }

    public Single<TokensStore> getTokensStore() {
        // Deferred so the request check runs when each subscriber subscribes, not when
        // getTokensStore is called.
        return Single.defer(() -> {
            requestTokens();
            return stateSubject
                    .filter(it -> !it.equals(Event.idle()))
                    .take(1L)
                    .singleOrError()
                    .map(it -> {
                        // A failed event is turned into an error of the returned Single by
                        // throwing its stored error inside map.
                        if (it.isError()) {
                            throw (Exception) it.getError();
                        } else {
                            return it.getData();
                        }
                    });
        });
    }
}
