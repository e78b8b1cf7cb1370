/*
 * Parses a content element in two passes over one JSON object. The first pass picks out
 * "__typename"; the reader then rewinds, and a private fragments adapter hands the whole object to
 * ContentItemAdapter. Writing mirrors this by emitting "__typename" and then the fragment's fields
 * into the same object, so the output stays flat and has no "fragments" key.
 */
package app.content.graphql

import app.content.graphql.ElementsConnectionFields.AsContentElement
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentElementAdapter : Adapter<AsContentElement> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ElementsConnectionFields.AsContentElement {
    var __typename: String? = null
    // selectName yields 0 for "__typename", and any other result ends the loop; a repeated
    // "__typename" key overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the start of this object, so the fragment pass can read
    // fields the loop above already passed over.
    reader.rewind()
    val _fragments = ContentElementFragmentsAdapter.fromJson(reader, customScalarAdapters)
    return ElementsConnectionFields.AsContentElement(
      __typename = __typename!!,
      fragments = _fragments,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AsContentElement,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ContentElementFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ContentElementFragmentsAdapter : Adapter<AsContentElement.Fragments> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): AsContentElement.Fragments {
      // Rewinds again, so this adapter reads from the object's start whatever position its caller
      // left the reader in.
      reader.rewind()
      val _contentElementFields = ContentItemAdapter.fromJson(reader, customScalarAdapters)
      return AsContentElement.Fragments(
        contentElementFields = _contentElementFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AsContentElement.Fragments,
    ) {
      ContentItemAdapter.toJson(writer, customScalarAdapters, value.contentElementFields)
    }
  }
}
