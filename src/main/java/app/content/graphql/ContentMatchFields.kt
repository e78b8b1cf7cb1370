/*
 * Fragment data carrying an id, a content type and an optional post type.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.ContentType

data class ContentMatchFields(
    val id: String,
    val contentType: ContentType,
    val postType: String?,
) : Fragment.Data
