/*
 * Reads and writes a PageHitResult as an issue object plus a pages connection object, both
 * required. Fields are matched by their index in FIELD_NAMES, and toJson writes them back in the
 * same order.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IssuePagesAdapter : Adapter<PageHitResult> {
  val FIELD_NAMES = listOf("issue", "pagesConnection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageHitResult {
    var issue: PageHitResult.Issue? = null
    var pagesConnection: PageHitResult.PagesConnection? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The issue object is buffered through obj(true) so its adapter can rewind inside it;
        // pagesConnection is streamed through plain obj().
        0 -> issue = IssueAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> pagesConnection = PagesConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws NullPointerException if either field was missing from the JSON, since both are forced
    // with !!.
    return PageHitResult(
        issue = issue!!,
        pagesConnection = pagesConnection!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageHitResult) {
    writer.name("issue")
    IssueAdapter.obj(true).toJson(writer, customScalarAdapters, value.issue)

    writer.name("pagesConnection")
    PagesConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.pagesConnection)
  }
}
