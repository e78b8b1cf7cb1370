/*
 * Converts the pageInfo object of the app subscriptions connection between JSON and
 * AppSubscriptionsPageInfo. fromJson first reads only __typename, then rewinds to the start of the
 * object so that PageInfoAdapter2 can parse the PageInfoFields fragment from the same fields.
 * toJson writes __typename and then lets PageInfoAdapter2 add the fragment's fields to that
 * object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The pageInfo of AppSubscriptionsConnectionFields: __typename plus the PageInfoFields fragment,
 * read from the same object. The reader must be buffered, because fromJson rewinds it.
 */
object AppSubscriptionsPageInfoAdapter : Adapter<AppSubscriptionsConnection.AppSubscriptionsPageInfo> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSubscriptionsConnection.AppSubscriptionsPageInfo {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Names other than __typename end the loop and are left for the fragment pass after the
        // rewind.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, PageInfoAdapter2 would start where the name loop stopped and could miss
    // fields it needs.
    reader.rewind()
    val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)

    // A missing __typename makes the !! throw, even when the fragment parsed.
    return AppSubscriptionsConnection.AppSubscriptionsPageInfo(
      __typename = __typename!!,
      fragments = AppSubscriptionsConnection.AppSubscriptionsPageInfo.AppSubscriptionsPageInfoFragments(pageInfoFields)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSubscriptionsConnection.AppSubscriptionsPageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written into the same pageInfo object, after __typename.
    PageInfoAdapter2.toJson(writer, customScalarAdapters, value.fragments.pageInfoFields)
  }
}
