package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class ListOperation(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ListOperation", listOf())

    fun safeValueOf(rawValue: String): ListOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
