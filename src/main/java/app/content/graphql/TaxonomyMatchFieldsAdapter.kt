/*
 * Converts the taxonomy match fragment between JSON and TaxonomyMatchFields. fromJson gathers five
 * string keys in any order. Four are required and throw at the !! if absent, while
 * parentIdentifier is read by NullableStringAdapter and may be absent or null. toJson writes all
 * five back in list order, with an explicit null for a missing parent.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The TaxonomyMatchFields fragment; parentIdentifier is the only optional field.
 */
object TaxonomyMatchFieldsAdapter : Adapter<TaxonomyMatchFields> {
  /**
   * Index 4 is the only nullable slot; every other index feeds a !! check.
   */
  private val RESPONSE_NAMES = listOf("id", "taxonomyType", "name", "identifier", "parentIdentifier")

  /**
   * Each branch reassigns its local, so a key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyMatchFields {
    var id: String? = null
    var taxonomyType: String? = null
    var name: String? = null
    var identifier: String? = null
    var parentIdentifier: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> taxonomyType = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> parentIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For a top-level taxonomy without "parentIdentifier", the result carries parentIdentifier =
    // null and no exception is thrown.
    return TaxonomyMatchFields(
      id = id!!,
      taxonomyType = taxonomyType!!,
      name = name!!,
      identifier = identifier!!,
      parentIdentifier = parentIdentifier
    )
  }

  /**
   * parentIdentifier is always written, as JSON null when the value is null, into an object the
   * caller has opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TaxonomyMatchFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("taxonomyType")
    StringAdapter.toJson(writer, customScalarAdapters, value.taxonomyType)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("parentIdentifier")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentIdentifier)
  }
}
