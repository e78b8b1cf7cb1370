package app.catalog.model

import app.serialization.JsonField
import com.raltalor.purple.android.catalog.graphql.Direction

/**
 * Holds only a direction; the enclosing field decides what is compared.
 */
data class StringComparator(
    @JsonField("direction")
    val direction: Direction
)
