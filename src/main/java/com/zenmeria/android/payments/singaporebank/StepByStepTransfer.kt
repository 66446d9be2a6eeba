package com.zenmeria.android.payments.singaporebank

/**
 * Transfers that can be done following a step by step guide
 */
interface StepByStepTransfer {
    /**
     * Full user-facing text for the transfer; step-by-step options return it unchanged as their
     * details.
     */
    val stepByStep: String
}
