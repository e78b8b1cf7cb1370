/*
 * Maps the fourteen fields of ContentMetadataFields between JSON and the data class. fromJson
 * collects each field into a nullable local by its index in RESPONSE_NAMES, then builds the
 * result. Required fields are forced with !!, while alias, externalId, unpublishDate and productId
 * pass through as they are. Dates go through the adapter registered for DateTimeType, publication
 * goes through PublicationAdapter, and the properties and thumbnails lists use buffered
 * per-element adapters because those elements are read twice. toJson writes the fields in
 * RESPONSE_NAMES order.
 */
package app.content.graphql

import app.catalog.adapter.AccessAdapter
import app.catalog.adapter.PublicationTypeAdapter
import app.catalog.input.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.Access
import com.raltalor.purple.android.catalog.type.PublicationType

/**
 * Reads and writes the ContentMetadataFields fragment (the name is the one its callers use).
 * Branches are matched by position in RESPONSE_NAMES.
 */
object IssueMetadataFieldsAdapter : Adapter<ContentMetadataFields> {
  /**
   * Order matters: the when branches use these positions, so index 7 is publicationDate and index
   * 13 is thumbnails.
   */
  private val RESPONSE_NAMES = listOf("id", "version", "name", "description", "index", "alias", "externalId",
      "publicationDate", "unpublishDate", "access", "publication", "productId", "properties", "thumbnails")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentMetadataFields {
    var id: String? = null
    var version: Int? = null
    var name: String? = null
    var description: String? = null
    var index: Int? = null
    var alias: String? = null
    var externalId: String? = null
    var publicationDate: String? = null
    var unpublishDate: String? = null
    var access: Access? = null
    var publication: ContentMetadataFields.Publication? = null
    var productId: String? = null
    var properties: List<ContentMetadataFields.Property>? = null
    var thumbnails: List<ContentMetadataFields.Thumbnail>? = null

    // Fields may arrive in any order; each selectName call returns the position of the next listed
    // name, and the loop ends on any other result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> version = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> index = IntAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null, so alias and externalId may be null in the
        // result, unlike id or name.
        5 -> alias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> externalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // DateTimeType is a custom scalar; its adapter is looked up in customScalarAdapters, and
        // the value is kept as a String.
        7 -> publicationDate = customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).fromJson(reader, customScalarAdapters)
        // nullable() lets unpublishDate be a JSON null, while publicationDate above has no such
        // wrapper.
        8 -> unpublishDate = customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
        9 -> access = AccessAdapter.fromJson(reader, customScalarAdapters)
        // obj() without buffering opens the nested publication object and reads it once, since
        // PublicationAdapter does not rewind.
        10 -> publication = PublicationAdapter.obj().fromJson(reader, customScalarAdapters)
        11 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array, and obj(true) buffers each element, which PropertyAdapter
        // needs for its rewind.
        12 -> properties = PropertyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        // Thumbnails use the same buffered list pattern with BlockAdapter2.
        13 -> thumbnails = BlockAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A required field missing from the response throws NullPointerException at its !!, while the
    // four nullable fields are simply null when absent.
    return ContentMetadataFields(
      id = id!!,
      version = version!!,
      name = name!!,
      description = description!!,
      index = index!!,
      alias = alias,
      externalId = externalId,
      publicationDate = publicationDate!!,
      unpublishDate = unpublishDate,
      access = access!!,
      publication = publication!!,
      productId = productId,
      properties = properties!!,
      thumbnails = thumbnails!!
    )
  }

  /**
   * Writes every field, including null ones, so a null alias is written as an explicit JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentMetadataFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("version")
    IntAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("index")
    IntAdapter.toJson(writer, customScalarAdapters, value.index)
    writer.name("alias")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.alias)
    writer.name("externalId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
    writer.name("publicationDate")
    // Looks up the DateTimeType adapter again, as fromJson does, so both directions use the same
    // registered conversion.
    customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).toJson(writer, customScalarAdapters, value.publicationDate)
    writer.name("unpublishDate")
    customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.unpublishDate)
    writer.name("access")
    AccessAdapter.toJson(writer, customScalarAdapters, value.access)
    writer.name("publication")
    PublicationAdapter.obj().toJson(writer, customScalarAdapters, value.publication)
    writer.name("productId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("properties")
    PropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("thumbnails")
    BlockAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.thumbnails)
  }

  /**
   * Reads the nested publication's id and its PublicationType, both required.
   */
  private object PublicationAdapter : Adapter<ContentMetadataFields.Publication> {
    private val RESPONSE_NAMES = listOf("id", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentMetadataFields.Publication {
      var id: String? = null
      var type: PublicationType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = PublicationTypeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A publication object missing id or type throws NullPointerException here.
      return ContentMetadataFields.Publication(id = id!!, type = type!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentMetadataFields.Publication) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      PublicationTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * __typename first, then the same object again as PropertyFields.
   */
  private object PropertyAdapter : Adapter<ContentMetadataFields.Property> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentMetadataFields.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After finding __typename the reader goes back to the start of this element so
      // KeyValueAdapter reads all of its fields; this relies on the obj(true) buffering set up in
      // the properties branch.
      reader.rewind()
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
      return ContentMetadataFields.Property(
        __typename = __typename!!,
        fragments = ContentMetadataFields.Property.Fragments(propertyFields)
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same element object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentMetadataFields.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.fragments.propertyFields)
    }
  }
}
