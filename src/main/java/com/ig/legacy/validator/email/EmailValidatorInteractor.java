/*
 * Classifies one email string as empty, valid or invalid, hands the format check to an injected
 * address validator, and wraps the outcome in an interactor response.
 */
package com.ig.legacy.validator.email;

import com.ig.legacy.interactors.Interactor;
import com.ig.legacy.interactors.InteractorResponse;
import com.ig.legacy.validator.FormValidationResult;
import com.ig.utils.StringUtils;

public class EmailValidatorInteractor implements Interactor<InteractorResponse<FormValidationResult>> {

  private String email;
  private FormValidationResult result;
  private final EmailAddressValidator validator;

  public EmailValidatorInteractor(EmailAddressValidator validator) {
    this.validator = validator;
  }

  /**
   * Returns this so the email can be set and call invoked in one chain.
   */
  public EmailValidatorInteractor setEmail(String email) {
    this.email = email;
    return this;
  }

  @Override
  public InteractorResponse<FormValidationResult> call() {
    // The empty check comes first, so the validator only sees non-empty input; the result field is
    // overwritten on every call.
    result = StringUtils.isEmpty(email) ? FormValidationResult.EMPTY_FIELD
        : validator.isValidAddress(email) ? FormValidationResult.VALIDATION_PASSED
            : FormValidationResult.FAILED_VALIDATION;
    return new InteractorResponse<>(result);
  }
}
