/*
 * Reads a post entry by taking "__typename" from its JSON object, rewinding, and then reading the
 * whole object again through PageInfoAdapter2 inside a private fragments adapter. Writing emits
 * the type name followed by that fragment's fields in the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostAdapter : Adapter<PostData.PostEntry> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostData.PostEntry {
    // Stays null unless "__typename" appears; `__typename!!` then throws NullPointerException, and
    // that happens only after the fragment pass has already run.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _fragments = PostFragmentsAdapter.fromJson(reader, customScalarAdapters)
    return PostData.PostEntry(
      __typename = __typename!!,
      fragments = _fragments,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostData.PostEntry) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // toJson writes no braces itself, so both the type name and PageInfoAdapter2's output land in
    // whatever object the caller has opened.
    PostFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object PostFragmentsAdapter : Adapter<PostData.PostEntry.PostFragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostData.PostEntry.PostFragments {
      // Rewinds to the object's start so PageInfoAdapter2 can see every key again, including the
      // "__typename" the outer loop already read.
      reader.rewind()
      val _pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
      return PostData.PostEntry.PostFragments(
        pageInfoFields = _pageInfoFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PostData.PostEntry.PostFragments,
    ) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
