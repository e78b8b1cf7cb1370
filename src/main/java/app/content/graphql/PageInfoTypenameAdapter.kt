/*
 * Converts a `ResourceFields.Property` object to and from JSON. Reading takes `__typename`,
 * rewinds the reader, and lets the private fragments adapter rewind again and parse the same
 * object with `KeyValueAdapter`. Writing puts `__typename` and then the `KeyValueAdapter` fields
 * into one object, which the caller opens and closes.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoTypenameAdapter : Adapter<ResourceFields.Property> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceFields.Property {
		var __typename: String? = null

		// The loop ends on the first `selectName` result other than 0, the index of `__typename`
		// in `RESPONSE_NAMES`.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

				else -> break
			}
		}

		// A rewind returns the reader to the object's start so `KeyValueAdapter` sees all its
		// fields.
		reader.rewind()
		val fragments = PropertyFragmentsAdapter.fromJson(reader, customScalarAdapters)

		// The `!!` throws when the object carried no `__typename`.
		return ResourceFields.Property(
			__typename = __typename!!,
			fragments = fragments
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: ResourceFields.Property
	) {
		// No `beginObject` is called, so this writes into an object the caller already opened.
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

		PropertyFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
	}

	private object PropertyFragmentsAdapter : Adapter<ResourceFields.Property.Fragments> {
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceFields.Property.Fragments {
			// Rewinding here lets this adapter work even when the reader has been advanced by the
			// caller.
			reader.rewind()
			val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
			return ResourceFields.Property.Fragments(propertyFields = propertyFields)
		}

		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: ResourceFields.Property.Fragments
		) {
			KeyValueAdapter.toJson(writer, customScalarAdapters, value.propertyFields)
		}
	}

	/**
	 * A name's index in this list is what `selectName` returns.
	 */
	private val RESPONSE_NAMES = listOf("__typename")
}
