package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class AssignmentMode(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("AssignmentMode", listOf())

    fun safeValueOf(rawValue: String): AssignmentMode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
