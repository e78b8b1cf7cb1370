/*
 * Converts the MenusQuery response between JSON and its model in three levels. The top adapter
 * reads catalog. The catalog adapter reads menusConnection through a buffered adapter. The
 * connection adapter reads __typename, rewinds, and passes the same object to
 * PageConnectionAdapter3, whose result is stored as menuFields. Writing follows the same levels.
 */
package app.catalog.adapters

import app.content.graphql.PageConnectionAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.MenusQuery

/**
 * Reads the response of MenusQuery: catalog, then menusConnection with its named fragment.
 */
object QueryAdapter : Adapter<MenusQuery.Data> {
    /**
     * selectName returns 0 only for "catalog"; any other result stops the loop.
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenusQuery.Data {
        var catalog: MenusQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An unbuffered obj() is enough here, because CatalogAdapter does not rewind.
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws when catalog was absent from the response.
        return MenusQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenusQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<MenusQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("menusConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenusQuery.Catalog {
            var menusConnection: MenusQuery.MenusConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers menusConnection so the rewind() in MenusConnectionAdapter
                    // can go back to its first field.
                    0 -> menusConnection = MenusConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws when menusConnection was absent.
            return MenusQuery.Catalog(menusConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenusQuery.Catalog) {
            writer.name("menusConnection")
            MenusConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.menusConnection)
        }

        private object MenusConnectionAdapter : Adapter<MenusQuery.MenusConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenusQuery.MenusConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // PageConnectionAdapter3 reads the rewound object from its start, so it sees all
                // of its fields, __typename included.
                val menuFields = PageConnectionAdapter3.fromJson(reader, customScalarAdapters)
                // The !! fails when the connection object had no __typename.
                return MenusQuery.MenusConnection(__typename!!, MenusQuery.MenusConnection.Fragments(menuFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenusQuery.MenusConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // The fragment adapter writes into the same open object after __typename, with no
                // name of its own.
                PageConnectionAdapter3.toJson(writer, customScalarAdapters, value.fragments.menuFields)
            }
        }
    }
}
