/*
 * Converts CollectionMatchFields to and from the fields of a JSON object, "id" and "name", each
 * read and written through StringAdapter. Reading accepts the two fields in any order and requires
 * both; writing emits id then name without opening or closing the object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<CollectionMatchFields> {
  /**
   * Positions in this list are what selectName returns, and they match the when branches: 0 is id,
   * 1 is name.
   */
  private val FIELDS = listOf(
    "id",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionMatchFields {
    var id: String? = null
    var name: String? = null

    while (true) {
      when (reader.selectName(FIELDS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CollectionMatchFields(
      id = id!!,
      name = name!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionMatchFields
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
