/*
 * Converts a JSON object to ContentFields.AsIssue and back. Reading first scans for __typename,
 * then rewinds so that AuthorFragmentsAdapter and ContentDetailFieldsAdapter can read the same
 * object again from its start. Both steps share one reader position, so the scan must run before
 * the rewind. Writing puts __typename and the fragment fields into the object the writer already
 * has open.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AuthorNodeAdapter : Adapter<ContentFields.AsIssue> {

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ContentFields.AsIssue {
    // This stays null if the object has no __typename, and the !! below then throws a
    // NullPointerException.
    var __typename: String? = null
    while (true) {
      // TYPENAME_ONLY holds one name, so only index 0 means __typename, and any other result ends
      // the scan.
      when (reader.selectName(TYPENAME_ONLY)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val fragments = AuthorFragmentsAdapter.fromJson(reader, customScalarAdapters)

    return ContentFields.AsIssue(__typename!!, fragments)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentFields.AsIssue,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AuthorFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object AuthorFragmentsAdapter : Adapter<ContentFields.AsIssue.Fragments> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ContentFields.AsIssue.Fragments {
      // The fragment reads the same object again from its start.
      reader.rewind()
      val issueMetadataFields = ContentDetailFieldsAdapter.fromJson(reader, customScalarAdapters)

      return ContentFields.AsIssue.Fragments(
        issueMetadataFields = issueMetadataFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContentFields.AsIssue.Fragments,
    ) {
      ContentDetailFieldsAdapter.toJson(writer, customScalarAdapters, value.issueMetadataFields)
    }
  }

  private val TYPENAME_ONLY = listOf("__typename")
}
