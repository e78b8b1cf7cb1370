/*
 * Apollo enum of entitlement error codes; UNKNOWN is a real schema value, distinct from UNKNOWN__,
 * the fallback safeValueOf returns for strings the schema list lacks.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class EntitlementErrorCode(
  val rawValue: String,
) {
  UNKNOWN("UNKNOWN"),
  INVALID_CREDENTIALS("INVALID_CREDENTIALS"),
  INVALID_TOKEN("INVALID_TOKEN"),
  EXPIRED_TOKEN("EXPIRED_TOKEN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("EntitlementErrorCode", listOf("UNKNOWN", "INVALID_CREDENTIALS", "INVALID_TOKEN", "EXPIRED_TOKEN"))

    fun safeValueOf(rawValue: String): EntitlementErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
