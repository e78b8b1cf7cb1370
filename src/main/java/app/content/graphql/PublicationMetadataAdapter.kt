/*
 * Converts the thumbnail fragment between JSON and ThumbnailFields. It is the adapter to which the
 * thumbnail wrappers in the other adapters hand the rewound element. Keys are matched in any order
 * by selectName, all three are required, and the properties list goes element by element through
 * ThumbnailPropertyTypenameAdapter.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The ThumbnailFields fragment: kind, url and the thumbnail's properties.
 */
object PublicationMetadataAdapter : Adapter<ThumbnailFields> {
  private val RESPONSE_NAMES = listOf("kind", "url", "properties")

  /**
   * An absent kind, url or properties key throws at the !! below, while an empty properties array
   * is accepted. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailFields {
    var kind: String? = null
    var url: String? = null
    var properties: List<ThumbnailFields.Property>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> kind = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each property so its adapter can rewind within it.
        2 -> properties = ThumbnailPropertyTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ThumbnailFields(
      kind = kind!!,
      url = url!!,
      properties = properties!!
    )
  }

  /**
   * Writes only name/value pairs, so the caller's object may already hold a __typename written
   * just before this call.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ThumbnailFields) {
    writer.name("kind")
    StringAdapter.toJson(writer, customScalarAdapters, value.kind)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("properties")
    ThumbnailPropertyTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
  }
}
