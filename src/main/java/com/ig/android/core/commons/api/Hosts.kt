package com.ig.android.core.commons.api

/**
 * Fixed hosts have default values; the web and payments URLs have none and must be supplied by each
 * implementation.
 */
interface Hosts {
    val demoApiUrl: String
        get() = "https://demo-api.broker.example"

    val apiUrl: String
        get() = "https://api.broker.example"

    /**
     * Points at the local loopback address on port 4500.
     */
    val localUrl: String
        get() = "https://127.0.0.1:4500"

    val demoCpmUrl: String
        get() = "https://demo-cpm.broker.example"

    val cpmUrl: String
        get() = "https://cpm.broker.example"

    val websiteUrl: String
        get() = "https://broker.example"

    val prodPaymentsUrl: String
    val uatWebUrl: String
    val prodWebUrl: String
    val testWebUrl: String
    val uatPaymentsUrl: String
}
