/*
 * Reads and writes a `ThumbnailFields.Property` object in the same way as the other typename
 * adapters. `__typename` is read first, the reader is rewound, and the private fragments adapter
 * rewinds again and parses the whole object with `KeyValueAdapter`. When writing, `__typename` and
 * the key-value fields go into a single object that the caller opens and closes.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailPropertyTypenameAdapter : Adapter<ThumbnailFields.Property> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailFields.Property {
		var __typename: String? = null

		// Only `__typename` (index 0) is read here; any other result stops the loop.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

				else -> break
			}
		}

		// The object is read again from its start, so the fragment sees all fields regardless of
		// where `__typename` sat.
		reader.rewind()
		val fragments = PropertyFragmentsAdapter.fromJson(reader, customScalarAdapters)

		// A response lacking `__typename` makes `__typename!!` throw.
		return ThumbnailFields.Property(
			__typename = __typename!!,
			fragments = fragments
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: ThumbnailFields.Property
	) {
		// Writes into an object the caller has already begun; `KeyValueAdapter` adds its fields to
		// it below.
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

		PropertyFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
	}

	private object PropertyFragmentsAdapter : Adapter<ThumbnailFields.Property.Fragments> {
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailFields.Property.Fragments {
			// Rewinds so `KeyValueAdapter` starts at the object's first field.
			reader.rewind()
			val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
			return ThumbnailFields.Property.Fragments(propertyFields = propertyFields)
		}

		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: ThumbnailFields.Property.Fragments
		) {
			KeyValueAdapter.toJson(writer, customScalarAdapters, value.propertyFields)
		}
	}

	/**
	 * The list position of each name is the index `selectName` returns.
	 */
	private val RESPONSE_NAMES = listOf("__typename")
}
