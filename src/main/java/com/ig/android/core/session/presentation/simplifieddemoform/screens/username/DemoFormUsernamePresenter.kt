/*
 * Drives the username step by validating every text change locally and, once typing pauses on a
 * locally valid name, looking it up on the server. One shared validation stream feeds three
 * consumers: the requirement rows, the debounced lookup whose result enables next or shows an
 * error, and the submit handler. attachView must run before anything else, and detachView clears
 * every subscription.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username

import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.dataOnly
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.session.R
import com.ig.android.core.session.presentation.simplifieddemoform.RequirementStatus
import com.ig.android.core.session.presentation.simplifieddemoform.applyValidationMap
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.android.commons.resources.StringResolver
import com.ig.core.session.data.ErrorType
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val STANDARD_DEBOUNCE = 500L

class DemoFormUsernamePresenter @Inject constructor(
  private val localValidator: UsernameLocalValidator,
  private val lookupInteractor: UsernameLookupInteractor,
  private val stringResolver: StringResolver,
  private val tracker: SessionTracker) {

  private val disposables = CompositeDisposable()
  private var view: UsernameView? = null

  private companion object {
    /**
     * Equal to the bounds in UsernameLocalValidator, but used only for the hint and the input cap,
     * so changing one pair without the other makes them disagree.
     */
    const val MIN_USERNAME_LENGTH = 6
    const val MAX_USERNAME_LENGTH = 20
  }

  /**
   * Maps each local error to the view method that paints its requirement row; reset, OK and
   * failure handling all go through the same two rows.
   */
  private val validationActions = mapOf<LocalValidationError, (UsernameView, RequirementStatus) -> Unit>(
    LocalValidationError.InvalidSize to { view, status -> view.showUsernameRequirement(status) },
    LocalValidationError.InvalidChars to { view, status -> view.showRequirementStatus(status) }
  )

  fun attachView(view: UsernameView) {
    // The view is stored first because the hint and bindInput read it, and bindInput returns early
    // when it is null.
    this.view = view
    view.showErrorMessage(MAX_USERNAME_LENGTH)
    showCharactersHint()
    bindInput()
  }

  fun detachView() {
    // clear rather than dispose keeps the container usable for a later attachView.
    disposables.clear()
    view = null
  }

  private fun showCharactersHint() {
    view?.setSizeRequirementText(stringResolver.getFormattedString(R.string.characters_requirement, MIN_USERNAME_LENGTH,
      MAX_USERNAME_LENGTH))
  }

  private fun bindInput() {
    val safeView = view ?: return
    // distinctUntilChanged skips repeated text, and replay(1).refCount shares one validation run
    // among the three subscribers below while handing late subscribers the latest status.
    val localValidation = safeView.inputChanges()
      .distinctUntilChanged()
      .map { localValidator.validate(it) }
      .replay(1)
      .refCount()

    bindLocalValidation(safeView, localValidation)

    // For example, typing abc1234 emits Local.Ok, and the lookup starts 500 ms later if no newer
    // text arrives; a non-Ok status switches to never(), which drops any lookup in flight. skip(1)
    // ignores the status replayed at subscription, so the next edit cancels the lookup before the
    // debounce elapses.
    val uniqueUsername = localValidation
      .debounce(STANDARD_DEBOUNCE, TimeUnit.MILLISECONDS, IgAndroidSchedulers.scheduler)
      .switchMap { status ->
        when (status) {
          is UsernameValidationStatus.Local.Ok ->
            lookupInteractor.lookupUsername(status.username).takeUntil(localValidation.skip(1))
          else -> Observable.never()
        }
      }
      .replay(1).refCount()

    bindLookupResult(safeView, uniqueUsername)
    // Submit sees whichever status came last, so after an edit the new Local status replaces an
    // earlier Api.Ok.
    bindSubmit(safeView, Observable.merge(
      localValidation,
      uniqueUsername.dataOnly()))
  }

  /**
   * Ok means that all requirements are met;
   */
  private fun markRequirementsOk(view: UsernameView) {
    validationActions.values.forEach { action ->
      action(view, RequirementStatus.OK)
    }
  }

  /**
   * Clears the error, disables next, hides progress and blanks all requirements
   */
  private fun resetViewToBlank(view: UsernameView) {
    view.apply {
      hideProgress()
      // Next is re-enabled only by a later Api.Ok, so every edit locks it until its own lookup
      // succeeds.
      setNextEnabled(false)
      setProgressVisible(false)
      validationActions.values.forEach { action ->
        action(view, RequirementStatus.BLANK)
      }
    }
  }

  private fun bindLocalValidation(view: UsernameView, localValidation: Observable<
    UsernameValidationStatus>) {
    localValidation
      .subscribe { status ->
        resetViewToBlank(view)
        when (status) {
          is UsernameValidationStatus.Local.Ok -> markRequirementsOk(view)
          is UsernameValidationStatus.Local.Failure -> {
            view.apply {
              // Passes false here and true in bindSubmit for the same error list.
              applyValidationMap(validationActions, status.errorList, false)
            }
          }
          else -> Unit
        }
      }
      .addTo(disposables)
  }

  private fun bindLookupResult(view: UsernameView, lookupValidation: Observable<Event<
    UsernameValidationStatus.Api>>) {
    lookupValidation
      .subscribeWith(buildLookupRequestObserver(view))
      .addTo(disposables)
  }

  private fun buildLookupRequestObserver(view: UsernameView): RequestObserver<UsernameValidationStatus
  .Api> {
    return RequestObserver
      .builder<UsernameValidationStatus.Api>()
      .onLoading(Consumer { visible -> view.setProgressVisible(visible) })
      .onData(Consumer { status ->
        when (status) {
          is UsernameValidationStatus.Api.Ok -> {
            view.setNextEnabled(true)
          }
          is UsernameValidationStatus.Api.AlreadyExists -> {
            // The duplicate is reported to tracking before the error is shown; next stays disabled
            // from the last reset.
            tracker.onSignUpError(ErrorType.SignUp.DuplicateUsername)
            view.apply {
              showUsernameError(stringResolver.getString(R.string
                .create_account_error_duplicate_username_title))
            }
          }
        }
      })
      .onError(Consumer { _ ->
        view.apply {
          showUsernameError(stringResolver.getString(R.string.unexpected_error))
        }
      })
      .build()
  }

  private fun bindSubmit(view: UsernameView, localInput: Observable<UsernameValidationStatus>) {
    // On a click, Api.Ok hands the username to the form and Local.Failure re-shows the failed
    // rows; Local.Ok with a lookup still pending does nothing.
    view.nextClicks().mapToLatest(localInput).subscribe { status ->
      when (status) {
        is UsernameValidationStatus.Api.Ok -> {
          view.setDemoFormInputListener { username = status.username }
        }
        is UsernameValidationStatus.Local.Failure ->
          view.apply {
            applyValidationMap(validationActions, status.errorList, true)
          }
        else -> Unit
      }
    }.addTo(disposables)
  }

}
