package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.google.gson.annotations.SerializedName as c_2

/**
 * type defaults to COLLECTION, so only id and name must be given.
 */
data class CatalogCollectionMatch(
    @c_2("type") val type: PathSegmentMatchType = PathSegmentMatchType.COLLECTION,
    @c_2("id") val id: String,
    @c_2("name") val name: String
)
