package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields default to null, so any subset may be set.
 */
data class TaxonomyComparator(
    @field:c_2("id") val id: StringComparator? = null,
    @field:c_2("name") val name: StringComparator? = null,
    @field:c_2("property") val property: Property? = null
)
