/*
 * Parses the AuthenticationQuery response, where catalog.authentication is a union whose shape
 * follows its __typename, and writes it back. AuthenticationAdapter reads __typename and tests it
 * against OAuth, Web and External in turn. For each match it rewinds the buffered object and lets
 * that branch's adapter read it from the start. Every branch leads to config.settings: the OAuth
 * path ends in a named fragment read by OAuthConfigFieldsAdapter after a second rewind, while the
 * Web and External paths end in a url string. Writing emits __typename, then the fields of each
 * non-null branch, into one object.
 */
package adapters

import app.content.graphql.OAuthConfigFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.raltalor.purple.android.catalog.AuthenticationQuery

/**
 * Reads the response of AuthenticationQuery: catalog, then the authentication union with its three
 * inline fragments.
 */
object AuthenticationQueryDataAdapter : Adapter<AuthenticationQuery.Data> {
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Data {
        // Null until the catalog key is read; the !! below throws NullPointerException if it never
        // comes.
        var catalog: AuthenticationQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AuthenticationQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<AuthenticationQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("authentication")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Catalog {
            var authentication: AuthenticationQuery.Authentication? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered, so each inline fragment can rewind over the object.
                    0 -> authentication = AuthenticationAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing authentication key fails here with NullPointerException.
            return AuthenticationQuery.Catalog(authentication!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Catalog) {
            writer.name("authentication")
            AuthenticationAdapter.obj(true).toJson(writer, customScalarAdapters, value.authentication)
        }
    }

    /**
     * Reads the union object: first __typename, then one pass over the object for each inline
     * fragment whose type test passes.
     */
    private object AuthenticationAdapter : Adapter<AuthenticationQuery.Authentication> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Authentication {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only __typename is selected; the loop breaks on the first other result, so
                    // the reader can stop partway through the object.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // check throws IllegalStateException with this message, unlike the !! used elsewhere.
            // After it, __typename is smart-cast to String for the type tests and the constructor.
            check(__typename != null) {
                "__typename was not found"
            }

            var onOAuth: AuthenticationQuery.OnOAuth? = null
            // possibleTypes("OAuth") holds only when __typename is OAuth. Example: for "Web" this
            // test fails, the Web test passes and the External test fails, so onOAuth and
            // onExternal stay null and only onWeb is set.
            if (possibleTypes("OAuth").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Rewinds to the first field, because the typename loop left the reader partway
                // through and the branch adapter needs the whole object.
                reader.rewind()
                onOAuth = OnOAuthAdapter.fromJson(reader, customScalarAdapters)
            }

            var onWeb: AuthenticationQuery.OnWeb? = null
            // Each test is independent of the others; since each names one type and __typename is
            // a single string, at most one of the three can pass.
            if (possibleTypes("Web").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onWeb = OnWebAdapter.fromJson(reader, customScalarAdapters)
            }

            var onExternal: AuthenticationQuery.OnExternal? = null
            // If __typename matches none of the three names, all three branches stay null and the
            // result holds only the typename.
            if (possibleTypes("External").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onExternal = OnExternalAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename is already non-null here from the check, so no !! is needed.
            return AuthenticationQuery.Authentication(__typename, onOAuth, onWeb, onExternal)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Authentication) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A branch is written only if it is non-null. Each one adds its fields to the object
            // that already holds __typename, with no name for the branch itself.
            if (value.onOAuth != null) {
                OnOAuthAdapter.toJson(writer, customScalarAdapters, value.onOAuth)
            }
            if (value.onWeb != null) {
                OnWebAdapter.toJson(writer, customScalarAdapters, value.onWeb)
            }
            if (value.onExternal != null) {
                OnExternalAdapter.toJson(writer, customScalarAdapters, value.onExternal)
            }
        }
    }

    /**
     * Reads the OAuth branch: a required config object holding the settings that carry the
     * fragment.
     */
    private object OnOAuthAdapter : Adapter<AuthenticationQuery.OnOAuth> {
        private val RESPONSE_NAMES = listOf("config")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.OnOAuth {
            var config: AuthenticationQuery.Config? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> config = ConfigAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Absent config throws NullPointerException, even though __typename already matched
            // OAuth.
            return AuthenticationQuery.OnOAuth(config!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.OnOAuth) {
            writer.name("config")
            ConfigAdapter.obj().toJson(writer, customScalarAdapters, value.config)
        }
    }

