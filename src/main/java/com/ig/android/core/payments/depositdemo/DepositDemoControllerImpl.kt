package com.ig.android.core.payments.depositdemo

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.validateAndRun
import com.ig.android.core.payments.depositdemo.model.DepositDemoModel
import com.ig.android.core.payments.depositdemo.model.DepositDemoResult
import com.ig.android.core.payments.depositdemo.repository.DepositDemoRepository
import com.ig.android.core.payments.tracking.TrackingFacade
import com.ig.android.core.payments.tracking.trackDemoDeposit
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import io.reactivex.Single

/**
 * A [DepositDemoController] implementation.
 *
 * @param depositDemoRepository repository providing access to the different endpoints of the
 * deposit demo payments API.
 * @param depositDemoValidator validator class exposing methods to validate the deposit demo model.
 * @param trackingFacade [TrackingFacade] class implementing the tracking interface.
 */
internal class DepositDemoControllerImpl(
    depositDemoRepository: DepositDemoRepository,
    depositDemoValidator: Validator<DepositDemoModel, ValidationError.DepositDemo>,
    private val trackingFacade: TrackingFacade
) : DepositDemoController {

  /**
   * Constructor arguments are kept under shorter private names used by validate and deposit.
   */
  private val repository: DepositDemoRepository = depositDemoRepository
  private val validator: Validator<DepositDemoModel, ValidationError.DepositDemo> = depositDemoValidator

  override fun validate(model: DepositDemoModel): ModelValidationStatus<ValidationError.DepositDemo> {
    // Delegates straight to the injected validator with no extra checks, so deposit applies the
    // same rules the UI sees.
    return validator.validate(model)
  }

  override fun deposit(model: DepositDemoModel): Single<PaymentResult<DepositDemoResult, ValidationError.DepositDemo>> {
    // Validation runs first through validateAndRun, and the repository deposit is only requested
    // from there; tracking then wraps the resulting Single with the same amount.
    return validateAndRun({ validate(model) }, { repository.deposit(model.amount) })
        .trackDemoDeposit(trackingFacade, model.amount)
  }
}
