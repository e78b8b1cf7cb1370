package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.ResourceType

/**
 * Fragment data of IssueResourceFields: one resource of an issue or of its preview.
 */
data class IssueResourceFields(
  val contentLength: Long,
  val id: String,
  val type: ResourceType,
  val url: String
) : Fragment.Data
