/*
 * Supplies a stream of live account figures for a given account id.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;

public interface AccountInfoSubscriptionProvider {

	Flowable<MyAccountInfo> get(@NonNull String accountId);
}
