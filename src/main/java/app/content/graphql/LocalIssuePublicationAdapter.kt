/*
 * Converts a publication of LocalIssueDetailsConnectionFields, all five of whose fields are
 * required. Scalars and the PublicationType enum are read directly. properties is a JSON array of
 * buffered elements handled by Property1Adapter, which reads each element again for its
 * PropertyFields fragment. tocSettings is a single nested object read once through
 * TocSettingsAdapter, and toJson writes the fields in the same order with the same wrappers.
 */
package app.content.graphql

import app.catalog.adapter.PublicationTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.PublicationType

/**
 * The publication of a LocalIssueDetails issue: { id name type properties tocSettings }.
 */
object LocalIssuePublicationAdapter : Adapter<LocalIssueDetailsConnectionFields.Publication> {
  /**
   * Positions here drive the when branches: 3 is properties and 4 is tocSettings.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "type", "properties", "tocSettings")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsConnectionFields.Publication {
    var id: String? = null
    var name: String? = null
    var type: PublicationType? = null
    var properties: List<LocalIssueDetailsConnectionFields.Property1>? = null
    var tocSettings: LocalIssueDetailsConnectionFields.TocSettings? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = PublicationTypeAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each property so its adapter can rewind within it.
        3 -> properties = Property1Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
        // obj() without buffering opens the tocSettings object, and no rewind happens inside it.
        4 -> tocSettings = TocSettingsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field is forced with !!, so any one missing from the response throws
    // NullPointerException.
    return LocalIssueDetailsConnectionFields.Publication(
      id = id!!,
      name = name!!,
      type = type!!,
      properties = properties!!,
      tocSettings = tocSettings!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LocalIssueDetailsConnectionFields.Publication) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    PublicationTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("properties")
    // The write side keeps obj(true), so each property is written as its own nested object in the
    // array.
    Property1Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("tocSettings")
    TocSettingsAdapter.obj().toJson(writer, customScalarAdapters, value.tocSettings)
  }

  /**
   * Reads one property element; the reader must be buffered, since the element is read twice.
   */
  private object Property1Adapter : Adapter<LocalIssueDetailsConnectionFields.Property1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsConnectionFields.Property1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      // KeyValueAdapter reads the whole element from its start, including fields the first pass
      // skipped.
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return LocalIssueDetailsConnectionFields.Property1(
        __typename = __typename!!,
        fragments = LocalIssueDetailsConnectionFields.Property1.Fragments(propertyFields = propertyFields)
      )
    }

    /**
     * Writes __typename followed by the fragment fields flat in the same element object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LocalIssueDetailsConnectionFields.Property1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
