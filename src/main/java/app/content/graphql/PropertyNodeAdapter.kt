/*
 * Converts a Property between Apollo JSON and its data class. Reading takes only __typename from
 * the object, then rewinds the reader so the fragments adapter can parse the same object again
 * through KeyValueAdapter. Writing emits __typename and then lets the fragment adapter add its own
 * fields to the same object. The reader must support rewind.
 */
package app.content.graphql

import app.content.graphql.MenuFields.Property
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PropertyNodeAdapter : Adapter<Property> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
        var typename: String? = null
        while (true) {
            // Index 0 is the only match that stores a value; any other result stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the same object again
        reader.rewind()
        val fragments = PropertyNodeFragmentsAdapter.fromJson(reader, customScalarAdapters)
        // Throws if the response had no __typename.
        val __typename = typename!!
        return Property(
            __typename = __typename,
            fragments = fragments
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Property) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        PropertyNodeFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps a single fragment, so one rewind before it is enough.
     */
    private object PropertyNodeFragmentsAdapter : Adapter<Property.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property.Fragments {
            // Rewinds again before reading, so the fragment starts at the beginning of the object
            // even if the caller left the reader elsewhere.
            reader.rewind()
            val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
            return Property.Fragments(
                propertyFields = propertyFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Property.Fragments) {
            // Writes the fragment's fields into the object the outer toJson has already started,
            // right after __typename.
            KeyValueAdapter.toJson(writer, customScalarAdapters, value.propertyFields)
        }

    }
}
