/*
 * Converts ItemFields to and from a flat JSON object. Reading matches names by their index in
 * RESPONSE_NAMES and builds the result once the scan ends. Writing emits the same five names in
 * the same order, with properties sent through ItemPropertyAdapter as a list of objects.
 */
package app.content.graphql

import app.content.graphql.ItemFields.Property as ItemProperty
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object TaxonomySummaryFieldsAdapter : Adapter<ItemFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemFields {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var parentId: String? = null
    var properties: List<ItemProperty>? = null

    while (true) {
      // Case numbers are positions in RESPONSE_NAMES, so reordering that list means renumbering
      // these cases.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) wraps each element as a JSON object with buffering on.
        4 -> properties = ItemPropertyAdapter.obj(true).list()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, name, type and properties are required and throw if absent, while parentId may stay
    // null. For example, {"id":"7","name":"A","type":"T","properties":[]} gives parentId = null
    // and an empty properties list.
    return ItemFields(id = id!!, name = name!!, type = type!!, parentId = parentId, properties = properties!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("parentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
    writer.name("properties")
    ItemPropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "type", "parentId", "properties")
}
