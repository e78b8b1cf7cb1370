/*
 * Builds PropertyHolder.PropertyData from one JSON object in two passes. The first pass picks out
 * only __typename. The reader is then rewound, and the fragment adapter reads the same object
 * again through KeyValueAdapter. Because of that second pass, the reader must support rewind. On
 * output, both parts go into a single object, with __typename written first.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PropertyWrapperAdapter : Adapter<PropertyHolder.PropertyData> {
  private val typenameOnly = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyHolder.PropertyData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(typenameOnly)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val fragments =
        PropertyFragmentsAdapter.fromJson(reader, customScalarAdapters)

    return PropertyHolder.PropertyData(
      __typename = typename!!,
      fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PropertyHolder.PropertyData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // This opens no new name or object, so the fragment's fields are written beside __typename in
    // the same enclosing object.
    PropertyFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object PropertyFragmentsAdapter : Adapter<PropertyHolder.PropertyData.PropertyDataFragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyHolder.PropertyData.PropertyDataFragments {
      // Rewinding again puts the reader back at the first key, so this adapter still sees every
      // field even after its caller has read some of them.
      reader.rewind()
      return PropertyHolder.PropertyData.PropertyDataFragments(KeyValueAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PropertyHolder.PropertyData.PropertyDataFragments
    ) {
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.propertyFields)
    }
  }
}
