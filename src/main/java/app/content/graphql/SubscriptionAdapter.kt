/*
 * Maps a subscription edge, an object with the single required field subscription, to
 * AppSubscriptionsConnection.AppSubscriptionEdge. The nested value is read and written through
 * SubscriptionDataAdapter, wrapped with obj(true).
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SubscriptionAdapter : Adapter<AppSubscriptionsConnection.AppSubscriptionEdge> {
  private val responseNames =
      listOf(
          "subscription",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppSubscriptionsConnection.AppSubscriptionEdge {
    var subscription: AppSubscriptionsConnection.AppSubscription? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Index 0 is the subscription field. Buffering the nested object lets its adapter rewind
        // inside it.
        0 -> subscription = SubscriptionDataAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // The !! throws if the edge had no subscription field.
    return AppSubscriptionsConnection.AppSubscriptionEdge(
      subscription = subscription!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppSubscriptionsConnection.AppSubscriptionEdge
  ) {
    writer.name("subscription")
    SubscriptionDataAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.subscription)
  }
}
