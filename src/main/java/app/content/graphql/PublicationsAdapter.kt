/*
 * Reads and writes PostData, whose only field is the required publications list. Each list element
 * is delegated to UnlockablePublicationAdapter.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PublicationsAdapter : Adapter<PostData> {
    private val PUBLICATIONS_KEYS: List<String> = listOf("publications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostData {
        var publications: List<PostData.UnlockablePublication>? = null

        while (true) {
            when (reader.selectName(PUBLICATIONS_KEYS)) {
                // obj() wraps each element, so UnlockablePublicationAdapter reads one object at a time
                // inside the list.
                0 -> publications = UnlockablePublicationAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing publications key makes !! throw NullPointerException; an empty array is
        // accepted and gives PostData with an empty list.
        return PostData(publications!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostData) {
        writer.name("publications")
        // Writing uses the same obj().list() chain as reading, so each element is handled by the
        // same adapter in both directions.
        UnlockablePublicationAdapter.obj().list().toJson(writer, customScalarAdapters, value.publications)
    }
}
