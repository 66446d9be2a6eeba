/*
 * Holds the agent's API key and the switch that decides whether tracking starts.
 */
package com.ig.android.core.analytics.trackers.appdynamics

class AppDynamicsSetup(val appDynamicsApiKey: String, val appDynamicsEnabled: Boolean)
