/*
 * Holds optional sort keys for collections.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The Kotlin property named property is serialized under the JSON key publicationDate. Both fields
 * default to null.
 */
data class CollectionComparator(
    @JsonField("name")
    val name: StringComparator? = null,

    @JsonField("publicationDate")
    val property: Property? = null
)
