package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class IntOperation(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("IntOperation", listOf())

    fun safeValueOf(rawValue: String): IntOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
