/*
 * Apollo enum for ASC and DESC; safeValueOf("ASC") gives ASC, while "asc" or any other unlisted
 * string gives UNKNOWN__.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class Direction(
  val rawValue: String,
) {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Direction", listOf("ASC", "DESC"))

    fun safeValueOf(rawValue: String): Direction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
