package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.RedirectType

/**
 * Fragment data of RedirectFields; every field is non-null.
 */
data class RedirectFields(
  val id: String,
  val identifier: String,
  val type: RedirectType,
  val target: String,
  val statusCode: Int
) : Fragment.Data
