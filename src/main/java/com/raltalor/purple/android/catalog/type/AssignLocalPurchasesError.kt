package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class AssignLocalPurchasesError(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("AssignLocalPurchasesError", listOf())

    fun safeValueOf(rawValue: String): AssignLocalPurchasesError = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
