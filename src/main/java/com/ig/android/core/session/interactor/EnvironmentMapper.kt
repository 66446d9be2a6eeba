/*
 * Converts Environment values to and from their upper-case names, so calling toName and then
 * fromName returns the same value.
 */
package com.ig.android.core.session.interactor

import com.ig.android.core.commons.api.Environment

object EnvironmentMapper {

    fun toName(ep: Environment): String {
        return when (ep) {
            Environment.TEST -> "TEST"
            Environment.UAT -> "UAT"
            Environment.PROD -> "PROD"
            Environment.MOCK -> "MOCK"
        }
    }

    /**
     * Matching is exact and case-sensitive, so any other string, such as "prod", yields UAT.
     */
    fun fromName(name: String): Environment {
        return when (name) {
            "TEST" -> Environment.TEST
            "UAT" -> Environment.UAT
            "PROD" -> Environment.PROD
            "MOCK" -> Environment.MOCK
            else -> Environment.UAT
        }
    }
}
