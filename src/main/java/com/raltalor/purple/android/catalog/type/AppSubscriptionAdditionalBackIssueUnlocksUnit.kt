/*
 * Apollo enum whose only schema value is DAY; safeValueOf returns UNKNOWN__ for anything else,
 * e.g. "day" or "WEEK", since matching is case-sensitive.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class AppSubscriptionAdditionalBackIssueUnlocksUnit(
  val rawValue: String,
) {
  DAY("DAY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("AppSubscriptionAdditionalBackIssueUnlocksUnit", listOf("DAY"))

    fun safeValueOf(rawValue: String): AppSubscriptionAdditionalBackIssueUnlocksUnit = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
