package com.ig.android.core.payments.depositdemo

import com.ig.android.core.payments.depositdemo.repository.DepositDemoRepository
import com.ig.android.core.payments.depositdemo.validation.DepositDemoValidator
import com.ig.android.core.payments.tracking.TrackingFacade

/**
 * A [DepositDemoControllerProvider] implementation.
 *
 * @param depositDemoRepository the repository providing access to the deposit demo API.
 */
class DepositDemoControllerProviderImpl(
    depositDemoRepository: DepositDemoRepository,
    trackingFacade: TrackingFacade
) : DepositDemoControllerProvider {

  /**
   * Built once when the provider is created, so every read of controller returns the same instance
   * with its own DepositDemoValidator.
   */
  override val controller: DepositDemoController = DepositDemoControllerImpl(
      depositDemoRepository,
      DepositDemoValidator(),
      trackingFacade
  )
}
