/*
 * Builds the redirect node of a connection edge in two passes. It reads __typename, rewinds, and
 * hands the same object to RedirectFieldsAdapter for the fragment. The rewind only succeeds on a
 * reader that can restart the current object, such as one produced by an obj(true) wrapper.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The redirect node of a RedirectConnectionFields edge: __typename plus the RedirectFields
 * fragment read from the same object.
 */
object RedirectTypeAdapter : Adapter<RedirectConnectionFields.Redirect> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * The first pass keeps only __typename. RedirectFieldsAdapter later passes over that key, since
   * it is not in its own name list.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectConnectionFields.Redirect {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.rewind()
    // If __typename was missing, the !! below throws only after this second pass has run.
    val redirectFields = RedirectFieldsAdapter.fromJson(reader, customScalarAdapters)
    return RedirectConnectionFields.Redirect(
      __typename = __typename!!,
      fragments = RedirectConnectionFields.Redirect.Fragments(redirectFields = redirectFields)
    )
  }

  /**
   * The output is one flat object: __typename followed by RedirectFieldsAdapter's five keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RedirectConnectionFields.Redirect) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    RedirectFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.redirectFields)
  }
}
