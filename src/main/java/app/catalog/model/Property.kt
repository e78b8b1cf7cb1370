package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.raltalor.purple.android.catalog.graphql.PropertyValueType
import com.google.gson.annotations.SerializedName

/**
 * Orders by the property named key, its values read as valueType.
 */
data class Property(
    @field:SerializedName("direction")
    val direction: Direction,
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("valueType")
    val valueType: PropertyValueType
)
