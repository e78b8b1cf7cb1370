package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of IssueMetadataFields: the sizes of an issue. previewContentLength is null when
 * the issue has no preview.
 */
data class ContentDetailFields(
  val contentLength: Long,
  val previewContentLength: Long?,
  val numberOfPages: Int
) : Fragment.Data
