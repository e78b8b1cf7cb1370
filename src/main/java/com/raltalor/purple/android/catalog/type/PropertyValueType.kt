/*
 * Apollo enum of the value kinds STRING, NUMBER and DATE; the EnumType names only these, and
 * safeValueOf maps other strings to UNKNOWN__.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class PropertyValueType(
  val rawValue: String,
) {
  STRING("STRING"),
  NUMBER("NUMBER"),
  DATE("DATE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PropertyValueType", listOf("STRING", "NUMBER", "DATE"))

    fun safeValueOf(rawValue: String): PropertyValueType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
