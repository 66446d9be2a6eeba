/*
 * Supplies the DepositDemoController callers use for demo deposits.
 */
package com.ig.android.core.payments.depositdemo

interface DepositDemoControllerProvider {

  val controller: DepositDemoController
}
