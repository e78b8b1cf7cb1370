/*
 * Describes a match on content authors. negated and operation shape the test, while name and email
 * each carry a StringFilter. The companion adapter serializes it by skipping each Absent field and
 * writing the Present ones in declaration order. It hands the values to BooleanAdapter,
 * ListOperationAdapter and StringFilter's adapter.
 */
package app.catalog.input

import app.catalog.adapter.ListOperationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.type.ListOperation

/**
 * The GraphQL input AuthorsFilter. Absent fields are left out of the request; the companion writes it.
 */
data class AuthorsFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<ListOperation?> = Optional.Absent,
    val name: Optional<StringFilter?> = Optional.Absent,
    val email: Optional<StringFilter?> = Optional.Absent,
) {
    companion object : Adapter<AuthorsFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorsFilter =
            error("Input type used in output position")

        /**
         * Keys are written in the order negated, operation, name, email. For AuthorsFilter(name =
         * Optional.Present(someStringFilter)), only the "name" key appears, and it holds the
         * nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorsFilter) {
            if (value.negated is Optional.Present) {
                writer.name("negated")
                BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.negated)
            }
            if (value.operation is Optional.Present) {
                writer.name("operation")
                // ListOperationAdapter writes the enum in its JSON form; a Present(null) operation
                // writes null instead.
                ListOperationAdapter.nullable().present().toJson(writer, customScalarAdapters, value.operation)
            }
            if (value.name is Optional.Present) {
                writer.name("name")
                // obj() wraps StringFilter's adapter so that the nested value is written as its
                // own JSON object under the key.
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
            }
            if (value.email is Optional.Present) {
                writer.name("email")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.email)
            }
        }
    }
}
