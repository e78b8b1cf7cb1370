/*
 * Reads and writes RepeatablePurchaseProductFields as a JSON object holding only its id string.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * File-private, so it doesn't clash with the list of the same name in BlockAdapter2.kt.
 */
private val RESPONSE_NAMES: List<String> = listOf("id")

object IdAdapter : Adapter<RepeatablePurchaseProductFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RepeatablePurchaseProductFields {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without id fails here with NullPointerException, since id is required.
    return RepeatablePurchaseProductFields(id = id!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RepeatablePurchaseProductFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
