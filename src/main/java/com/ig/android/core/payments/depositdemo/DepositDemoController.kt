package com.ig.android.core.payments.depositdemo

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.depositdemo.model.DepositDemoModel
import com.ig.android.core.payments.depositdemo.model.DepositDemoResult
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

/**
 * Interface adding an abstraction layer between the UI and the business logic implementation.
 *
 * The controller is the entry point to process actions from the UI:
 * - [validate]: validates a deposit demo request
 * - [deposit]: makes a demo deposit for a given amount
 */
interface DepositDemoController {

  /**
   * Validates a [DepositDemoModel] generated from the user input.
   *
   * @param model [DepositDemoModel] that wraps deposit details entered by the user.
   * @return [ModelValidationStatus] indicating the result of the validation.
   */
  fun validate(model: DepositDemoModel): ModelValidationStatus<ValidationError.DepositDemo>

  /**
   * Makes a demo deposit request.
   *
   * @param model [DepositDemoModel] that wraps the information entered by the user on all the steps.
   * @return a [Single] emitting a [PaymentResult].
   */
  fun deposit(model: DepositDemoModel): Single<PaymentResult<DepositDemoResult, ValidationError.DepositDemo>>
}
