/*
 * Reads and writes the AppSettingsFields fragment, a paged list made of pageInfo, totalCount and
 * edges. fromJson loops over the object's names, stores each value by its position in
 * RESPONSE_NAMES and builds AppSettingsFields when the object ends. toJson writes the three fields
 * back in the same order. pageInfo passes through the nested PageInfoAdapter, which reads
 * __typename, rewinds and reads the PageInfoFields fragment through PageInfoAdapter2. Edges go
 * through AppSettingAdapter without buffering.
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
 * The AppSettingsFields fragment: pageInfo, totalCount and edges are all required.
 */
object AppSettingsFieldsAdapter : Adapter<AppSettingsFields> {
  /**
   * Position is the branch number: "edges" is at 2, so it is read by the 2 branch.
   */
  private val RESPONSE_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsFields {
    var pageInfo: AppSettingsFields.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<AppSettingsFields.Edge>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers pageInfo so its fragment adapter can rewind within it.
        0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj() without buffering is enough here, since nothing in this file rewinds inside an
        // edge.
        2 -> edges = AppSettingAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required, so a missing one makes its !! throw.
    return AppSettingsFields(
      pageInfo = pageInfo!!,
      totalCount = totalCount!!,
      edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AppSettingsFields) {
    writer.name("pageInfo")
    // The writer side uses the same obj(true) wrapping as fromJson, so pageInfo is written as a
    // nested object.
    PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    AppSettingAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }

  /**
   * This adapter rewinds its reader, so it works only on input buffered by obj(true), as in
   * fromJson above.
   */
  private object PageInfoAdapter : Adapter<AppSettingsFields.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsFields.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      // PageInfoAdapter2 reads the pageInfo object again from its start, after __typename has been
      // taken.
      val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
      return AppSettingsFields.PageInfo(
        __typename = __typename!!,
        fragments = AppSettingsFields.PageInfo.Fragments(pageInfoFields = pageInfoFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AppSettingsFields.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same pageInfo object, after __typename.
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.fragments.pageInfoFields)
    }
  }
}
