/*
 * Apollo enum of the two modes that EntitlementManager.assignLocalPurchases takes; safeValueOf
 * yields UNKNOWN__ for any unlisted string.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class AssignmentMode(
  val rawValue: String,
) {
  ASSIGN_UNASSIGNED("ASSIGN_UNASSIGNED"),
  ASSIGN_ALL("ASSIGN_ALL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("AssignmentMode", listOf("ASSIGN_UNASSIGNED", "ASSIGN_ALL"))

    fun safeValueOf(rawValue: String): AssignmentMode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
