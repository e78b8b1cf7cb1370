/*
 * Gson-mapped match record for a path segment; its type defaults to PathSegmentMatchType.TAXONOMY,
 * so code that constructs it need not pass a type.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.google.gson.annotations.SerializedName

/**
 * Only parentIdentifier is nullable; id, identifier, name and taxonomyType must all be given.
 */
data class CatalogTaxonomyMatch(
    @field:SerializedName("type")
    val type: PathSegmentMatchType = PathSegmentMatchType.TAXONOMY,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("identifier")
    val identifier: String,
    @field:SerializedName("parentIdentifier")
    val parentIdentifier: String?,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("taxonomyType")
    val taxonomyType: String
)
