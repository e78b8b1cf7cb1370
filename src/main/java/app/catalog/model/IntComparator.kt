package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only a sort direction, which has no default and must always be supplied.
 */
data class IntComparator(
    @c_2("direction")
    val direction: Direction,
)
