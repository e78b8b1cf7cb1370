/*
 * Apollo enum whose one schema value is DEFAULT; safeValueOf returns UNKNOWN__ for every other
 * string.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class TocStyle(
  val rawValue: String,
) {
  DEFAULT("DEFAULT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("TocStyle", listOf("DEFAULT"))

    fun safeValueOf(rawValue: String): TocStyle = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
