/*
 * Apollo enum of KIOSK and CHANNEL; safeValueOf returns UNKNOWN__ for any other raw string, so a
 * new server value does not throw.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class PublicationType(
  val rawValue: String,
) {
  KIOSK("KIOSK"),
  CHANNEL("CHANNEL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PublicationType", listOf("KIOSK", "CHANNEL"))

    fun safeValueOf(rawValue: String): PublicationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