    /**
     * Reads the OAuth config: a single required settings object.
     */
    private object ConfigAdapter : Adapter<AuthenticationQuery.Config> {
        private val RESPONSE_NAMES = listOf("settings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Config {
            var settings: AuthenticationQuery.Settings? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) is needed here because SettingsAdapter rewinds. Config1Adapter and
                    // Config2Adapter use plain obj(), since their settings adapters read one url
                    // and never rewind.
                    0 -> settings = SettingsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthenticationQuery.Config(settings!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Config) {
            writer.name("settings")
            SettingsAdapter.obj(true).toJson(writer, customScalarAdapters, value.settings)
        }
    }

    /**
     * Reads the OAuth settings: __typename, then a rewind so OAuthConfigFieldsAdapter can read the
     * full object as a named fragment.
     */
    private object SettingsAdapter : Adapter<AuthenticationQuery.Settings> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Settings {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its first field.
            reader.rewind()
            val oAuthConfigFields = OAuthConfigFieldsAdapter.fromJson(reader, customScalarAdapters)
            // __typename!! is checked after the fragment read, so a missing typename fails only
            // after that parse.
            return AuthenticationQuery.Settings(__typename!!, oAuthConfigFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Settings) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the settings object beside __typename, with no name of their
            // own.
            OAuthConfigFieldsAdapter.toJson(writer, customScalarAdapters, value.oAuthConfigFields)
        }
    }

    /**
     * Reads the Web branch: a required config whose settings hold only a url.
     */
    private object OnWebAdapter : Adapter<AuthenticationQuery.OnWeb> {
        private val RESPONSE_NAMES = listOf("config")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.OnWeb {
            // Config1 is a separate type from the OAuth Config, with its own adapter, even though
            // both have a settings field.
            var config: AuthenticationQuery.Config1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> config = Config1Adapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthenticationQuery.OnWeb(config!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.OnWeb) {
            writer.name("config")
            Config1Adapter.obj().toJson(writer, customScalarAdapters, value.config)
        }
    }

    /**
     * Reads the Web config: one required settings object, with no buffering because nothing below
     * it rewinds.
     */
    private object Config1Adapter : Adapter<AuthenticationQuery.Config1> {
        private val RESPONSE_NAMES = listOf("settings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Config1 {
            var settings: AuthenticationQuery.Settings1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> settings = Settings1Adapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthenticationQuery.Config1(settings!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Config1) {
            writer.name("settings")
            Settings1Adapter.obj().toJson(writer, customScalarAdapters, value.settings)
        }
    }

    /**
     * Reads the Web settings: a single required url string.
     */
    private object Settings1Adapter : Adapter<AuthenticationQuery.Settings1> {
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Settings1 {
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing url throws NullPointerException; a JSON null is also not accepted, because
            // StringAdapter is not nullable.
            return AuthenticationQuery.Settings1(url!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Settings1) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads the External branch, which has the same config.settings.url shape as Web, through its
     * own types Config2 and Settings2.
     */
    private object OnExternalAdapter : Adapter<AuthenticationQuery.OnExternal> {
        private val RESPONSE_NAMES = listOf("config")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.OnExternal {
            var config: AuthenticationQuery.Config2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> config = Config2Adapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthenticationQuery.OnExternal(config!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.OnExternal) {
            writer.name("config")
            Config2Adapter.obj().toJson(writer, customScalarAdapters, value.config)
        }
    }

    /**
     * Reads the External config: one required settings object, read without buffering because
     * Settings2Adapter never rewinds.
     */
    private object Config2Adapter : Adapter<AuthenticationQuery.Config2> {
        private val RESPONSE_NAMES = listOf("settings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Config2 {
            var settings: AuthenticationQuery.Settings2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> settings = Settings2Adapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthenticationQuery.Config2(settings!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Config2) {
            writer.name("settings")
            Settings2Adapter.obj().toJson(writer, customScalarAdapters, value.settings)
        }
    }

    /**
     * Reads the External settings: a single required url string.
     */
    private object Settings2Adapter : Adapter<AuthenticationQuery.Settings2> {
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationQuery.Settings2 {
            var url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If url is missing, the !! throws NullPointerException, and the whole External branch
            // fails with it.
            return AuthenticationQuery.Settings2(url!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticationQuery.Settings2) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
