package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * API model for an Activity History record.
 */
data class ActivityHistoryResponse(
  @param:JsonProperty("epic") val epic: String,
  @param:JsonProperty("dealId") val dealId: String,
  @param:JsonProperty("activityHistoryId") val activityHistoryId: String,
  @param:JsonProperty("date") val date: String,
  @param:JsonProperty("time") val time: String,
  @param:JsonProperty("activity") val activity: String,
  @param:JsonProperty("marketName") val marketName: String,
  @param:JsonProperty("period") val period: String,
  @param:JsonProperty("result") val result: String,
  @param:JsonProperty("channel") val channel: String,
  @param:JsonProperty("currency") val currency: String,
  @param:JsonProperty("size") val size: String,
  @param:JsonProperty("level") val level: String,
  @param:JsonProperty("stop") val stop: String,
  @param:JsonProperty("stopType") val stopType: String,
  @param:JsonProperty("limit") val limit: String,
  @param:JsonProperty("actionStatus") val actionStatus: String,
  @param:JsonProperty("sizeType") val sizeType: String
)
