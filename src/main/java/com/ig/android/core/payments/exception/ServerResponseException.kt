package com.ig.android.core.payments.exception

data class ServerResponseException internal constructor(
    override val message: String?,
    private val result: String?,
    val statusCode: Int
) : Exception() {
    /**
     * A null result means the error body could not be parsed.
     */
    fun getResult(): String? = result

}
