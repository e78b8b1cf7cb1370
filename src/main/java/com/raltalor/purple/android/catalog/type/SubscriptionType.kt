/*
 * Apollo enum whose one schema value is AUTORENEWABLE; safeValueOf turns any other raw string into
 * UNKNOWN__.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class SubscriptionType(
  val rawValue: String,
) {
  AUTORENEWABLE("AUTORENEWABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SubscriptionType", listOf("AUTORENEWABLE"))

    fun safeValueOf(rawValue: String): SubscriptionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
