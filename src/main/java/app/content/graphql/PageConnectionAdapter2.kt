/*
 * Reads and writes a paged connection of redirects as RedirectConnectionFields, made of pageInfo,
 * totalCount and a list of edges, with each field handled by its own adapter. The three keys may
 * arrive in any order, unknown keys are skipped, and all three must be present. toJson writes the
 * fields in a fixed order but does not write the enclosing braces, so the caller must wrap this
 * adapter with obj().
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.content.graphql.RedirectConnectionFields.Edge as Redirect
import app.content.graphql.SingleFragmentAdapter as PageInfoAdapter

object PageConnectionAdapter2 : Adapter<RedirectConnectionFields> {
  private val fieldNames = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectConnectionFields {
    var pageInfo: RedirectConnectionFields.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<Redirect>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // obj(true) buffers the pageInfo object in memory first, so the nested adapter can rewind
        // over it.
        0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each edge is an object inside a JSON array, so obj() is applied to RedirectAdapter
        // before list().
        2 -> edges =
            RedirectAdapter.obj().list().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // A missing pageInfo, totalCount or edges fails here with a NullPointerException.
    return RedirectConnectionFields(
        pageInfo = pageInfo!!,
        totalCount = totalCount!!,
        edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RedirectConnectionFields) {
    writer.name("pageInfo")
    PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    RedirectAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
