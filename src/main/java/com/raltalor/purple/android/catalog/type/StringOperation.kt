package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class StringOperation(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("StringOperation", listOf())

    fun safeValueOf(rawValue: String): StringOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
