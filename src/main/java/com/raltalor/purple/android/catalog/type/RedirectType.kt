/*
 * Apollo enum of PERMANENT and TEMPORARY: the graphql package's RedirectType plus raw strings and
 * the UNKNOWN__ fallback that safeValueOf returns.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class RedirectType(
  val rawValue: String,
) {
  PERMANENT("PERMANENT"),
  TEMPORARY("TEMPORARY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("RedirectType", listOf("PERMANENT", "TEMPORARY"))

    fun safeValueOf(rawValue: String): RedirectType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
