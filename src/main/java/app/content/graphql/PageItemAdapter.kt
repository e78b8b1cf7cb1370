/*
 * Turns a content object into ContentsConnectionFields.Content, keeping its __typename and one
 * fragment. fromJson reads __typename, rewinds, and has ItemDataAdapter decode the same object
 * again through SearchResultAdapter, the import alias for VariablesAdapter. toJson writes
 * __typename and then the fragment's fields into the object the caller opened.
 */
package app.content.graphql

import app.content.graphql.VariablesAdapter as SearchResultAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageItemAdapter : Adapter<ContentsConnectionFields.Content> {
  private val responseNames =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentsConnectionFields.Content {
    var __typename: String? = null
    while (true) {
      // Only index 0, __typename, is kept; any other selectName result stops the loop.
      when (reader.selectName(responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The scan has moved past fields that the fragment also needs, so reading restarts at the
    // beginning of the current object.
    reader.rewind()
    val fragments = ItemDataAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required; its !! throws when the field was absent.
    return ContentsConnectionFields.Content(
      __typename = __typename!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentsConnectionFields.Content
  ) {
    // No object delimiters are written here, so the caller must wrap this output in an object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ItemDataAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ItemDataAdapter : Adapter<ContentsConnectionFields.Content.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ContentsConnectionFields.Content.Fragments {
      // Rewinding first makes this read independent of where the outer adapter left the reader.
      reader.rewind()
      val contentFields = SearchResultAdapter.fromJson(reader, customScalarAdapters)

      return ContentsConnectionFields.Content.Fragments(
        contentFields = contentFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContentsConnectionFields.Content.Fragments
    ) {
       SearchResultAdapter.toJson(writer, customScalarAdapters, value.contentFields)
    }
  }
}
