/*
 * Maps the publication metadata fragment between JSON and PropertyQuery in both directions, using
 * a collect-then-build loop over selectName. Seven fields are required and end in !!. language and
 * currentContentId go through NullableStringAdapter and are passed on as they are, so an absent
 * key and an explicit null both become null. Thumbnail and property elements are each read twice:
 * first for __typename, then, after a rewind, by their fragment adapter. The obj(true) wrapping on
 * both lists is what makes that rewind possible.
 */
package app.content.graphql

import app.catalog.adapter.PublicationTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.PublicationType

/**
 * The PublicationMetadataFields fragment (PropertyQuery). Branches are matched by position in
 * RESPONSE_NAMES; language and currentContentId are the only optional fields.
 */
object PropertyQueryAdapter : Adapter<PropertyQuery> {
  /**
   * Branch numbers below follow these positions; for example, "language" is index 5 and goes to
   * NullableStringAdapter. Keep the list and the when in step when editing either.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "description", "type", "index", "language", "currentContentId",
      "thumbnails", "properties")

  /**
   * language and currentContentId start as null and stay null if their keys never arrive, which is
   * accepted. Any other absent key throws at the !! in the constructor call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyQuery {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var type: PublicationType? = null
    var index: Int? = null
    var language: String? = null
    var currentContentId: String? = null
    var thumbnails: List<PropertyQuery.Thumbnail>? = null
    var properties: List<PropertyQuery.Property>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> type = PublicationTypeAdapter.fromJson(reader, customScalarAdapters)
        4 -> index = IntAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null is accepted here and stored as null.
        5 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> currentContentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each wrapper is buffered so its adapter can rewind within it.
        7 -> thumbnails = ThumbnailAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        8 -> properties = PropertyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For
    // {"id":"p","name":"n","description":"d","type":..,"index":0,"thumbnails":[],"properties":[]},
    // the result has language and currentContentId set to null and two empty lists.
    return PropertyQuery(
      id = id!!,
      name = name!!,
      description = description!!,
      type = type!!,
      index = index!!,
      language = language,
      currentContentId = currentContentId,
      thumbnails = thumbnails!!,
      properties = properties!!
    )
  }

  /**
   * Fields are emitted into an object the caller has opened. The two nullable fields are written
   * even when their value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("type")
    PublicationTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("index")
    IntAdapter.toJson(writer, customScalarAdapters, value.index)
    writer.name("language")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("currentContentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentContentId)
    writer.name("thumbnails")
    ThumbnailAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.thumbnails)
    writer.name("properties")
    PropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
  }

  /**
   * Reads each property element in two passes: __typename first, then, after the rewind,
   * KeyValueAdapter reads the whole object again to build the fragment.
   */
  private object PropertyAdapter : Adapter<PropertyQuery.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyQuery.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, starting over.
      reader.rewind()
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return PropertyQuery.Property(
        __typename = __typename!!,
        fragments = PropertyQuery.Property.Fragments(propertyFields)
      )
    }

    /**
     * Writes __typename and then lets KeyValueAdapter add its keys to the same open object, so the
     * element comes out flat.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyQuery.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }

  /**
   * Mirrors PropertyAdapter but builds a PropertyQuery.Thumbnail, whose fragment comes from
   * PublicationMetadataAdapter, the ThumbnailFields adapter.
   */
  private object ThumbnailAdapter : Adapter<PropertyQuery.Thumbnail> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyQuery.Thumbnail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, starting over.
      reader.rewind()
      // Reading starts again at the first key, so PublicationMetadataAdapter finds kind, url and
      // properties wherever __typename sat in the object.
      val thumbnailFields = PublicationMetadataAdapter.fromJson(reader, customScalarAdapters)
      return PropertyQuery.Thumbnail(
        __typename = __typename!!,
        fragments = PropertyQuery.Thumbnail.Fragments(thumbnailFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PropertyQuery.Thumbnail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PublicationMetadataAdapter.toJson(writer, customScalarAdapters, value.fragments.thumbnailFields)
    }
  }
}
