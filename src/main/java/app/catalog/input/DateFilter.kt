/*
 * Builds a GraphQL date filter input and writes it as JSON through its companion Apollo adapter.
 * Only toJson works, and fromJson throws because the type is used in requests only. The optional
 * negated and operation fields are written only when they are Present, while value is always
 * written.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.DateOperation
import app.catalog.adapter.DateOperationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

data class DateFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<DateOperation?> = Optional.Absent,
    val value: String,
) {
    companion object : Adapter<DateFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateFilter) {
            // An Absent field leaves the key out entirely, while Present(null) writes negated with
            // a JSON null. For example, DateFilter(value = s) writes only the value field.
            if (value.negated is Optional.Present) {
                writer.name("negated")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            if (value.operation is Optional.Present) {
                writer.name("operation")
                DateOperationAdapter.nullable().present().toJson(writer, customScalarAdapters, value.operation)
            }
            // value is a plain String, so it is written every time, and it comes after any
            // optional fields that were set.
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
