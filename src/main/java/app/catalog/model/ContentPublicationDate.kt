package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.google.gson.annotations.SerializedName

/**
 * Orders by publication date in the given direction.
 */
data class ContentPublicationDate(
    @field:SerializedName("direction")
    val direction: Direction
)
