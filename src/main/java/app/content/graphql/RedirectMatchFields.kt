/*
 * Holds fragment data for a redirect match: id, identifier, redirect type, target and status code,
 * all of them non-null.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.RedirectType

public data class RedirectMatchFields(
  public val id: String,
  public val identifier: String,
  public val redirectType: RedirectType,
  public val target: String,
  public val statusCode: Int
) : Fragment.Data
