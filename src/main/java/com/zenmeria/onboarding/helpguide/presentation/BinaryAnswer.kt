package com.zenmeria.onboarding.helpguide.presentation

/**
 * A yes/no survey answer; BLANK when the client gave none.
 */
enum class BinaryAnswer {
    YES,
    NO,
    BLANK
}
