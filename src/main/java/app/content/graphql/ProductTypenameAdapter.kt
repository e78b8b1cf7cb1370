/*
 * Builds an Author from a JSON object in two passes: it reads __typename, then rewinds and reads
 * the same object again through the nested fragment adapter, which hands it to UserAdapter for
 * authorsFields. Writing reverses this, with __typename first and then UserAdapter's fields placed
 * in the same object with no nesting. Both reads depend on a reader that can rewind.
 */
package app.content.graphql

import app.content.graphql.PostMetadataFields.Author
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductTypenameAdapter : Adapter<Author> {
  private val FIELDS = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val fragments = ProductFragmentsAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws if the object had no __typename, even though the fragment pass has already
    // read the full object.
    return Author(
      __typename = typename!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Author
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProductFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ProductFragmentsAdapter : Adapter<Author.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Author.Fragments {
      // Rewinds again before delegating, so UserAdapter starts at the object's first field
      // whatever the reader's position on entry.
      reader.rewind()
      val authorsFields = UserAdapter.fromJson(reader, customScalarAdapters)

      return Author.Fragments(
        authorsFields = authorsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Author.Fragments
    ) {
      UserAdapter.toJson(writer, customScalarAdapters, value.authorsFields)
    }
  }
}
