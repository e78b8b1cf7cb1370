/*
 * Reads and writes an object whose only direct field is __typename and whose other fields belong
 * to a property fragment handled by KeyValueAdapter. fromJson reads the type name, rewinds, and
 * parses the same object again through the private FragmentsAdapter. toJson writes the type name
 * and then lets the fragment adapter add its fields to the same object. The result pairs the type
 * name with the parsed fragment.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<PropertyHolder.PropertyData> {
  /**
   * Only __typename is matched directly, so every other key ends the first pass.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyHolder.PropertyData {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment fields are read again from the start of the same object.
    reader.rewind()
    val fragments = FragmentsAdapter.fromJson(reader, customScalarAdapters)
    // __typename is asserted with !!, so an object lacking it throws here even though the fragment
    // has already been parsed.
    return PropertyHolder.PropertyData(
      __typename = typename!!,
      fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyHolder.PropertyData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields follow __typename in the same object, with no field name of their own.
    FragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object FragmentsAdapter : Adapter<PropertyHolder.PropertyData.PropertyDataFragments> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyHolder.PropertyData.PropertyDataFragments {
      // The rewind makes KeyValueAdapter read from the object's first key, regardless of how far
      // the caller advanced.
      reader.rewind()
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)

      return PropertyHolder.PropertyData.PropertyDataFragments(
        propertyFields = propertyFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyHolder.PropertyData.PropertyDataFragments) {
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.propertyFields)
    }
  }
}
