/*
 * Maps the eleven fields of MenuItemsFields between JSON and the data class. Each field is matched
 * by its position in RESPONSE_NAMES into a nullable local. Required fields are then forced with
 * !!, while parentId, title, description and target pass through as possibly null. cssClasses is a
 * plain string array, while properties and thumbnails are arrays of buffered objects whose
 * adapters read each element more than once, and MenuItemPropertyAdapter handles one property
 * element in two passes, __typename and then PropertyFields.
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
 * The MenuItemsFields fragment. parentId, title, description and target may be null.
 */
object MenuItemsFieldsAdapter : Adapter<MenuItemsFields> {
  /**
   * The when branches below use these positions, so index 8 is cssClasses and index 10 is
   * thumbnails; adding a name means adding its branch at the same index.
   */
  private val RESPONSE_NAMES = listOf("id", "sortIndex", "parentId", "url", "name", "title", "description",
      "target", "cssClasses", "properties", "thumbnails")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemsFields {
    var id: String? = null
    var sortIndex: Int? = null
    var parentId: String? = null
    var url: String? = null
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var target: String? = null
    var cssClasses: List<String>? = null
    var properties: List<MenuItemsFields.Property>? = null
    var thumbnails: List<MenuItemsFields.Thumbnail>? = null

    // Listed fields can come in any order; the loop ends as soon as selectName returns no listed
    // index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> sortIndex = IntAdapter.fromJson(reader, customScalarAdapters)
        // parentId uses the nullable adapter, so a JSON null parentId is accepted and kept as
        // null.
        2 -> parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The elements go through StringAdapter rather than NullableStringAdapter, so they are
        // typed as non-null strings; an empty array gives an empty list.
        8 -> cssClasses = StringAdapter.list().fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element so its adapter can rewind within it.
        9 -> properties = MenuItemPropertyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        // Thumbnails use the same buffered-element pattern with ContentNodeAdapter2.
        10 -> thumbnails = ContentNodeAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If id, sortIndex, url, name, cssClasses, properties or thumbnails is absent, its !! throws
    // NullPointerException, while the four nullable fields stay null when absent.
    return MenuItemsFields(
      id = id!!,
      sortIndex = sortIndex!!,
      parentId = parentId,
      url = url!!,
      name = name!!,
      title = title,
      description = description,
      target = target,
      cssClasses = cssClasses!!,
      properties = properties!!,
      thumbnails = thumbnails!!
    )
  }

  /**
   * Writes all eleven fields in RESPONSE_NAMES order, with null optional fields written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MenuItemsFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sortIndex")
    IntAdapter.toJson(writer, customScalarAdapters, value.sortIndex)
    writer.name("parentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("target")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
    writer.name("cssClasses")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.cssClasses)
    writer.name("properties")
    MenuItemPropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("thumbnails")
    ContentNodeAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.thumbnails)
  }

  /**
   * One property element of a menu item; it needs the buffered reader set up by obj(true) in the
   * properties branch.
   */
  private object MenuItemPropertyAdapter : Adapter<MenuItemsFields.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemsFields.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      // After the rewind KeyValueAdapter sees the element from its first field, including any that
      // came before __typename.
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return MenuItemsFields.Property(
        __typename = __typename!!,
        fragments = MenuItemsFields.Property.Fragments(propertyFields = propertyFields)
      )
    }

    /**
     * Writes __typename, then the PropertyFields fields into the same element object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MenuItemsFields.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
