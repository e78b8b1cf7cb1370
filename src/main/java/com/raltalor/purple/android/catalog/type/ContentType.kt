/*
 * Apollo enum of content kinds; safeValueOf scans values() with an exact, case-sensitive
 * comparison, so "issue" gives UNKNOWN__, not ISSUE.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class ContentType(
  val rawValue: String,
) {
  BUNDLE("BUNDLE"),
  ISSUE("ISSUE"),
  POST("POST"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ContentType", listOf("BUNDLE", "ISSUE", "POST"))

    fun safeValueOf(rawValue: String): ContentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
