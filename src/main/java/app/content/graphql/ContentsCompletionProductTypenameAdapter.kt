/*
 * Converts a response object to and from `AsContentsCompletionProduct` in two passes over the same
 * object. `fromJson` first picks out `__typename`, then rewinds the reader so the nested fragments
 * adapter can read the object again from its first field. That adapter rewinds once more and hands
 * the object to `ContentsCompletionProductFieldsAdapter`. `toJson` writes `__typename` and then
 * lets the fragment adapter write its fields into the same open object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentsCompletionProductTypenameAdapter : Adapter<PublicationProductsConnectionFields.AsContentsCompletionProduct> {
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): PublicationProductsConnectionFields.AsContentsCompletionProduct {
		var __typename: String? = null

		// `selectName` gives the position of the name in `RESPONSE_NAMES`, so 0 means
		// `__typename`; the loop stops at the first result other than 0.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

				else -> break
			}
		}

		// The loop above has moved past fields, so the reader is rewound to let the fragment
		// adapter read the object from its first field.
		reader.rewind()
		val contentsCompletionProductFragments =
			ContentsCompletionProductFragmentsAdapter.fromJson(reader, customScalarAdapters)

		// The `!!` throws if the object had no `__typename`, so a response without it fails here
		// rather than building a partial value.
		return PublicationProductsConnectionFields.AsContentsCompletionProduct(
			__typename = __typename!!,
			fragments = contentsCompletionProductFragments
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: PublicationProductsConnectionFields.AsContentsCompletionProduct
	) {
		// There is no `beginObject` or `endObject` here, so the caller must open the object and
		// close it after the fragment fields have been added.
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		ContentsCompletionProductFragmentsAdapter.toJson(
			writer,
			customScalarAdapters,
			value.fragments
		)
	}

	private object ContentsCompletionProductFragmentsAdapter :
		Adapter<PublicationProductsConnectionFields.AsContentsCompletionProduct.Fragments> {
		override fun fromJson(
			reader: JsonReader,
			customScalarAdapters: CustomScalarAdapters
		): PublicationProductsConnectionFields.AsContentsCompletionProduct.Fragments {
			// Rewinds again, so the result does not depend on how far an earlier reader of this
			// object got.
			reader.rewind()
			val contentsCompletionProductFields =
				ContentsCompletionProductFieldsAdapter.fromJson(reader, customScalarAdapters)
			return PublicationProductsConnectionFields.AsContentsCompletionProduct.Fragments(
				contentsCompletionProductFields
			)
		}

		override fun toJson(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
			value: PublicationProductsConnectionFields.AsContentsCompletionProduct.Fragments
		) {
			ContentsCompletionProductFieldsAdapter.toJson(
				writer,
				customScalarAdapters,
				value.contentsCompletionProductFields
			)
		}
	}

	/**
	 * The index of each name here is the number the `when` branches in `fromJson` match on.
	 */
	private val RESPONSE_NAMES = listOf("__typename")
}
