/*
 * Possible outcomes of the presenter's URN check; only SUCCESS submits.
 */
package com.zenmeria.onboarding.submiturn.presentation

enum class Validation {
    INVALID_LENGTH, NO_NETWORK, SUCCESS
}
