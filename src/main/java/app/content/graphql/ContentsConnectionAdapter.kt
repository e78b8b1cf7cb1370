/*
 * Reads and writes TaxonomyFields.ContentsConnection, whose JSON object holds __typename next to
 * fragment fields that are kept in a nested Fragments value. fromJson first pulls __typename, then
 * rewinds the reader so the private fragments adapter can parse the same object again through
 * PageListAdapter. toJson writes __typename and then lets the fragments adapter add its fields to
 * the same object, so fragment fields sit beside __typename in both directions.
 */
package app.content.graphql

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentsConnectionAdapter : com.apollographql.apollo3.api.Adapter<TaxonomyFields.ContentsConnection> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      TaxonomyFields.ContentsConnection {
    var typename_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val fragments = ContentsConnectionFragmentsAdapter.fromJson(reader, customScalarAdapters)
    return TaxonomyFields.ContentsConnection(
      __typename = typename_!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    value: TaxonomyFields.ContentsConnection
  ) {
    writer.name("__typename")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields go straight into the current
    // object rather than under a nested key.
    ContentsConnectionFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ContentsConnectionFragmentsAdapter : com.apollographql.apollo3.api.Adapter<TaxonomyFields.ContentsConnection.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        TaxonomyFields.ContentsConnection.Fragments {
      // Rewinds so that PageListAdapter sees the object's keys from the first one, whatever the
      // reader consumed before.
      reader.rewind()
      val contentsConnectionFields = PageListAdapter.fromJson(reader, customScalarAdapters)
      return TaxonomyFields.ContentsConnection.Fragments(
        contentsConnectionFields = contentsConnectionFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: TaxonomyFields.ContentsConnection.Fragments
    ) {
      PageListAdapter.toJson(writer, customScalarAdapters, value.contentsConnectionFields)
    }
  }
}
