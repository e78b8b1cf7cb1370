/*
 * Converts a post-metadata JSON object to and from a PostMetadataFields value, imported here as
 * Bundle2. fromJson matches each key against a fixed name list. It passes the value to the scalar
 * or nested object adapter for that field and stops once selectName returns an index outside the
 * list. toJson writes the same ten fields back in the same order with the same adapters, so its
 * output can be read again by fromJson. Required fields are checked only when the final value is
 * built.
 */
package app.content.graphql

import app.content.graphql.PostMetadataFields as Bundle2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BundleAdapter2 : Adapter<Bundle2> {
  /**
   * The position of each name here is the branch number in fromJson. Reordering this list without
   * renumbering those branches would put values into the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("bundleId", "postType", "authors", "taxonomies", "blocks", "previewBlocks", "contentHtml", "previewContentHtml", "resources", "previewResources")

  /**
   * Keys may arrive in any order. Each value is kept in a local variable until the loop ends, and
   * a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bundle2 {
    var bundleId: String? = null
    var postType: String? = null
    var authors: List<Bundle2.Author>? = null
    var taxonomies: List<Bundle2.Taxonomy>? = null
    var blocks: List<Bundle2.Block>? = null
    var previewBlocks: List<Bundle2.PreviewBlock>? = null
    var contentHtml: String? = null
    var previewContentHtml: String? = null
    var resources: List<Bundle2.Resource>? = null
    var previewResources: List<Bundle2.PreviewResource>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> bundleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> postType = StringAdapter.fromJson(reader, customScalarAdapters)
        // authors and taxonomies use list adapters without nullable(), unlike blocks and the
        // resource lists below, matching their non-null fields in the result.
        2 -> authors = ProductTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        3 -> taxonomies = PostTaxonomyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        4 -> blocks = IssueTypenameAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        5 -> previewBlocks = PreviewBlockAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        6 -> contentHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> previewContentHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> resources = NodeWrapperAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        9 -> previewResources = ContentTypeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // postType, authors and taxonomies are asserted with !!, so a response lacking any of them
    // throws NullPointerException here. bundleId and the remaining fields may stay null.
    return Bundle2(
      bundleId = bundleId,
      postType = postType!!,
      authors = authors!!,
      taxonomies = taxonomies!!,
      blocks = blocks,
      previewBlocks = previewBlocks,
      contentHtml = contentHtml,
      previewContentHtml = previewContentHtml,
      resources = resources,
      previewResources = previewResources
    )
  }

  /**
   * Writes only names and values, with null fields written too. Opening and closing the enclosing
   * object is left to the caller, such as an obj() wrapper.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bundle2) {
    writer.name("bundleId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bundleId)
    writer.name("postType")
    StringAdapter.toJson(writer, customScalarAdapters, value.postType)
    writer.name("authors")
    ProductTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.authors)
    writer.name("taxonomies")
    PostTaxonomyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.taxonomies)
    writer.name("blocks")
    IssueTypenameAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.blocks)
    writer.name("previewBlocks")
    PreviewBlockAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.previewBlocks)
    writer.name("contentHtml")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentHtml)
    writer.name("previewContentHtml")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewContentHtml)
    writer.name("resources")
    NodeWrapperAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.resources)
    writer.name("previewResources")
    ContentTypeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.previewResources)
  }
}
