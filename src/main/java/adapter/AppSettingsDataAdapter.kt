/*
 * Converts the JSON response of AppSettingsQuery into its nested data classes and back, following
 * the object path catalog, then appSettingsConnection. Each fromJson loop takes values by the
 * index selectName returns and stops on any other result, which the reader gives at the end of the
 * object. The connection adapter reads only __typename itself, then rewinds and passes the same
 * object to AppSettingsFieldsAdapter. That rewind works only because CatalogAdapter wraps the
 * connection adapter with obj(true), which buffers the object. Writing walks the same path and
 * puts the fragment's fields into the connection object.
 */
package adapter

import app.content.graphql.AppSettingsFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.AppSettingsQuery

/**
 * Reads the response of AppSettingsQuery: catalog, then appSettingsConnection with its named fragment.
 */
object AppSettingsDataAdapter : Adapter<AppSettingsQuery.AppSettingsData> {
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsQuery.AppSettingsData {
        // Stays null if the response has no catalog key; the !! on return then throws
        // NullPointerException.
        var catalog: AppSettingsQuery.AppSettingsCatalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes CatalogAdapter run inside its own nested JSON object, opening and
                // closing it around the fields.
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AppSettingsQuery.AppSettingsData(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSettingsQuery.AppSettingsData) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<AppSettingsQuery.AppSettingsCatalog> {
        private val RESPONSE_NAMES = listOf("appSettingsConnection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsQuery.AppSettingsCatalog {
            var appSettingsConnection: AppSettingsQuery.AppSettingsConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole connection object first, because
                    // AppSettingsConnectionAdapter calls rewind and needs a buffered reader to
                    // replay it.
                    0 -> appSettingsConnection = AppSettingsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AppSettingsQuery.AppSettingsCatalog(appSettingsConnection!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSettingsQuery.AppSettingsCatalog) {
            writer.name("appSettingsConnection")
            AppSettingsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.appSettingsConnection)
        }

        private object AppSettingsConnectionAdapter : Adapter<AppSettingsQuery.AppSettingsConnection> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsQuery.AppSettingsConnection {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Only __typename is taken here; every other field of the object is left
                        // for the fragment adapter after the rewind.
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                val appSettingsFields = AppSettingsFieldsAdapter.fromJson(reader, customScalarAdapters)
                // __typename!! is checked only after the fragment has parsed the object, so a
                // missing typename fails after that work is done.
                return AppSettingsQuery.AppSettingsConnection(__typename!!, AppSettingsQuery.AppSettingsConnection.AppSettingsFragments(appSettingsFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppSettingsQuery.AppSettingsConnection) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // No name is written for the fragment: its adapter writes its fields straight into
                // the connection object, next to __typename.
                AppSettingsFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.appSettingsFields)
            }
        }
    }
}
