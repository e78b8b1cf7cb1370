/*
 * Reads and writes an AppSubscriptionsConnection object with three required fields: pageInfo,
 * totalCount and edges. fromJson assigns each field by the index selectName returns, so the fields
 * may arrive in any order, and it stops at the first other result. toJson always writes the three
 * names in that fixed order.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ContentsConnectionAdapter2 : Adapter<AppSubscriptionsConnection> {
  val FIELD_NAMES = listOf("pageInfo", "totalCount", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionsConnection {
    var pageInfo: AppSubscriptionsConnection.AppSubscriptionsPageInfo? = null
    var totalCount: Int? = null
    var edges: List<AppSubscriptionsConnection.AppSubscriptionEdge>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested pageInfo object so its adapter can rewind inside it, while
        // edges use unbuffered obj() once per list element.
        0 -> pageInfo = AppSubscriptionsPageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> edges = SubscriptionAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Any of the three fields that never appeared is still null here, and its !! throws
    // NullPointerException instead of building a partial object.
    return AppSubscriptionsConnection(
        pageInfo = pageInfo!!,
        totalCount = totalCount!!,
        edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionsConnection) {
    writer.name("pageInfo")
    AppSubscriptionsPageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

    writer.name("edges")
    SubscriptionAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
