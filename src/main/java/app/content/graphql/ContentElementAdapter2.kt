/*
 * Reads an element's __typename first. Only when that type matches ContentElement does it read the
 * same object a second time through ContentElementAdapter to fill asContentElement. Writing
 * follows the same order: __typename first, then the ContentElement fields added to the same
 * object when they are present.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ContentElementAdapter2 : Adapter<ElementsConnectionFields.Element> {
    private val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsConnectionFields.Element {
        var typename: String? = null

        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                // Other names are passed over here; if the type matches, the second pass reads
                // them later.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The type check below needs a typename, so a missing __typename fails here with
        // IllegalStateException carrying this message.
        checkNotNull(typename) { "__typename was not found" }
        var hasAsContentElement = false

        // The ContentElement fields are only read when the typename matches that type
        if (possibleTypes("ContentElement").evaluate(
                        customScalarAdapters.adapterContext.variables(),
                        typename, customScalarAdapters.adapterContext, null
                )
        ) {
            hasAsContentElement = true
        }

        val asContentElement = if (hasAsContentElement) {
            // The first loop has already moved through the object, so rewinding returns to its
            // start; the reader must support going back.
            reader.rewind()
            ContentElementAdapter.fromJson(reader, customScalarAdapters)
        } else null

        return ElementsConnectionFields.Element(typename, asContentElement)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsConnectionFields.Element) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // When asContentElement is null, the written object holds only __typename.
        value.asContentElement?.let { asContentElement ->
            ContentElementAdapter.toJson(writer, customScalarAdapters, asContentElement)
        }
    }
}
