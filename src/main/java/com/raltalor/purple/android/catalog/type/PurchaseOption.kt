/*
 * Apollo enum of purchase options; each rawValue equals its member's name, and safeValueOf returns
 * UNKNOWN__ for an unlisted string where valueOf would throw.
 */
package com.raltalor.purple.android.catalog.type

import com.apollographql.apollo3.api.EnumType

enum class PurchaseOption(
  val rawValue: String,
) {
  SINGLE_PURCHASE("SINGLE_PURCHASE"),
  SUBSCRIPTION("SUBSCRIPTION"),
  ENTITLEMENT("ENTITLEMENT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PurchaseOption", listOf("SINGLE_PURCHASE", "SUBSCRIPTION", "ENTITLEMENT"))

    fun safeValueOf(rawValue: String): PurchaseOption = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
