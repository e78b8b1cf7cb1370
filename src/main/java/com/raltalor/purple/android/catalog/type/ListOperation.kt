/*
 * Apollo enum of ANY, ALL and NONE; safeValueOf compares each member's rawValue in turn and falls
 * back to UNKNOWN__.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class ListOperation(
  val rawValue: String,
) {
  ANY("ANY"),
  ALL("ALL"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ListOperation", listOf("ANY", "ALL", "NONE"))

    fun safeValueOf(rawValue: String): ListOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
