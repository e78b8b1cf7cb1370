/*
 * Converts the product metadata fragment between JSON and PublicationProductMetadataFields in both
 * directions. fromJson walks the object's keys with selectName, fills one nullable local per
 * field, then builds the result with !!, so any absent key throws. toJson writes the same keys
 * back in a fixed order. Thumbnail and property elements go through nested adapters that read
 * __typename, rewind, and hand the same element to a fragment adapter; the obj(true) wrapping of
 * each list is what makes that rewind work. Neither direction opens or closes the enclosing JSON
 * object, so the braces are left to the caller, for example an obj() wrapper.
 */
package app.content.graphql

import app.catalog.adapter.PublicationProductTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.PublicationProductType

/**
 * The PublicationProductMetadataFields fragment. Branches are matched by position in
 * RESPONSE_NAMES; every field is required.
 */
object ProductFragmentAdapter : Adapter<PublicationProductMetadataFields> {
  /**
   * Positions here are what selectName returns, so "thumbnails" at position 7 selects branch 7
   * below. Reordering or inserting a name shifts every later branch, and the when must be changed
   * to match.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "description", "type", "hidden", "productId", "index", "thumbnails",
      "properties")

  /**
   * Key order in the JSON does not matter: for {"index":3,"id":"p1",...} selectName yields 6 and
   * then 0, and each branch assigns its own local. A key repeated in the stream is assigned again,
   * so its last value is kept. The loop stops once selectName returns a number outside 0..8, which
   * happens when the object's names run out.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductMetadataFields {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var type: PublicationProductType? = null
    var hidden: Boolean? = null
    var productId: String? = null
    var index: Int? = null
    var thumbnails: List<PublicationProductMetadataFields.Thumbnail>? = null
    var properties: List<PublicationProductMetadataFields.Property>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> type = PublicationProductTypeAdapter.fromJson(reader, customScalarAdapters)
        4 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> index = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each wrapper is buffered so its adapter can rewind within it.
        7 -> thumbnails = ThumbnailAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        // An empty array gives an empty list, which the !! below accepts; only an absent key
        // leaves the local null.
        8 -> properties = PropertyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws NullPointerException when its key never appeared. For example, a response
    // without "hidden" fails here, after the whole object has already been consumed.
    return PublicationProductMetadataFields(
      id = id!!,
      name = name!!,
      description = description!!,
      type = type!!,
      hidden = hidden!!,
      productId = productId!!,
      index = index!!,
      thumbnails = thumbnails!!,
      properties = properties!!
    )
  }

  /**
   * Writes only name/value pairs into an object the caller has already opened. The order is fixed,
   * though fromJson does not depend on it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductMetadataFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("type")
    PublicationProductTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("hidden")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("index")
    IntAdapter.toJson(writer, customScalarAdapters, value.index)
    writer.name("thumbnails")
    // Lists are written with the same obj(true) wrapping used when reading, so each element's
    // __typename and fragment fields land in one JSON object.
    ThumbnailAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.thumbnails)
    writer.name("properties")
    PropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
  }

  /**
   * Each thumbnail element is read in two passes over the same object: the first pass takes
   * __typename, and the second, after the rewind, reads the fragment fields through
   * PublicationMetadataAdapter.
   */
  private object ThumbnailAdapter : Adapter<PublicationProductMetadataFields.Thumbnail> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductMetadataFields.Thumbnail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, starting over.
      reader.rewind()
      // PublicationMetadataAdapter reads kind, url and properties from the restarted object.
      // __typename is not in its name list, so its selectName loop passes over that key.
      val thumbnailFields = PublicationMetadataAdapter.fromJson(reader, customScalarAdapters)
      return PublicationProductMetadataFields.Thumbnail(
        __typename = __typename!!,
        fragments = PublicationProductMetadataFields.Thumbnail.Fragments(thumbnailFields)
      )
    }

    /**
     * There is no rewind on the write side: __typename and the fragment's keys are written one
     * after the other into the same open object. This gives a flat element such as
     * {"__typename":..,"kind":..,"url":..,"properties":[..]}.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductMetadataFields.Thumbnail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PublicationMetadataAdapter.toJson(writer, customScalarAdapters, value.fragments.thumbnailFields)
    }
  }

  /**
   * Uses the same two-pass shape as ThumbnailAdapter, with KeyValueAdapter reading the fragment. A
   * missing __typename throws at the !! only after the fragment has been read.
   */
  private object PropertyAdapter : Adapter<PublicationProductMetadataFields.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductMetadataFields.Property {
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
      return PublicationProductMetadataFields.Property(
        __typename = __typename!!,
        fragments = PublicationProductMetadataFields.Property.Fragments(propertyFields)
      )
    }

    /**
     * KeyValueAdapter adds its keys to the object that already holds __typename, so the element
     * comes out flat.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductMetadataFields.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
