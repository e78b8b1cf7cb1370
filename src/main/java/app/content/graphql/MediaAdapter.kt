/*
 * Converts the ContentsConnection of PublicationFields to and from JSON. It reads __typename
 * itself and passes the rest of the object to PageListAdapter through a private fragments adapter.
 * fromJson rewinds the reader after the __typename pass so the whole object can be read again from
 * its start. toJson writes __typename and then the fragment's fields into the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.PublicationFields as ContentsData

object MediaAdapter : Adapter<ContentsData.ContentsConnection> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsData.ContentsConnection {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The rewind returns to the start of the object, so PageListAdapter sees every key, including
    // __typename.
    reader.rewind()
    val fragments = FragmentsAdapter.fromJson(reader, customScalarAdapters)

    return ContentsData.ContentsConnection(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsData.ContentsConnection) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object FragmentsAdapter : Adapter<ContentsData.ContentsConnection.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsData.ContentsConnection.Fragments {
      // Rewinding again here lets this adapter work even when the reader is positioned partway
      // into the object.
      reader.rewind()
      val _tmp_contentsConnectionFields = PageListAdapter.fromJson(reader, customScalarAdapters)
      return ContentsData.ContentsConnection.Fragments(
          contentsConnectionFields = _tmp_contentsConnectionFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsData.ContentsConnection.Fragments) {
      PageListAdapter.toJson(writer, customScalarAdapters, value.contentsConnectionFields)
    }
  }
}
