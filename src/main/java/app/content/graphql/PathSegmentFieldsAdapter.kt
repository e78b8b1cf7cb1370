/*
 * Converts the PathSegmentFields fragment: a required identifier string and a required list of
 * matches, where each match is a union object handled by PathSegmentMatchAdapter.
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
 * The PathSegmentFields fragment: the segment's identifier and all its matches.
 */
object PathSegmentFieldsAdapter : Adapter<PathSegmentFields> {
  private val RESPONSE_NAMES = listOf("identifier", "matches")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathSegmentFields {
    var identifier: String? = null
    var matches: List<PathSegmentFields.Match>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each match so the union adapter can rewind within it.
        1 -> matches = PathSegmentMatchAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both keys are required; an empty matches array yields an empty list, but a missing key
    // throws a NullPointerException.
    return PathSegmentFields(
      identifier = identifier!!,
      matches = matches!!
    )
  }

  /**
   * Like the other fragment adapters, it writes only names and values, leaving the enclosing
   * object to the caller; matches goes through the same buffered list wrapper as reading.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PathSegmentFields) {
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("matches")
    PathSegmentMatchAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
  }
}
