/*
 * Reads and writes the page info fragment, which holds a required hasNextPage flag and an optional
 * endCursor. PageInfoWrapperAdapter and ViewerWrapperAdapter both call it through their fragment
 * adapters.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter2: Adapter<PageInfoFields> {
  private val RESPONSE_NAMES = listOf("hasNextPage", "endCursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfoFields {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null endCursor and a missing endCursor both leave the value null.
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // hasNextPage is required, so a response without it throws NullPointerException here.
    return PageInfoFields(
        hasNextPage = hasNextPage!!,
        endCursor = endCursor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PageInfoFields) {
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("endCursor")
    // endCursor is always written, as JSON null when the value is null, so the output always holds
    // both names.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
