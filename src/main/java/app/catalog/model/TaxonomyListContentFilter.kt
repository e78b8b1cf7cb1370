/*
 * Applies a required TaxonomyFilter value under an optional list operation, which may be null.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ListOperation
import com.google.gson.annotations.SerializedName

data class TaxonomyListContentFilter(
    @SerializedName("operation") val operation: ListOperation?,
    @SerializedName("value") val value: TaxonomyFilter
)
