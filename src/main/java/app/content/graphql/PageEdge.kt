/*
 * Reads and writes one menu edge, whose single required menu field is passed to MenuAdapter
 * wrapped in obj(), so that the nested object is entered and left around it.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One edge of MenuFields: the menu node, read by MenuAdapter.
 */
object PageEdge : Adapter<MenuFields.Edge> {
  private val RESPONSE_NAMES = listOf("menu")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuFields.Edge {
    var menu: MenuFields.Menu? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> menu = MenuAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An edge without a menu key fails here with a NullPointerException.
    return MenuFields.Edge(menu = menu!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MenuFields.Edge) {
    writer.name("menu")
    MenuAdapter.obj().toJson(writer, customScalarAdapters, value.menu)
  }
}
