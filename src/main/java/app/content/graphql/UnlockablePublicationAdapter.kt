/*
 * Converts one publication entry, its id and its unlockable contents connection, between Apollo's
 * streaming JSON and PostData.UnlockablePublication, reading names in any order and writing them
 * back in a fixed one.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One entry of PublicationProductsPublication's publications: the id and the unlockable contents
 * connection, which ConnectionAdapter3 reads.
 */
object UnlockablePublicationAdapter : Adapter<PostData.UnlockablePublication> {
  private val RESPONSE_NAMES = listOf("id", "unlockableContentsConnection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostData.UnlockablePublication {
    var id: String? = null
    var unlockableContentsConnection: PostData.Connection? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() without true reads the connection object straight from the stream, with no
        // buffering.
        1 -> unlockableContentsConnection = ConnectionAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required, so a missing one throws NullPointerException at !!.
    return PostData.UnlockablePublication(
      id = id!!,
      unlockableContentsConnection = unlockableContentsConnection!!
    )
  }

  /**
   * Writes id before the connection, the same order as RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostData.UnlockablePublication) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("unlockableContentsConnection")
    ConnectionAdapter3.obj().toJson(writer, customScalarAdapters, value.unlockableContentsConnection)
  }
}
