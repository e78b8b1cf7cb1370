/*
 * Apollo enum of four product types, two more than the graphql package's PublicationProductType,
 * which has UNKNOWN where this one has UNKNOWN__; safeValueOf returns UNKNOWN__ for strings
 * outside the four.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class PublicationProductType(
  val rawValue: String,
) {
  BACK_ISSUE_COMPLETION("BACK_ISSUE_COMPLETION"),
  CONTENTS_COMPLETION("CONTENTS_COMPLETION"),
  REPEATABLE_CONTENT_PURCHASE("REPEATABLE_CONTENT_PURCHASE"),
  REPEATABLE_ISSUE_PURCHASE("REPEATABLE_ISSUE_PURCHASE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PublicationProductType", listOf("BACK_ISSUE_COMPLETION", "CONTENTS_COMPLETION", "REPEATABLE_CONTENT_PURCHASE", "REPEATABLE_ISSUE_PURCHASE"))

    fun safeValueOf(rawValue: String): PublicationProductType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
