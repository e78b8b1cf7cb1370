/*
 * Converts the PageInfo object of IssueSyncConnectionFields to and from JSON. fromJson reads only
 * __typename, then rewinds the reader so the nested FragmentsAdapter can pass the same object to
 * PageInfoAdapter2, which builds pageInfoFields from it. toJson writes __typename and then lets
 * PageInfoAdapter2 write its fields into the same object, so reading needs an object that can be
 * re-read from its start.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BundleAdapter : Adapter<IssueSyncConnectionFields.PageInfo> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncConnectionFields.PageInfo {
    var typename: String? = null

    // The loop ends as soon as selectName returns anything but index 0, and the other keys are
    // left for the fragment pass after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.rewind()
    val fragments = FragmentsAdapter.fromJson(reader, customScalarAdapters)

    // If __typename never appeared, typename stays null and the !! throws here.
    return IssueSyncConnectionFields.PageInfo(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncConnectionFields.PageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object FragmentsAdapter : Adapter<IssueSyncConnectionFields.PageInfo.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncConnectionFields.PageInfo.Fragments {
      reader.rewind()
      val _tmp_pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
      return IssueSyncConnectionFields.PageInfo.Fragments(
          pageInfoFields = _tmp_pageInfoFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IssueSyncConnectionFields.PageInfo.Fragments) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
