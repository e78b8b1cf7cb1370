package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.google.gson.annotations.SerializedName as c_2

/**
 * type defaults to TAXONOMY so callers can omit it; parentIdentifier is the only nullable field.
 */
data class CatalogTaxonomyMatch(
    @field:c_2("type")
    val type: PathSegmentMatchType = PathSegmentMatchType.TAXONOMY,
    @field:c_2("id")
    val id: String,
    @field:c_2("identifier")
    val identifier: String,
    @field:c_2("parentIdentifier")
    val parentIdentifier: String?,
    @field:c_2("name")
    val name: String,
    @field:c_2("taxonomyType")
    val taxonomyType: String
)
