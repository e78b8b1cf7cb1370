/*
 * Expresses a recursive menu filter. AND and OR hold nested MenuFilter lists, while name and
 * properties hand off to StringFilter and MapFilter. The companion adapter writes only the fields
 * that are Present, so a MenuFilter with every field left at its default writes no fields.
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

data class MenuFilter(
    val AND: Optional<List<MenuFilter>?> = Optional.Absent,
    val OR: Optional<List<MenuFilter>?> = Optional.Absent,
    val name: Optional<StringFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
) {
    companion object : Adapter<MenuFilter> {
        /**
         * Input-only type: fromJson always throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuFilter) {
            if (value.AND is Optional.Present) {
                writer.name("AND")
                // obj() wraps each element in its own object, and the recursion comes back into
                // this same adapter, so the nesting depth follows the caller's tree. list() then
                // writes an array: AND = Present(listOf(a, b)) becomes AND: [{...}, {...}].
                MenuFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                MenuFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            if (value.name is Optional.Present) {
                writer.name("name")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
            }
            if (value.properties is Optional.Present) {
                writer.name("properties")
                MapFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.properties)
            }
        }
    }
}
