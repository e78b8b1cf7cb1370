/*
 * Converts an ItemFields.Property in two passes over one object: a scan for __typename, then a
 * rewind so KeyValueAdapter reads the PropertyFields fragment from the start. The rewind needs a
 * reader that can go back, so callers must pass in a buffered object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A taxonomy summary property: __typename, then the same object again as PropertyFields.
 */
object ItemPropertyAdapter : Adapter<ItemFields.Property> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemFields.Property {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind KeyValueAdapter would start after the position the scan reached and
    // could miss fields already passed.
    reader.rewind()
    val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename throws NullPointerException at the !! below.
    return ItemFields.Property(
      __typename = __typename!!,
      fragments = ItemFields.Property.Fragments(propertyFields)
    )
  }

  /**
   * Writes __typename and the fragment's fields flat into the same object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemFields.Property) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
  }
}
