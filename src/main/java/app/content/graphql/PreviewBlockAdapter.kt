/*
 * Reads one preview block of a post in two passes over the same object: __typename first, then,
 * after rewinding, the full PostBlocksFields fragment through PostBlocksFieldsAdapter. Rewinding
 * needs a buffered reader from the caller.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A preview block of a post: __typename, then the same object again as PostBlocksFields.
 */
object PreviewBlockAdapter : Adapter<PostMetadataFields.PreviewBlock> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMetadataFields.PreviewBlock {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, PostBlocksFieldsAdapter would start where the typename loop stopped,
    // and its required fields would appear missing.
    reader.rewind()
    val postBlocksFields = PostBlocksFieldsAdapter.fromJson(reader, customScalarAdapters)
    return PostMetadataFields.PreviewBlock(
      __typename = __typename!!,
      fragments = PostMetadataFields.PreviewBlock.Fragments(postBlocksFields)
    )
  }

  /**
   * The block's fields follow __typename in the same object, with no nesting.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMetadataFields.PreviewBlock) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PostBlocksFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.postBlocksFields)
  }
}
