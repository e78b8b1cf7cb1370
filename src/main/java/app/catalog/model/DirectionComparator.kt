package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only a sort direction; the enclosing field decides what is compared.
 */
data class DirectionComparator(
    @field:c_2("direction")
    val direction: Direction
)
