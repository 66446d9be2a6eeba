/*
 * Lists the four deployment targets: test, UAT, production and mock.
 */
package com.ig.android.core.commons.api

enum class Environment {
    TEST,
    UAT,
    PROD,
    MOCK
}
