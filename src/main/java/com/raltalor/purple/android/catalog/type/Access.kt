/*
 * Apollo enum for the schema's Access type; safeValueOf maps any unlisted raw string, such as a
 * new server value, to UNKNOWN__.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class Access(
  val rawValue: String,
) {
  FREE("FREE"),
  HIDDEN("HIDDEN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Access", listOf("FREE", "HIDDEN"))

    fun safeValueOf(rawValue: String): Access = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
