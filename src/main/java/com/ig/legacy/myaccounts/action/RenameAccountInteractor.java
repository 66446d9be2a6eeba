/*
 * Runs account renames through a RenameAccountGateway and republishes their outcomes as events.
 * renameAccount checks its arguments and wraps the gateway call so that success carries a Result
 * holding the id and the new name. It then hands that call to a SingleRequest, whose events
 * observers receive through observeResults. Result is a value type whose equality covers both
 * fields.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import com.ig.android.core.commons.request.Event;
import com.ig.android.core.commons.request.SingleRequest;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.utils.Validate;

import io.reactivex.Observable;

@LegacyActivityScope
public class RenameAccountInteractor {

  private final RenameAccountGateway renameAccountGateway;
  /**
   * Created once per interactor, so every rename is handed to this same request object, and
   * observeResults always returns the stream of this one request.
   */
  private final SingleRequest<Result> resultRequest;

  public RenameAccountInteractor(RenameAccountGateway renameAccountGateway) {
    this.renameAccountGateway = renameAccountGateway;
    this.resultRequest = new SingleRequest<>();
  }

  public Observable<Event<Result>> observeResults() {
    return resultRequest.observe();
  }

  public void renameAccount(@NonNull final String name, @NonNull final String accountId) {
    // Null arguments are checked here, before the gateway is called.
    Validate.notNull(name);
    Validate.notNull(accountId);

    resultRequest.request(renameAccountGateway.renameAccount(name, accountId)
        .map(ignored -> new Result(accountId, name))
    );
  }

  public static class Result {
    private final String accountId;
    private final String name;

    public Result(@NonNull final String accountId, @NonNull final String name) {
      Validate.notNull(accountId);
      this.accountId = accountId;
      Validate.notNull(name);
      this.name = name;
    }

    public String getAccountId() {
      return accountId;
    }

    public String getName() {
      return name;
    }

    @Override
    public boolean equals(final Object o) {
      if (this == o) {
        return true;
      }
      // Compares exact classes, so an instance of a subclass never equals a Result.
      if (null == o || Result.class != o.getClass()) {
        return false;
      }
      Result result = (Result) o;
      return accountId.equals(result.accountId) && name.equals(result.name);
    }

    @Override
    public int hashCode() {
      // Combines the two field hashes with multiplier 31. Equal results share both fields, so
      // their hash codes always match.
      return accountId.hashCode() * 31 + name.hashCode();
    }
  }
}
