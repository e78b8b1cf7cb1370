/*
 * Holds optional comparators on a taxonomy's id, name or property, each defaulting to null.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class TaxonomyComparator(
    @field:SerializedName("id") val id: StringComparator? = null,
    @field:SerializedName("name") val name: StringComparator? = null,
    @field:SerializedName("property") val property: Property? = null
)
