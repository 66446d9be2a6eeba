/*
 * Exposes the contingent stop and limit order data, which may be null.
 */
package com.ig.android.core.dealing.deal.tabs

interface ContingentOrdersDataContainer {

  fun getContingentOrdersData(): ContingentOrdersData?

}
