/*
 * Describes a matched path segment by id and name; type defaults to COLLECTION when the caller
 * omits it.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PathSegmentMatchType
import com.google.gson.annotations.SerializedName

data class CatalogCollectionMatch(
    @SerializedName("type") val type: PathSegmentMatchType = PathSegmentMatchType.COLLECTION,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
