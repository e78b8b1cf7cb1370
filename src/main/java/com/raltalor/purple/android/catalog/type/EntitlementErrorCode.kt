package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class EntitlementErrorCode(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("EntitlementErrorCode", listOf())

    fun safeValueOf(rawValue: String): EntitlementErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
