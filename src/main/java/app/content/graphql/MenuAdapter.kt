package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MenuAdapter : Adapter<MenuFields.Menu> {
  val FIELD_NAMES = listOf("id", "name", "properties", "menuItems")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuFields.Menu {
    var id: String? = null
    var name: String? = null
    var properties: List<PropertyNode>? = null
    var menuItems: List<MenuItem>? = null

    // The loop ends at the first name outside FIELD_NAMES. id, name and properties must have been
    // read by then, or the !! below throws.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Each element is buffered, so the element adapter can rewind within it.
        2 -> properties = Adapters.list(Adapters.obj(PropertyNodeAdapter, true)).fromJson(reader, customScalarAdapters)
        // menuItems may be JSON null and then stays null. properties has no nullable wrapper, so
        // JSON null there fails.
        3 -> menuItems = Adapters.nullable(Adapters.list(Adapters.obj(MenuItemAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return MenuFields.Menu(
        id = id!!,
        name = name!!,
        properties = properties!!,
        menuItems = menuItems
    )
  }

  /**
   * Field order matches FIELD_NAMES. The caller writes the object's begin and end.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuFields.Menu) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("properties")
    Adapters.list(Adapters.obj(PropertyNodeAdapter, true)).toJson(writer, customScalarAdapters, value.properties)

    writer.name("menuItems")
    Adapters.nullable(Adapters.list(Adapters.obj(MenuItemAdapter, true))).toJson(writer, customScalarAdapters, value.menuItems)
  }
}
