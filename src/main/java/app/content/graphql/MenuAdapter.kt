/*
 * Reads and writes a menu object with id, name, properties and an optional list of menu items.
 * fromJson matches each name to its index and builds MenuFields.Menu once the loop ends; toJson
 * writes all four names in fixed order.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.content.graphql.MenuFields.MenuItem
import app.content.graphql.MenuFields.Property as PropertyNode

object MenuAdapter : Adapter<MenuFields.Menu> {
  val FIELD_NAMES = listOf("id", "name", "properties", "menuItems")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuFields.Menu {
    var id: String? = null
    var name: String? = null
    var properties: List<PropertyNode?>? = null
    var menuItems: List<MenuItem>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() wraps the element adapter before list(), so properties is a non-null list
        // whose entries may be null, for example [{…}, null].
        2 -> properties = PropertyNodeAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        // Here the order is reversed, list() and then nullable(), so menuItems itself may be null
        // but any list it holds has no null elements.
        3 -> menuItems = MenuItemAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, name and properties must have been read, or their !! throws; menuItems is passed through
    // as is and stays null when the field is absent or null.
    return MenuFields.Menu(
        id = id!!,
        name = name!!,
        properties = properties!!,
        menuItems = menuItems
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuFields.Menu) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("properties")
    PropertyNodeAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.properties)

    writer.name("menuItems")
    MenuItemAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.menuItems)
  }
}
