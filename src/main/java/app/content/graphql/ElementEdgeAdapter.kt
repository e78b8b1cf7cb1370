/*
 * Reads and writes one edge object holding a single element field, delegating the element itself
 * to ContentElementAdapter2 wrapped with obj(true).
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * An edge of ElementsConnectionFields; its node is aliased to element.
 */
object ElementEdgeAdapter : Adapter<ElementsConnectionFields.Edge> {
  private val RESPONSE_NAMES = listOf("element")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsConnectionFields.Edge {
    var element: ElementsConnectionFields.Element? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the element so ContentElementAdapter2 can rewind over it.
        0 -> element = ContentElementAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An edge without an element field fails here with NullPointerException.
    return ElementsConnectionFields.Edge(element = element!!)
  }

  /**
   * The same obj(true) wrapper is used on write, so the element is written as a nested object
   * under the element key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsConnectionFields.Edge) {
    writer.name("element")
    ContentElementAdapter2.obj(true).toJson(writer, customScalarAdapters, value.element)
  }
}
