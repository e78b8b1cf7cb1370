package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.google.gson.annotations.SerializedName as c_2

/**
 * Orders by publication date in the given direction.
 */
data class ContentPublicationDate(
    @field:c_2("direction")
    val direction: Direction
)
