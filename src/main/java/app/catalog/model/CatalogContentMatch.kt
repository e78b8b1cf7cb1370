package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.google.gson.annotations.SerializedName as c_2

/**
 * type defaults to CONTENT; postType is the only nullable field.
 */
data class CatalogContentMatch(
    @field:c_2("type")
    val type: PathSegmentMatchType = PathSegmentMatchType.CONTENT,
    @field:c_2("id")
    val id: String,
    @field:c_2("contentType")
    val contentType: ContentType,
    @field:c_2("postType")
    val postType: String?
)
