/*
 * Contract for making an account the default by its id, emitting one Boolean.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface SetDefaultAccountGateway {

  Single<Boolean> setDefaultAccount(@NonNull final String accountId);

}
