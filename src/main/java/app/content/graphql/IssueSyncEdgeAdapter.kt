/*
 * Converts one sync edge, whose only field is content, together with the polymorphic content node
 * inside it. ContentNodeAdapter reads __typename, and if the type test for Issue passes, it
 * rewinds the buffered content object and lets ContentAdapter read the Issue fields. Otherwise
 * asIssue stays null. toJson mirrors this, writing the Issue fields only when asIssue is present.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * One edge of the IssueSyncConnectionFields connection: the content node, read as an Issue when
 * its __typename says so.
 */
object IssueSyncEdgeAdapter : Adapter<IssueSyncConnectionFields.Edge> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncConnectionFields.Edge {
    var content: IssueSyncConnectionFields.Content? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the content object so the Issue adapter can rewind within it.
        0 -> content = ContentNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A content field absent from the edge throws NullPointerException here.
    return IssueSyncConnectionFields.Edge(content = content!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IssueSyncConnectionFields.Edge) {
    writer.name("content")
    ContentNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.content)
  }

  private object ContentNodeAdapter : Adapter<IssueSyncConnectionFields.Content> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueSyncConnectionFields.Content {
      var __typename: String? = null
      var asIssue: IssueSyncConnectionFields.AsIssue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the content object has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // The Issue fields are read only when the typename is Issue.
      if (possibleTypes("Issue").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The reader is past __typename after the scan, so it goes back to the object's start;
        // this works because the edge wrapped this adapter in obj(true).
        reader.rewind()
        asIssue = ContentAdapter.fromJson(reader, customScalarAdapters)
      }

      // For a typename of "Issue" asIssue is filled; for any other typename the Content still
      // carries the typename, with asIssue null.
      return IssueSyncConnectionFields.Content(
        __typename = __typename,
        asIssue = asIssue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IssueSyncConnectionFields.Content) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When asIssue is null only __typename is written for this content object.
      if (value.asIssue != null) {
        ContentAdapter.toJson(writer, customScalarAdapters, value.asIssue)
      }
    }
  }
}
