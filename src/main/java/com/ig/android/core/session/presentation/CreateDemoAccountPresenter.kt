/*
 * Runs a demo-account sign-up form. It validates five fields when focus leaves them and again all
 * together on submit, checks username availability in the background, and passes a DemoSignUp
 * credentials object to the view. attachView sets the view and the lateinit
 * AccountCreationSettings together, so it must run before submit or either credentials builder.
 * Each validator updates the view's error, hint and spinner state and also returns a verdict;
 * submit combines these verdicts and then, depending on the country, opens the GDPR consent screen
 * or calls onCredentialsReady. detachView cancels the pending username lookup and drops the view,
 * so later view calls do nothing.
 */
package com.ig.android.core.session.presentation

import com.ig.android.core.base.blankToNull
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.locale.toLocale
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.session.R
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.interactor.UsernameLookupInteractor
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.android.core.session.validation.ClientNameValidator
import com.ig.android.core.session.validation.CreateDemoAccountErrorMapper
import com.ig.android.core.session.validation.EmailValidationStatus
import com.ig.android.core.session.validation.EmailValidator
import com.ig.android.core.session.validation.PasswordValidationStatus
import com.ig.android.core.session.validation.PasswordValidator
import com.ig.android.core.session.validation.UsernameValidationStatus
import com.ig.android.core.session.validation.UsernameValidator
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.ig.core.session.data.ErrorType
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class CreateDemoAccountPresenter @Inject constructor(
  private val emailValidator: EmailValidator,
  private val usernameValidator: UsernameValidator,
  private val passwordValidator: PasswordValidator,
  private val clientNameValidator: ClientNameValidator,
  private val formatter: CreateDemoAccountErrorMapper,
  private val stringResolver: StringResolver,
  private val gdprDeterminer: GdprDeterminer,
  private val networkConnectionObserver: NetworkConnectionObserver,
  private val usernameLookupInteractor: UsernameLookupInteractor,
  private val tracker: SessionTracker
) {

  private lateinit var accountCreationSettings: AccountCreationSettings
  private var view: CreateDemoAccountView? = null
  /**
   * Holds only the latest username availability lookup. It starts out already disposed, so the
   * first dispose has nothing to cancel.
   */
  private var disposable: Disposable = Disposables.disposed()

  fun detachView() {
    // Cancelling the lookup stops a late reply from updating the form, and clearing the view turns
    // every view?. call into a no-op.
    disposable = RxUtils.disposeSafely(disposable)
    view = null
  }

  fun setLoadingVisibility(isVisible: Boolean) {
    view?.setProgressVisibility(isVisible)
  }

  fun submit(input: UserInput) {
    // The network check comes first, so an offline user sees only the network error and no field
    // is validated or marked.
    if (!networkConnectionObserver.isConnected()) {
      view?.showNetworkError()
      return
    }
    if (!isInputValid(input)) return
    // If the country code needs the consent screen, no credentials are built on this path.
    // showCredentials and previewCredentials build them instead, with marketingOptIn fixed to true
    // or false.
    view?.let { view ->
      if (gdprDeterminer.requiresConsentScreen(accountCreationSettings.countryCode)) {
        view.showGdprConsent()
      } else {
        // For other countries, the answer of requiresGdprConsent for the same country code becomes
        // marketingOptIn in the credentials.
        val showGdpr = gdprDeterminer.requiresGdprConsent(accountCreationSettings.countryCode)
        view.onCredentialsReady(buildDemoSignUp(input, showGdpr))
      }
    }
  }

  fun attachView(
    view: CreateDemoAccountView,
    accountCreationSettings: AccountCreationSettings,
    trackBegin: Boolean
  ) {
    this.view = view
    this.accountCreationSettings = accountCreationSettings
    // Form start is tracked only when trackBegin is set, so a caller can attach again without a
    // second start event.
    if (trackBegin) {
      tracker.onControlGroupDemoFormStart()
    }
    showTermsText(view)
  }

  fun openUrl(url: String) = tracker.onPolicyClicked(url)

  /**
   * Gaining focus clears the error and shows the spinner. Losing focus validates with ignoreEmpty,
   * so a field left blank shows no error until submit. The other focus handlers follow the same
   * pattern, but username and password show a hint in place of a spinner.
   */
  fun onEmailFocusChange(hasFocus: Boolean, email: String) {
    if (hasFocus) {
      view?.setEmailErrorVisibility(false)
      view?.setEmailSpinnerVisible(true)
    } else { // lost focus
      validateEmail(email, ignoreEmpty = true)
    }
  }

  fun onUsernameFocusChange(hasFocus: Boolean, username: String) {
    if (hasFocus) {
      view?.setUsernameErrorVisibility(false)
      view?.setUsernameHintVisibility(true, stringResolver.getFormattedString(
          R.string.username_description, 6, 20))
    } else { // lost focus
      validateUsername(username, ignoreEmpty = true)
    }
  }

  fun onPasswordFocusChange(hasFocus: Boolean, password: String) {
    if (hasFocus) {
      view?.setPasswordErrorVisibility(false)
      view?.setPasswordHintVisibility(true, stringResolver.getFormattedString(
          R.string.password_description, 8, 20))
    } else { // lost focus
      validatePassword(password, ignoreEmpty = true)
    }
  }

  fun onForenameFocusChange(hasFocus: Boolean, forename: String) {
    if (hasFocus) {
      view?.setForenameErrorVisibility(false)
      view?.setForenameSpinnerVisible(true)
    } else { // lost focus
      validateForename(forename, ignoreEmpty = true)
    }
  }

  fun onSurnameFocusChange(hasFocus: Boolean, surname: String) {
    if (hasFocus) {
      view?.setSurnameErrorVisibility(false)
      view?.setSurnameSpinnerVisible(true)
    } else { // lost focus
      validateSurname(surname, ignoreEmpty = true)
    }
  }

  /**
   * All five validators run and store their results before the && chain. This way every invalid
   * field shows its error in one pass: a blank forename and a bad email are both marked, where a
   * short-circuit chain would stop at the forename.
   */
  private fun isInputValid(userInput: UserInput) = with (userInput) {
    val isForenameOk = validateForename(forename, ignoreEmpty = false)
    val isSurnameOk = validateSurname(surname, ignoreEmpty = false)
    val emailStatus = validateEmail(email, ignoreEmpty = false)
    val usernameStatus = validateUsername(username, ignoreEmpty = false)
    val passwordStatus = validatePassword(password, ignoreEmpty = false)
    usernameStatus == UsernameValidationStatus.Ok &&
        isForenameOk && isSurnameOk &&
        emailStatus == EmailValidationStatus.Ok &&
        passwordStatus == PasswordValidationStatus.Ok
  }

  // With ignoreEmpty set, an empty field hides the error instead of reporting it.
  private fun validateEmail(email: String, ignoreEmpty: Boolean): EmailValidationStatus {
    // The spinner shown on focus is hidden before the result is drawn.
    view?.setEmailSpinnerVisible(false)
    val status = emailValidator.validateEmail(email)
    // Empty must stay above the general Error branch, because when takes the first branch that
    // matches; in the other order ignoreEmpty would have no effect.
    when (status) {
      is EmailValidationStatus.Error.Empty -> {
        if (ignoreEmpty) view?.setEmailErrorVisibility(false)
        else view?.setEmailErrorVisibility(true,
            formatter.mapEmailError(status))
      }
      is EmailValidationStatus.Error -> view?.setEmailErrorVisibility(true,
          formatter.mapEmailError(status))
      else -> view?.setEmailErrorVisibility(false)
    }
    return status
  }

  private fun validateUsername(username: String, ignoreEmpty: Boolean): UsernameValidationStatus {
    view?.setUsernameHintVisibility(false)
    val status = usernameValidator.validateUsername(username)
    // The availability lookup starts only after the username passes local validation. The returned
    // status comes from the local validator alone and does not wait for the lookup.
    when (status) {
      is UsernameValidationStatus.Error.Empty -> {
        if (ignoreEmpty) view?.setUsernameErrorVisibility(false)
        else view?.setUsernameErrorVisibility(true,
            formatter.mapUsernameError(status))
      }
      is UsernameValidationStatus.Error -> view?.setUsernameErrorVisibility(true,
          formatter.mapUsernameError(status))
      else -> checkUsernameAvailability(username)
    }
    return status
  }

  private fun validatePassword(password: String, ignoreEmpty: Boolean): PasswordValidationStatus {
    view?.setPasswordHintVisibility(false)
    val status = passwordValidator.validatePassword(password)
    when (status) {
      is PasswordValidationStatus.Error.Empty -> {
        if (ignoreEmpty) view?.setPasswordErrorVisibility(false)
        else view?.setPasswordErrorVisibility(true,
            formatter.mapPasswordError(status))
      }
      is PasswordValidationStatus.Error -> view?.setPasswordErrorVisibility(true,
          formatter.mapPasswordError(status))
      else -> view?.setPasswordErrorVisibility(false)
    }
    return status
  }

  private fun validateForename(forename: String, ignoreEmpty: Boolean): Boolean {
    view?.setForenameSpinnerVisible(false)
    // An empty name is caught here before clientNameValidator sees it. The method returns false
    // whether or not ignoreEmpty hides the error.
    return if (forename.isEmpty()) {
      if (ignoreEmpty) view?.setForenameErrorVisibility(false)
      else view?.setForenameErrorVisibility(true, stringResolver
              .getString(R.string.create_account_error_forename_empty)
      )
      false
    } else if (clientNameValidator.isValidForename(forename)) {
      view?.setForenameErrorVisibility(false)
      true
    } else {
      view?.setForenameErrorVisibility(true, stringResolver
              .getString(R.string.create_account_error_forename_empty)
      )
      false
    }
  }

  private fun validateSurname(surname: String, ignoreEmpty: Boolean): Boolean {
    view?.setSurnameSpinnerVisible(false)
    return if (surname.isEmpty()) {
      if (ignoreEmpty) view?.setSurnameErrorVisibility(false)
      else view?.setSurnameErrorVisibility(true,
          stringResolver.getString(R.string.create_account_error_surname_empty))
      false
    } else if (clientNameValidator.isValidSurname(surname)) {
      view?.setSurnameErrorVisibility(false)
      true
    } else {
      view?.setSurnameErrorVisibility(true,
          stringResolver.getString(R.string.create_account_error_surname_empty))
      false
    }
  }

  private fun checkUsernameAvailability(username: String) {
    // Disposing the previous lookup first means only the latest username can set the error, so a
    // slow reply for an older value cannot overwrite a newer one.
    disposable = RxUtils.disposeSafely(disposable)
    disposable = usernameLookupInteractor.lookupUsername(username)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe({ usernameAvailable: Boolean ->
              if (usernameAvailable) {
                view?.setUsernameErrorVisibility(false)
              } else {
                tracker.onSignUpError(ErrorType.SignUp.DuplicateUsername)
                view?.setUsernameErrorVisibility(true, stringResolver
                        .getString(R.string.create_account_error_duplicate_username_title)
                )
              }
            }, {
              // A failed lookup is only logged, and the username error display is left as it was.
              Timber.e(it)
            })
  }

  /**
   * Both texts are formatted from accountCreationSettings, so attachView calls this only after
   * assigning that field.
   */
  private fun showTermsText(view: CreateDemoAccountView) = with(view) {
    setMoreInfoText(stringResolver
            .getFormattedString(R.string.create_account_more_info, accountCreationSettings.igCompany, accountCreationSettings.igLocale, accountCreationSettings.gdprPrivacyWebsite)
    )
    setTermsText(stringResolver
            .getFormattedString(R.string.create_account_agree_to_terms_by_clicking_next, accountCreationSettings.igCompany, accountCreationSettings.igLocale
            )
    )
  }
  /**
   * Neither this nor previewCredentials validates the input or checks the network as submit does;
   * they differ only in the marketingOptIn value.
   */
  fun showCredentials(input: UserInput) {
    view?.onCredentialsReady(buildDemoSignUp(input, true))
  }
  fun previewCredentials(input: UserInput) {
    view?.onCredentialsReady(buildDemoSignUp(input, false))
  }
  private fun buildDemoSignUp(userInput: UserInput, showGdpr: Boolean) = with(userInput) {
    // If igLocale does not convert through toLocale, the device default is used, and the Locale's
    // toString form is sent.
    val locale = accountCreationSettings.igLocale
    Credentials.DemoSignUp(
        email = email,
        username = username,
        password = password,
        forename = forename,
        surname = surname,
        locale = (locale.toLocale() ?: Locale.getDefault()).toString(),
        country = accountCreationSettings.countryCode,
        mainContactNumber = phoneNumber.blankToNull(),
        marketingOptIn = showGdpr)
  }

  /**
   * Raw field text as typed. phoneNumber is the only field that is not validated, and it is passed
   * through blankToNull when credentials are built.
   */
  data class UserInput(
    val forename: String,
    val surname: String,
    val email: String,
    val username: String,
    val phoneNumber: String,
    val password: String
  )
}
