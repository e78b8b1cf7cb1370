/*
 * Maps a `PostMetadataFields.Block` object to and from JSON by reading its `__typename`, then
 * rewinding the reader and passing the whole object to `PostBlocksFieldsAdapter` through the
 * private fragments adapter. Writing mirrors this: `__typename` first, then the fragment's fields,
 * all in one object that the caller opens and closes.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IssueTypenameAdapter : Adapter<PostMetadataFields.Block> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMetadataFields.Block {
		var __typename: String? = null

		// Only index 0 (`__typename`) is handled; any other result from `selectName` ends the
		// loop.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

				else -> break
			}
		}

		// A rewind is needed because the fragment adapter must see every field of the object, not
		// only those after `__typename`.
		reader.rewind()
		val fragments = BlockFragmentsAdapter.fromJson(reader, customScalarAdapters)

		// If `__typename` was absent, `__typename!!` throws.
		return PostMetadataFields.Block(
			__typename = __typename!!,
			fragments = fragments
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: PostMetadataFields.Block
	) {
		// Fields go into an object the caller has already begun, so the `PostBlocksFieldsAdapter`
		// output below lands in the same object.
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

		BlockFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
	}

	private object BlockFragmentsAdapter : Adapter<PostMetadataFields.Block.Fragments> {
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMetadataFields.Block.Fragments {
			// Rewinds before delegating, so `PostBlocksFieldsAdapter` reads the block object from
			// its start.
			reader.rewind()
			val postBlocksFields = PostBlocksFieldsAdapter.fromJson(reader, customScalarAdapters)
			return PostMetadataFields.Block.Fragments(postBlocksFields = postBlocksFields)
		}

		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: PostMetadataFields.Block.Fragments
		) {
			PostBlocksFieldsAdapter.toJson(writer, customScalarAdapters, value.postBlocksFields)
		}
	}

	/**
	 * The position in this list is the index `selectName` returns and the `when` matches.
	 */
	private val RESPONSE_NAMES = listOf("__typename")
}
