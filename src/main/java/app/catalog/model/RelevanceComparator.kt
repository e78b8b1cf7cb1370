package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.google.gson.annotations.SerializedName as c_2

/**
 * There is no default, so every instance must name its direction explicitly.
 */
data class RelevanceComparator(
    @field:c_2("direction")
    val direction: Direction
)
