package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Direction
import com.raltalor.purple.android.catalog.graphql.PropertyValueType
import com.google.gson.annotations.SerializedName as c_2

/**
 * Orders by the property named key, its values read as valueType.
 */
data class Property(
    @field:c_2("direction")
    val direction: Direction,
    @field:c_2("key")
    val key: String,
    @field:c_2("valueType")
    val valueType: PropertyValueType
)
