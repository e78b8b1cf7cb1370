/*
 * Reads and writes IssueSyncConnectionFields.Publication as a JSON object that holds only an id
 * string.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdNodeAdapter : Adapter<IssueSyncConnectionFields.Publication> {

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): IssueSyncConnectionFields.Publication {
    var id: String? = null
    while (true) {
      // ID_ONLY holds one name, so index 0 means id, and any other result ends the loop.
      when (reader.selectName(ID_ONLY)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This throws a NullPointerException when no id field was read.
    return IssueSyncConnectionFields.Publication(id!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IssueSyncConnectionFields.Publication,
  ) {
    // No beginObject or endObject is called here, so the field goes into whatever object the
    // writer has open.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val ID_ONLY = listOf("id")
}
