/*
 * Converts a PostData.Entry, imported here as UnlockableContentData, whose single required field
 * unlockableContent is read and written by PublicationAdapter2.
 */
package app.content.graphql

import app.content.graphql.PostData.UnlockableContent
import app.content.graphql.PostData.Entry as UnlockableContentData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UnlockableContentDataAdapter : Adapter<UnlockableContentData> {
    private val RESPONSE_NAMES: List<String> = listOf("unlockableContent")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockableContentData {
        var unlockableContent: UnlockableContent? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() without an argument handles the value as a nested object but does not
                // buffer it, unlike the obj(true) calls elsewhere.
                0 -> unlockableContent = PublicationAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if unlockableContent was absent from the response.
        val __unlockableContent = unlockableContent!!
        return UnlockableContentData(unlockableContent = __unlockableContent)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockableContentData) {
        // The field name is written first, then the wrapped adapter writes the nested object as
        // its value.
        writer.name("unlockableContent")
        PublicationAdapter2.obj().toJson(writer, customScalarAdapters, value.unlockableContent)
    }
}
