/*
 * Converts the CollectionsMetadataFields fragment between JSON and AppAvailableQueryData, in both
 * directions. fromJson walks the object's names, keeps each value in a nullable local and builds
 * the data class once the object ends. toJson writes the same three fields in the same order. Each
 * property element goes through the nested PropertyAdapter, which reads __typename, rewinds and
 * hands the same object to KeyValueAdapter for the PropertyFields fragment.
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
 * The CollectionsMetadataFields fragment (AppAvailableQueryData). Every field is required.
 */
object AppAvailableQueryDataAdapter : Adapter<AppAvailableQueryData> {
  /**
   * A name's position in this list is the branch number in fromJson, so reordering the list means
   * renumbering the when branches too.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "properties")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppAvailableQueryData {
    var id: String? = null
    var name: String? = null
    var properties: List<AppAvailableQueryData.Property>? = null

    while (true) {
      // selectName gives the position of the next matched name. Any result other than 0, 1 or 2
      // takes the else branch and ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each property is buffered so its adapter can rewind within it.
        2 -> properties = PropertyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field that never appeared leaves its local null, and its !! then throws.
    return AppAvailableQueryData(
      id = id!!,
      name = name!!,
      properties = properties!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppAvailableQueryData) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("properties")
    PropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
  }

  /**
   * fromJson rewinds the reader, so each property object has to come from a buffered reader, which
   * obj(true) in the parent provides.
   */
  private object PropertyAdapter : Adapter<AppAvailableQueryData.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppAvailableQueryData.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, starting over.
      reader.rewind()
      // KeyValueAdapter reads the PropertyFields fragment from the start of the same property
      // object.
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return AppAvailableQueryData.Property(
        __typename = __typename!!,
        fragments = AppAvailableQueryData.Property.Fragments(propertyFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppAvailableQueryData.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the current object after __typename, with
      // no field name of their own.
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
