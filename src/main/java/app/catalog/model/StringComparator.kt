/*
 * Holds one sort direction for a String field.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField
import com.raltalor.purple.android.catalog.graphql.Direction

/**
 * direction is required and is serialized under the JSON key direction.
 */
data class StringComparator(
    @JsonField("direction")
    val direction: Direction
)
