/*
 * Reads and writes a subscription node in two passes. The first pass takes __typename and the
 * publications list, each element of which is a small object holding only an id. The reader is
 * then rewound, and AppSubscriptionMetadataFieldsAdapter reads the whole node again for the
 * fragment. The rewind needs a reader that can restart the object, such as one behind obj(true).
 * On output, __typename and publications are written first and the fragment's keys follow in the
 * same open object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The subscription node of an AppSubscriptionsConnectionFields edge: __typename and publications,
 * then the AppSubscriptionMetadataFields fragment read again from the same object.
 */
object SubscriptionDataAdapter : Adapter<AppSubscriptionsConnection.AppSubscription> {
  /**
   * The first pass takes only these two keys; everything else is left for the fragment adapter
   * after the rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename", "publications")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionsConnection.AppSubscription {
    var __typename: String? = null
    var publications: List<AppSubscriptionsConnection.Publication>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Elements use a plain obj() wrapper, since PublicationIdAdapter reads each one in a
        // single pass.
        1 -> publications = PublicationIdAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object, starting over.
    reader.rewind()
    // Runs over the whole node again from its first key.
    val appSubscriptionMetadataFields = AppSubscriptionMetadataFieldsAdapter.fromJson(reader, customScalarAdapters)

    // Both __typename and publications are required, so a node without publications throws here
    // even after a successful fragment read.
    return AppSubscriptionsConnection.AppSubscription(
      __typename = __typename!!,
      publications = publications!!,
      fragments = AppSubscriptionsConnection.AppSubscription.AppSubscriptionFragments(appSubscriptionMetadataFields)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionsConnection.AppSubscription) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("publications")
    PublicationIdAdapter.obj().list().toJson(writer, customScalarAdapters, value.publications)
    AppSubscriptionMetadataFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.appSubscriptionMetadataFields)
  }

  /**
   * Reads one publication reference. Only the id key is read, other keys are not kept, and a
   * missing id makes that element throw.
   */
  private object PublicationIdAdapter : Adapter<AppSubscriptionsConnection.Publication> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionsConnection.Publication {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppSubscriptionsConnection.Publication(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionsConnection.Publication) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
