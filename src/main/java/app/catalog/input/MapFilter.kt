/*
 * Describes a GraphQL filter that matches one key/value entry, with separate string operations for
 * the key and for the value, and serializes it through its companion Apollo adapter. key and value
 * are required and are always written. The three Optional fields are written only when Present.
 * Reading the type back throws, since it is used in requests only.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.StringOperation
import app.catalog.adapter.StringOperationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

data class MapFilter(
    val key: String,
    val keyOperation: Optional<StringOperation?> = Optional.Absent,
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<StringOperation?> = Optional.Absent,
    val value: String,
) {
    companion object : Adapter<MapFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MapFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MapFilter) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            // keyOperation and operation both use StringOperationAdapter. The nullable() wrapper
            // lets Present(null) write an explicit null instead of leaving the field out.
            if (value.keyOperation is Optional.Present) {
                writer.name("keyOperation")
                StringOperationAdapter.nullable().present().toJson(writer, customScalarAdapters, value.keyOperation)
            }
            if (value.negated is Optional.Present) {
                writer.name("negated")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            if (value.operation is Optional.Present) {
                writer.name("operation")
                StringOperationAdapter.nullable().present().toJson(writer, customScalarAdapters, value.operation)
            }
            // Fields are written in declaration order: key first, then any optionals that are
            // present, then value.
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
