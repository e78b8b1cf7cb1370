/*
 * Reads and writes ContentNode as an object holding an "excerpt" string and a nested "post"
 * object. The "post" object is delegated to ContentNodeAdapter through a buffered obj(true)
 * wrapper, and both keys are required when reading.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ExcerptAdapter : Adapter<ContentNode> {
  private val RESPONSE_NAMES: List<String> = listOf("excerpt", "post")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentNode {
    var _excerpt: String? = null
    var _post: ContentNode.ContentNodeData? = null
    while (true) {
      // Keys may arrive in either order: "excerpt" gives index 0 and "post" gives index 1, so
      // {"post":…,"excerpt":…} fills _post first and then _excerpt. The result is returned
      // straight from the else branch, which is where the loop ends.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _excerpt = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // obj(true) buffers the nested object in memory, which is what lets a rewind work while
          // ContentNodeAdapter reads it.
          _post = ContentNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }

        else ->
          return ContentNode(
            excerpt = _excerpt!!,
            post = _post!!,
          )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentNode) {
    writer.name("excerpt")
    StringAdapter.toJson(writer, customScalarAdapters, value.excerpt)
    writer.name("post")
    ContentNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.post)
  }
}
