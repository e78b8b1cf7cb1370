/*
 * Converts the PostBlocksFields fragment, one block of a post, between JSON and its data class.
 * Scalars are read by name into local variables and checked only once the object ends, so key
 * order does not matter. properties is a list of buffered objects handled by the nested
 * PropertyAdapter. PropertyAdapter reads each property in two passes, __typename and then the
 * KeyValueAdapter fragment, which is why its list elements are wrapped with obj(true).
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the PostBlocksFields fragment (one content block of a post).
 */
object PostBlocksFieldsAdapter : Adapter<PostBlocksFields> {
  /**
   * The position of each name is the index the when branches test, so adding a field means
   * appending it here and adding a matching branch.
   */
  private val RESPONSE_NAMES = listOf("id", "type", "parentId", "children", "sequence", "level", "html", "properties")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostBlocksFields {
    var id: String? = null
    var type: String? = null
    var parentId: String? = null
    var children: List<String>? = null
    var sequence: Int? = null
    var level: Int? = null
    var html: String? = null
    var properties: List<PostBlocksFields.Property>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // children is a list of plain strings, not objects, so it needs list() but no obj().
        3 -> children = StringAdapter.list().fromJson(reader, customScalarAdapters)
        4 -> sequence = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> level = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> properties = PropertyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field except parentId is required. A block whose parentId is null or absent is kept
    // with a null parent, while a missing key such as sequence, level or html throws a
    // NullPointerException.
    return PostBlocksFields(
      id = id!!,
      type = type!!,
      parentId = parentId,
      children = children!!,
      sequence = sequence!!,
      level = level!!,
      html = html!!,
      properties = properties!!
    )
  }

  /**
   * Writes all eight fields in RESPONSE_NAMES order, using the same nullable and list wrappers
   * that were used to read them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostBlocksFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("parentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
    writer.name("children")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.children)
    writer.name("sequence")
    IntAdapter.toJson(writer, customScalarAdapters, value.sequence)
    writer.name("level")
    IntAdapter.toJson(writer, customScalarAdapters, value.level)
    writer.name("html")
    StringAdapter.toJson(writer, customScalarAdapters, value.html)
    writer.name("properties")
    PropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
  }

  /**
   * __typename, then the same object again as PropertyFields.
   */
  private object PropertyAdapter : Adapter<PostBlocksFields.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostBlocksFields.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the property object so KeyValueAdapter reads its fields from the
      // beginning.
      reader.rewind()
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return PostBlocksFields.Property(
        __typename = __typename!!,
        fragments = PostBlocksFields.Property.Fragments(propertyFields)
      )
    }

    /**
     * Writes __typename, then the KeyValueAdapter fields, into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostBlocksFields.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
