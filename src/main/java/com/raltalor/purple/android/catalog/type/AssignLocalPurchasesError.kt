/*
 * Apollo enum of three error codes; the EnumType list names only those three and leaves out
 * UNKNOWN__, which safeValueOf also returns for any string not among them.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class AssignLocalPurchasesError(
  val rawValue: String,
) {
  INVALID_ACCOUNT_TOKEN("INVALID_ACCOUNT_TOKEN"),
  NOTHING_TO_ASSIGN("NOTHING_TO_ASSIGN"),
  ALREADY_ASSIGNED("ALREADY_ASSIGNED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("AssignLocalPurchasesError", listOf("INVALID_ACCOUNT_TOKEN", "NOTHING_TO_ASSIGN", "ALREADY_ASSIGNED"))

    fun safeValueOf(rawValue: String): AssignLocalPurchasesError = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
