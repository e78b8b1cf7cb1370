package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ContentType
import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.google.gson.annotations.SerializedName

/**
 * type defaults to CONTENT; postType is the only nullable field.
 */
data class CatalogContentMatch(
    @field:SerializedName("type")
    val type: PathSegmentMatchType = PathSegmentMatchType.CONTENT,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("contentType")
    val contentType: ContentType,
    @field:SerializedName("postType")
    val postType: String?
)
