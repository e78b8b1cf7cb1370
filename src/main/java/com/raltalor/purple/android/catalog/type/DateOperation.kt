package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class DateOperation(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("DateOperation", listOf())

    fun safeValueOf(rawValue: String): DateOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
