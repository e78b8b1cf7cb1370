package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.ListOperation
import com.google.gson.annotations.SerializedName as c_2

/**
 * operation may be null, but value is required and has no default.
 */
data class TaxonomyListContentFilter(
    @c_2("operation") val operation: ListOperation?,
    @c_2("value") val value: TaxonomyFilter
)
