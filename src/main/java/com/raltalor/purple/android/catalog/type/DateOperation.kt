/*
 * Apollo enum of date comparisons; UNKNOWN__ is absent from the EnumType list and is what
 * safeValueOf returns for unmatched strings.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class DateOperation(
  val rawValue: String,
) {
  EQUALS("EQUALS"),
  BEFORE("BEFORE"),
  AFTER("AFTER"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("DateOperation", listOf("EQUALS", "BEFORE", "AFTER"))

    fun safeValueOf(rawValue: String): DateOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
