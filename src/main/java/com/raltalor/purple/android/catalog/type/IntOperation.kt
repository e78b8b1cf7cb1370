/*
 * Apollo enum of the five integer comparisons; unlike the graphql package's IntOperation, it
 * carries raw strings and an UNKNOWN__ member, which safeValueOf returns for any unmatched value.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class IntOperation(
  val rawValue: String,
) {
  EQUALS("EQUALS"),
  LESS_THAN("LESS_THAN"),
  LESS_THAN_OR_EQUALS("LESS_THAN_OR_EQUALS"),
  GREATER_THAN("GREATER_THAN"),
  GREATER_THAN_OR_EQUALS("GREATER_THAN_OR_EQUALS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("IntOperation", listOf("EQUALS", "LESS_THAN", "LESS_THAN_OR_EQUALS", "GREATER_THAN", "GREATER_THAN_OR_EQUALS"))

    fun safeValueOf(rawValue: String): IntOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
