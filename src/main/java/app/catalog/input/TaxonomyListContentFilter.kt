/*
 * Writes a TaxonomyListContentFilter as GraphQL request JSON, and decoding throws. operation is
 * optional and written first, only when Present, while value is a required TaxonomyFilter that is
 * always written as a nested object.
 */
package app.catalog.input

import app.catalog.adapter.ListOperationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.raltalor.purple.android.catalog.type.ListOperation

/**
 * The GraphQL input TaxonomyListContentFilter. Absent fields are left out of the request; the companion writes it.
 */
data class TaxonomyListContentFilter(
    val operation: Optional<ListOperation?> = Optional.Absent,
    val value: TaxonomyFilter,
) {
    companion object : Adapter<TaxonomyListContentFilter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyListContentFilter =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxonomyListContentFilter) {
            // operation goes through the ListOperationAdapter enum adapter and needs no obj(),
            // being a scalar.
            if (value.operation is Optional.Present) {
                writer.name("operation")
                ListOperationAdapter.nullable().present().toJson(writer, customScalarAdapters, value.operation)
            }
            // value has no Optional or nullable wrapper because it is non-null, so
            // TaxonomyListContentFilter(value = TaxonomyFilter()) still writes "value": {} even
            // with operation Absent.
            writer.name("value")
            TaxonomyFilter.obj().toJson(writer, customScalarAdapters, value.value)
        }
    }
}
