package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.google.gson.annotations.SerializedName

/**
 * Holds only a sort direction; the enclosing field decides what is compared.
 */
data class DirectionComparator(
    @field:SerializedName("direction")
    val direction: Direction
)
