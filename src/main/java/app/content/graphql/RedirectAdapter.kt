/*
 * Converts one edge of RedirectConnectionFields, which holds a single required redirect object,
 * between JSON and its data class; the nested object is delegated to RedirectTypeAdapter.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RedirectAdapter : Adapter<RedirectConnectionFields.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectConnectionFields.Edge {
        var redirect: RedirectConnectionFields.Redirect? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the redirect object, letting RedirectTypeAdapter rewind within
                // it.
                0 -> redirect = RedirectTypeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An edge with no redirect field throws here rather than yielding a null redirect.
        return RedirectConnectionFields.Edge(redirect = redirect!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedirectConnectionFields.Edge) {
        writer.name("redirect")
        RedirectTypeAdapter.obj(true).toJson(writer, customScalarAdapters, value.redirect)
    }

    private val RESPONSE_NAMES = listOf("redirect")
}
