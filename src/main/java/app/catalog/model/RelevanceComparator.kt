/*
 * Gson-mapped comparator that carries only a Direction, serialized under the key direction.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.google.gson.annotations.SerializedName

data class RelevanceComparator(
    @field:SerializedName("direction")
    val direction: Direction
)
