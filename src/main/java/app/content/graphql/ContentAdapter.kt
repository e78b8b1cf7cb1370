/*
 * Converts the issue branch of a sync-connection result between JSON and the
 * IssueSyncConnectionFields.AsIssue model. fromJson makes a first pass that maps each known field
 * name to a local through its index in RESPONSE_NAMES. It then rewinds and lets a private
 * fragments adapter read the issue resources from the same object through
 * ContentFragmentsFieldsAdapter. toJson writes the fields in a fixed order and then appends the
 * fragment fields without a name. Long values go through the custom scalar adapter found in
 * customScalarAdapters rather than a built-in one.
 */
package app.content.graphql

import app.catalog.adapter.AccessAdapter
import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.Access

object ContentAdapter : Adapter<IssueSyncConnectionFields.AsIssue> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): IssueSyncConnectionFields.AsIssue {
    // Each local starts as null, so a field missing from the response can be detected when the
    // result is built.
    var __typename: String? = null
    var id: String? = null
    var version: Int? = null
    var access: Access? = null
    var contentLength: Long? = null
    var previewContentLength: Long? = null
    var publication: IssueSyncConnectionFields.Publication? = null
    var properties: List<IssueSyncConnectionFields.Property>? = null
    var purchaseData: IssueSyncConnectionFields.PurchaseData? = null

    while (true) {
      // The branch numbers must match the positions in RESPONSE_NAMES. For example, "version" sits
      // at index 2, so IntAdapter parses it. Reordering the list without changing the branches
      // would assign values to the wrong fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> version = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> access = AccessAdapter.fromJson(reader, customScalarAdapters)
        // The Long scalar adapter is fetched from customScalarAdapters by its type, so its mapping
        // depends on what the caller registered.
        4 -> contentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).fromJson(reader, customScalarAdapters)
        5 -> previewContentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).nullable().fromJson(reader, customScalarAdapters)
        6 -> publication = IdNodeAdapter.obj().fromJson(reader, customScalarAdapters)
        // obj(true) buffers each list element, so the element's adapter can rewind it the way this
        // adapter rewinds its own object.
        7 -> properties = OwnerWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        8 -> purchaseData = PurchaseStateAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fragment fields are read from the same object, so start over.
    reader.rewind()
    val fragments = ContentAdapter.ContentFragmentsAdapter.fromJson(reader, customScalarAdapters)

    // Every field except previewContentLength is asserted with !!, so a response that lacks any of
    // them fails here rather than producing a partial object.
    return IssueSyncConnectionFields.AsIssue(
      __typename = __typename!!,
      id = id!!,
      version = version!!,
      access = access!!,
      contentLength = contentLength!!,
      previewContentLength = previewContentLength,
      publication = publication!!,
      properties = properties!!,
      purchaseData = purchaseData!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssueSyncConnectionFields.AsIssue,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("version")
    IntAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("access")
    AccessAdapter.toJson(writer, customScalarAdapters, value.access)
    writer.name("contentLength")
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).toJson(writer, customScalarAdapters, value.contentLength)
    writer.name("previewContentLength")
    // nullable() lets a null previewContentLength be written as JSON null.
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).nullable().toJson(writer, customScalarAdapters, value.previewContentLength)
    writer.name("publication")
    IdNodeAdapter.obj().toJson(writer, customScalarAdapters, value.publication)
    writer.name("properties")
    OwnerWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("purchaseData")
    PurchaseStateAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseData)
    ContentAdapter.ContentFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ContentFragmentsAdapter : Adapter<IssueSyncConnectionFields.AsIssue.Fragments> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): IssueSyncConnectionFields.AsIssue.Fragments {
      reader.rewind()
      val contentFragmentFields = ContentFragmentsFieldsAdapter.fromJson(reader, customScalarAdapters)

      return IssueSyncConnectionFields.AsIssue.Fragments(
        issueResources = contentFragmentFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IssueSyncConnectionFields.AsIssue.Fragments,
    ) {
      ContentFragmentsFieldsAdapter.toJson(writer, customScalarAdapters, value.issueResources)
    }
  }
}

/**
 * Private top-level values are scoped to their file, so this list does not clash with the list of
 * the same name in other adapter files.
 */
private val RESPONSE_NAMES: List<String> = listOf(
  "__typename",
  "id",
  "version",
  "access",
  "contentLength",
  "previewContentLength",
  "publication",
  "properties",
  "purchaseData",
)
