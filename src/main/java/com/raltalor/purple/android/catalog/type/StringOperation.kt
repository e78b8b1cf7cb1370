/*
 * Apollo enum of four string matches; safeValueOf searches values() by rawValue, so "STARTS_WITH"
 * yields STARTS_WITH and "startsWith" yields UNKNOWN__.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class StringOperation(
  val rawValue: String,
) {
  EQUALS("EQUALS"),
  CONTAINS("CONTAINS"),
  STARTS_WITH("STARTS_WITH"),
  ENDS_WITH("ENDS_WITH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("StringOperation", listOf("EQUALS", "CONTAINS", "STARTS_WITH", "ENDS_WITH"))

    fun safeValueOf(rawValue: String): StringOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
