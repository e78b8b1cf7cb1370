/*
 * Writes a PropertyComparator as GraphQL request JSON, and reading one throws. All three fields
 * are required and non-null, so toJson writes direction, key and valueType every time, in that
 * order, with no Optional checks. It relies on a surrounding obj() adapter for the object braces.
 */
package app.catalog.input

import app.catalog.adapter.DirectionAdapter
import app.catalog.adapter.PropertyValueTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.Direction
import com.raltalor.purple.android.catalog.type.PropertyValueType

/**
 * The GraphQL input PropertyComparator. Absent fields are left out of the request; the companion writes it.
 */
data class PropertyComparator(
    val direction: Direction,
    val key: String,
    val valueType: PropertyValueType,
) {
    companion object : Adapter<PropertyComparator> {
        /**
         * Decoding an input type is unsupported and throws IllegalStateException via error().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyComparator =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyComparator) {
            // Both enums go straight to their own adapters with no nullable wrapper, since neither
            // value can be null.
            writer.name("direction")
            DirectionAdapter.toJson(writer, customScalarAdapters, value.direction)
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("valueType")
            PropertyValueTypeAdapter.toJson(writer, customScalarAdapters, value.valueType)
        }
    }
}
