/*
 * Apollo enum listing ASSET before CONTENT_BUNDLE, the reverse of the graphql package's
 * ResourceType; safeValueOf maps unmatched strings to UNKNOWN__.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class ResourceType(
  val rawValue: String,
) {
  ASSET("ASSET"),
  CONTENT_BUNDLE("CONTENT_BUNDLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ResourceType", listOf("ASSET", "CONTENT_BUNDLE"))

    fun safeValueOf(rawValue: String): ResourceType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
