/*
 * Contract for renaming an account by its id, emitting one Boolean result.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface RenameAccountGateway {
  Single<Boolean> renameAccount(@NonNull String name, @NonNull String accountId);
}
