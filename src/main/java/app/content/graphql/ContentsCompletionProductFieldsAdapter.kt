/*
 * Converts the two required booleans of ContentsCompletionProductFields to and from fields of the
 * current JSON object, matching each name by its position in RESPONSE_NAMES.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The ContentsCompletionProductFields fragment. Both flags are required.
 */
object ContentsCompletionProductFieldsAdapter : Adapter<ContentsCompletionProductFields> {
  /**
   * Positions 0 and 1 here must stay in step with the when branches below, or the values land in
   * the wrong variables.
   */
  private val RESPONSE_NAMES = listOf("includesLatestContent", "purchased")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsCompletionProductFields {
    var includesLatestContent: Boolean? = null
    var purchased: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> includesLatestContent = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either flag missing from the object leaves its variable null, so !! throws
    // NullPointerException and a partial response fails here.
    return ContentsCompletionProductFields(
      includesLatestContent = includesLatestContent!!,
      purchased = purchased!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsCompletionProductFields) {
    writer.name("includesLatestContent")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includesLatestContent)
    writer.name("purchased")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
  }
}
