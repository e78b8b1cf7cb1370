package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentsConnectionAdapter2 : Adapter<AppSubscriptionsConnection> {
  val FIELD_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionsConnection {
    var pageInfo: AppSubscriptionsConnection.PageInfo? = null
    var totalCount: Int? = null
    var edges: List<AppMetadataQuery>? = null

    // Parsing stops at the first name outside FIELD_NAMES. pageInfo, totalCount and edges are all
    // required, and a missing one makes the !! below throw.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // pageInfo is buffered so AppSubscriptionsPageInfoAdapter can rewind. The edges elements
        // are read without buffering.
        0 -> pageInfo = Adapters.obj(AppSubscriptionsPageInfoAdapter, true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        // An empty edges list is accepted. JSON null is not, since there is no nullable wrapper.
        2 -> edges = Adapters.list(Adapters.obj(SubscriptionAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AppSubscriptionsConnection(
        pageInfo = pageInfo!!,
        totalCount = totalCount!!,
        edges = edges!!
    )
  }

  /**
   * Writes fields in FIELD_NAMES order. The caller supplies beginObject and endObject.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionsConnection) {
    writer.name("pageInfo")
    Adapters.obj(AppSubscriptionsPageInfoAdapter, true).toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("totalCount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

    writer.name("edges")
    Adapters.list(Adapters.obj(SubscriptionAdapter)).toJson(writer, customScalarAdapters, value.edges)
  }
}
