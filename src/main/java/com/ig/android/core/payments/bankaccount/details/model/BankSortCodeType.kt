/*
 * Kinds of bank sort or branch code, each paired with the FormatSpecification for its value.
 */
package com.ig.android.core.payments.bankaccount.details.model

import com.ig.android.core.payments.FormatSpecification

enum class BankSortCodeType(val formatSpecification: FormatSpecification) {
    BSB(formatSpecification = FormatSpecification.DigitsValue(6)),
    NZ_BSB(formatSpecification = FormatSpecification.DigitsValue(6)),
    SORT_CODE(formatSpecification = FormatSpecification.DigitsValue(6)),
    /**
     * Only SWIFT_CODE uses AlphanumericalValues, taking 8 and 11; the other four constants all
     * share DigitsValue(6).
     */
    SWIFT_CODE(formatSpecification = FormatSpecification.AlphanumericalValues(8, 11)),
    BRANCH_CODE(formatSpecification = FormatSpecification.DigitsValue(6))
}
