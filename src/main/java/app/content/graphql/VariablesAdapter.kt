/*
 * Reads and writes a polymorphic content object whose GraphQL type may be Issue, Post or Bundle.
 * fromJson first scans for __typename. For each type condition that matches it, fromJson rewinds
 * the reader and hands the whole object to that type's adapter. It then rewinds again to read the
 * fragments that every type shares, so the reader must support rewind within the current object.
 * toJson writes __typename, then each non-null type-specific part, then the shared fragments, all
 * as fields of the single object the caller has opened.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object VariablesAdapter : Adapter<app.content.graphql.ContentFields> {
      /**
       * Only __typename is sought in this first pass; the sub-adapters read the other fields
       * later.
       */
      private val RESPONSE_NAMES = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.content.graphql.ContentFields {
        var typename: kotlin.String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Without __typename no type condition can be checked, so this throws
        // IllegalStateException.
        check(typename != null) {
          "__typename was not found"
        }

		var asIssue: app.content.graphql.ContentFields.AsIssue? = null
        // This is true when typename matches Issue. For example, typename "Post" leaves asIssue
        // null and sets only asPost.
        if (possibleTypes("Issue").evaluate(
            customScalarAdapters.adapterContext
                    .variables(),
            typename,
            customScalarAdapters.adapterContext, null)
        ) {
          // The first pass moved the reader past fields, so it returns to the object's start
          // before the Issue adapter reads it.
          reader.rewind()
          asIssue = AuthorNodeAdapter.fromJson(reader, customScalarAdapters)
        }

		var asPost: app.content.graphql.ContentFields.AsPost? = null
        if (possibleTypes("Post").evaluate(
            customScalarAdapters.adapterContext
                    .variables(),
            typename,
            customScalarAdapters.adapterContext, null)
        ) {
          reader.rewind()
          asPost = TypenameWithPageInfoAdapter.fromJson(reader, customScalarAdapters)
        }

		var asBundle: app.content.graphql.ContentFields.AsBundle? = null
        if (possibleTypes("Bundle").evaluate(
            customScalarAdapters.adapterContext
                    .variables(),
            typename,
            customScalarAdapters.adapterContext, null)
        ) {
          reader.rewind()
          asBundle = TypedNodeAdapter.fromJson(reader, customScalarAdapters)
        }
		// The shared fragments are read for every typename, after the type-specific parts.
		reader.rewind()
        val fragments = ResultFieldsAdapter.fromJson(reader, customScalarAdapters)

        return app.content.graphql.ContentFields(
          __typename = typename,
          asIssue = asIssue,
          asPost = asPost,
          asBundle = asBundle,
          fragments = fragments,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.content.graphql.ContentFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Null parts are skipped, so only the fields of the matching type are written.
        if (value.asIssue != null) {
          AuthorNodeAdapter.toJson(writer, customScalarAdapters, value.asIssue!!)
        }
        if (value.asPost != null) {
          TypenameWithPageInfoAdapter.toJson(writer, customScalarAdapters, value.asPost!!)
        }
        if (value.asBundle != null) {
          TypedNodeAdapter.toJson(writer, customScalarAdapters, value.asBundle!!)
        }
        ResultFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments)      }

	  /**
	   * Reads the two shared fragments from the same object, rewinding before each one so that
	   * both see all of its fields.
	   */
	  private object ResultFieldsAdapter : Adapter<app.content.graphql.ContentFields.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.content.graphql.ContentFields.Fragments {
          reader.rewind()
          val contentMetadataFields = IssueMetadataFieldsAdapter.fromJson(reader, customScalarAdapters)
          reader.rewind()
          val contentPurchaseDataFields = PurchaseDataAdapter.fromJson(reader, customScalarAdapters)

          return app.content.graphql.ContentFields.Fragments(
            contentMetadataFields = contentMetadataFields,
            contentPurchaseDataFields = contentPurchaseDataFields
          )
        }


        /**
         * Both fragments write into the current object, in the same order that fromJson reads
         * them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:app.content.graphql.ContentFields.Fragments) {
          IssueMetadataFieldsAdapter.toJson(writer, customScalarAdapters, value.contentMetadataFields)
          PurchaseDataAdapter.toJson(writer, customScalarAdapters, value.contentPurchaseDataFields)        }
      }
}
