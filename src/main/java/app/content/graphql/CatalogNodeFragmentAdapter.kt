/*
 * Converts the LocalIssueDetailsConnectionFields fragment, a paged connection of contents, between
 * JSON and its data class. The top-level adapter reads pageInfo, totalCount and edges. pageInfo
 * goes through PageInfoAdapter, which reads __typename and rewinds for PageInfoAdapter2. Each edge
 * goes through EdgeAdapter, whose content goes through ContentNodeAdapter. ContentNodeAdapter
 * fills asIssue only when the typename matches Issue and leaves it null otherwise. Each object
 * that is rewound is wrapped in obj(true) by its caller, so that a buffered copy can be replayed.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * The LocalIssueDetailsConnectionFields fragment: pageInfo, totalCount and edges are all required.
 */
object CatalogNodeFragmentAdapter : Adapter<LocalIssueDetailsConnectionFields> {
  private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsConnectionFields {
    var pageInfo: LocalIssueDetailsConnectionFields.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<LocalIssueDetailsConnectionFields.Edge>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers pageInfo so its fragment adapter can rewind within it.
        0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // totalCount is a required plain Int, so a response with totalCount 0 and an empty edges
        // array still parses.
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Edge objects are not buffered, since EdgeAdapter reads its single field in one pass and
        // never rewinds; the buffering happens one level down, around content.
        2 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws a NullPointerException when its field was absent, so all three fields must
    // appear in the response.
    return LocalIssueDetailsConnectionFields(
      pageInfo = pageInfo!!,
      totalCount = totalCount!!,
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LocalIssueDetailsConnectionFields) {
    writer.name("pageInfo")
    PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }

  private object PageInfoAdapter : Adapter<LocalIssueDetailsConnectionFields.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsConnectionFields.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
      return LocalIssueDetailsConnectionFields.PageInfo(
        __typename = __typename!!,
        fragments = LocalIssueDetailsConnectionFields.PageInfo.Fragments(pageInfoFields = pageInfoFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LocalIssueDetailsConnectionFields.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the pageInfo object under no name of their own,
      // matching how fromJson read them from that same object.
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.fragments.pageInfoFields)
    }
  }

  /**
   * Reads one edge, whose only field is content; a missing content fails at content!! below.
   */
  private object EdgeAdapter : Adapter<LocalIssueDetailsConnectionFields.Edge> {
    private val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsConnectionFields.Edge {
      var content: LocalIssueDetailsConnectionFields.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the content object so the Issue adapter can rewind within it.
          0 -> content = ContentNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalIssueDetailsConnectionFields.Edge(content = content!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LocalIssueDetailsConnectionFields.Edge) {
      writer.name("content")
      ContentNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads a content node whose Issue-specific part is optional: asIssue is set only when the
   * typename is one of the possible types given for Issue.
   */
  private object ContentNodeAdapter : Adapter<LocalIssueDetailsConnectionFields.Content> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalIssueDetailsConnectionFields.Content {
      var __typename: String? = null
      var asIssue: LocalIssueDetailsConnectionFields.AsIssue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other adapters, a missing __typename raises an IllegalStateException with this
      // message instead of a NullPointerException, because the typename is needed to choose the
      // branch below.
      check(__typename != null) {
        "__typename was not found"
      }

      // The Issue fields are read only when the typename is Issue.
      if (possibleTypes("Issue").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding is needed because the selectName loop above has already consumed the object.
        // For example, __typename "Issue" reads the object again through ProductDataAdapter, while
        // "Post" skips this block and leaves asIssue null.
        reader.rewind()
        asIssue = ProductDataAdapter.fromJson(reader, customScalarAdapters)
      }

      return LocalIssueDetailsConnectionFields.Content(
        __typename = __typename,
        asIssue = asIssue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LocalIssueDetailsConnectionFields.Content) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writing the Issue fields only when asIssue is set matches fromJson, so a non-Issue node is
      // written with __typename alone.
      if (value.asIssue != null) {
        ProductDataAdapter.toJson(writer, customScalarAdapters, value.asIssue)
      }
    }
  }
}
