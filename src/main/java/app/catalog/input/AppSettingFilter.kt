/*
 * Builds a recursive filter over app settings: AND and OR each hold a list of further
 * AppSettingFilters, and key matches through a StringFilter. The companion writes Present fields
 * in declaration order and recurses through its own adapter for the nested lists.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * The GraphQL input AppSettingFilter. Absent fields are left out of the request; the companion writes it.
 */
data class AppSettingFilter(
    val AND: Optional<List<AppSettingFilter>?> = Optional.Absent,
    val OR: Optional<List<AppSettingFilter>?> = Optional.Absent,
    val key: Optional<StringFilter?> = Optional.Absent,
) {
    companion object : Adapter<AppSettingFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingFilter =
            error("Input type used in output position")

        /**
         * Output follows the order AND, OR, key; a field left Absent produces no JSON key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSettingFilter) {
            if (value.AND is Optional.Present) {
                writer.name("AND")
                // obj() wraps each element in its own object and list() makes an array, so AND =
                // Present(listOf(a, b)) gives "AND": [{...}, {...}]. An empty list gives "AND":
                // [], and Present(null) gives "AND": null. The output nests as deeply as the
                // filters do.
                AppSettingFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.AND)
            }
            if (value.OR is Optional.Present) {
                writer.name("OR")
                AppSettingFilter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.OR)
            }
            if (value.key is Optional.Present) {
                writer.name("key")
                StringFilter.obj().nullable().present().toJson(writer, customScalarAdapters, value.key)
            }
        }
    }
}
