/*
 * Converts the pages connection of a page hit result: the required pageInfo, totalCount and edges
 * are read by name. Each edge is read by PageHitAdapter inside a list, and pageInfo is read by a
 * nested adapter. That nested adapter reads __typename, rewinds the buffered object and reads it
 * again through PageInfoAdapter2 as the PageInfoFields fragment. This is why the outer adapter
 * wraps it with obj(true).
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The pages connection of an issue search result: page info, total count and page hit edges.
 */
object PagesConnectionAdapter : Adapter<PageHitResult.PagesConnection> {
  private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageHitResult.PagesConnection {
    var pageInfo: PageHitResult.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<PageHitResult.Edge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the page info so its adapter can rewind over it.
        0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array and applies the obj() wrapper to each element, so every edge
        // is entered as its own object.
        2 -> edges = PageHitAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required; a missing totalCount throws here instead of defaulting to
    // zero, and the same holds for pageInfo and edges.
    return PageHitResult.PagesConnection(
      pageInfo = pageInfo!!,
      totalCount = totalCount!!,
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageHitResult.PagesConnection) {
    writer.name("pageInfo")
    PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    PageHitAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }

  /**
   * __typename, then the same object again as PageInfoFields.
   */
  private object PageInfoAdapter : Adapter<PageHitResult.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageHitResult.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the pageInfo object so the fragment adapter sees every field,
      // including those the typename loop passed over.
      reader.rewind()
      val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
      return PageHitResult.PageInfo(
        __typename = __typename!!,
        fragments = PageHitResult.PageInfo.PageInfoFragments(pageInfoFields)
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object, mirroring the two
     * reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageHitResult.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.fragments.pageInfoFields)
    }
  }
}
