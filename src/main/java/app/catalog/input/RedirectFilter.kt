/*
 * Combines redirect criteria into a GraphQL input. AND and OR carry nested RedirectFilter lists,
 * id and identifier use StringFilter, and type uses RedirectTypeFilter. Its companion adapter
 * writes the fields in declaration order and skips each one left Absent. fromJson throws because
 * the type only appears in requests.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class RedirectFilter(
    val AND: Optional<List<RedirectFilter>?> = Optional.Absent,
    val OR: Optional<List<RedirectFilter>?> = Optional.Absent,
    val id: Optional<StringFilter?> = Optional.Absent,
    val identifier: Optional<StringFilter?> = Optional.Absent,
    val type: Optional<RedirectTypeFilter?> = Optional.Absent,
) {
    companion object : Adapter<RedirectFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedirectFilter) {
            // Present(null) still writes the AND key with a null value, while Absent leaves the
            // key out.
            if (value.AND is Optional.Present) {
                writer.name("AND")
                // Each nested RedirectFilter goes back into this same adapter, so the filter tree
                // is written depth-first.
                RedirectFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                RedirectFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            if (value.id is Optional.Present) {
                writer.name("id")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
            }
            if (value.identifier is Optional.Present) {
                writer.name("identifier")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.identifier)
            }
            // The type field nests a RedirectTypeFilter object, which is written by that class's
            // own adapter through obj().
            if (value.type is Optional.Present) {
                writer.name("type")
                RedirectTypeFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.type)
            }
        }
    }
}
