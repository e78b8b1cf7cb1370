/*
 * Apollo enum whose one schema value is ONE_MONTH; safeValueOf maps any other string to UNKNOWN__,
 * which the EnumType list leaves out.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class SubscriptionDuration(
  val rawValue: String,
) {
  ONE_MONTH("ONE_MONTH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SubscriptionDuration", listOf("ONE_MONTH"))

    fun safeValueOf(rawValue: String): SubscriptionDuration = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
