/*
 * Converts the TaxonomyMetadataFields fragment between Apollo's streaming JSON and its Kotlin
 * model. The top-level adapter reads the seven names in whatever order they arrive, builds the
 * model, and writes the fields back in a fixed order. Each thumbnail and property element goes
 * through a private adapter in two steps. It first picks out __typename, then rewinds so that
 * PublicationMetadataAdapter or KeyValueAdapter reads that same element's fragment fields. The
 * rewind works only because the element adapters are wrapped with obj(true), which buffers each
 * element before it is parsed.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The TaxonomyMetadataFields fragment. description and parentId may be null, and so may the
 * elements of thumbnails and properties.
 */
object TaxonomyMetadataFieldsAdapter : Adapter<TaxonomyMetadataFields> {
  /**
   * Order matters here: selectName returns a name's index in this list, and the when branches
   * below are keyed to those indexes, so adding or moving a name means renumbering the branches.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "description", "parentId", "thumbnails", "properties", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyMetadataFields {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var parentId: String? = null
    var thumbnails: List<TaxonomyMetadataFields.Thumbnail?>? = null
    var properties: List<TaxonomyMetadataFields.Property?>? = null
    var type: String? = null

    // Any result of selectName other than 0 to 6 ends the loop. Fields may come in any order, and
    // if a name comes twice the later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element so its adapter can rewind within it.
        4 -> thumbnails = TaxonomyThumbnailAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        5 -> properties = TaxonomyPropertyAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        6 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A required field that never appeared is still null here, so its !! throws
    // NullPointerException; only description and parentId may stay null.
    return TaxonomyMetadataFields(
      id = id!!,
      name = name!!,
      description = description,
      parentId = parentId,
      thumbnails = thumbnails!!,
      properties = properties!!,
      type = type!!
    )
  }

  /**
   * Only names and values are written here; the enclosing object's braces come from whatever wraps
   * this adapter, such as obj().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TaxonomyMetadataFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("parentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
    writer.name("thumbnails")
    TaxonomyThumbnailAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.thumbnails)
    writer.name("properties")
    TaxonomyPropertyAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }

  /**
   * Reads one thumbnail element in two passes over the same buffered object: first only
   * __typename, then, after rewind, the fields PublicationMetadataAdapter reads.
   */
  private object TaxonomyThumbnailAdapter : Adapter<TaxonomyMetadataFields.Thumbnail> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyMetadataFields.Thumbnail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      val thumbnailFields = PublicationMetadataAdapter.fromJson(reader, customScalarAdapters)
      // An element without __typename fails here with NullPointerException.
      return TaxonomyMetadataFields.Thumbnail(
        __typename = __typename!!,
        fragments = TaxonomyMetadataFields.Thumbnail.Fragments(thumbnailFields = thumbnailFields)
      )
    }

    /**
     * No object is opened here: obj(true) in the outer adapter encloses each element, so
     * __typename and the fragment's fields end up side by side in one element object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TaxonomyMetadataFields.Thumbnail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PublicationMetadataAdapter.toJson(writer, customScalarAdapters, value.fragments.thumbnailFields)
    }
  }

  /**
   * Same two-pass reading and flat writing as the thumbnail adapter, with KeyValueAdapter
   * supplying the fragment fields.
   */
  private object TaxonomyPropertyAdapter : Adapter<TaxonomyMetadataFields.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyMetadataFields.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return TaxonomyMetadataFields.Property(
        __typename = __typename!!,
        fragments = TaxonomyMetadataFields.Property.Fragments(propertyFields = propertyFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TaxonomyMetadataFields.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
