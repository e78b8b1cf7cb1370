/*
 * Converts a MenuFields.MenuItem from one JSON object read twice. The first pass reads __typename,
 * and after a rewind MenuItemsFieldsAdapter reads the MenuItemsFields fragment. The rewind needs a
 * buffered reader, and toJson writes both parts flat into the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A menu item of MenuFields: __typename plus the MenuItemsFields fragment from the same object.
 */
object MenuItemAdapter : Adapter<MenuFields.MenuItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuFields.MenuItem {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.rewind()
    val menuItemsFields = MenuItemsFieldsAdapter.fromJson(reader, customScalarAdapters)
    // __typename is forced with !!, so an item without it throws NullPointerException even though
    // the fragment was already read.
    return MenuFields.MenuItem(
      __typename = __typename!!,
      fragments = MenuFields.MenuItem.Fragments(menuItemsFields = menuItemsFields)
    )
  }

  /**
   * The caller opens the object; this writes __typename and then the fragment's fields without a
   * nested key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MenuFields.MenuItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MenuItemsFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.menuItemsFields)
  }
}
