/*
 * Decodes one path segment match, a union, by reading __typename first. Then, for each of four
 * candidate types, it rewinds the buffered object and reads the matching view with that view's own
 * adapter. Every type test is separate, so the result holds the views whose test passed and null
 * for the rest. The caller must supply a rewindable reader, which PathSegmentFieldsAdapter does
 * through obj(true). Writing flattens the set views back into the same object after __typename.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * One match of a path segment (union): __typename decides which of the four views is read.
 */
object PathSegmentMatchAdapter : Adapter<PathSegmentFields.Match> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathSegmentFields.Match {
    var __typename: String? = null
    var asTaxonomyMatch: PathSegmentFields.AsTaxonomyMatch? = null
    var asCollectionMatch: PathSegmentFields.AsCollectionMatch? = null
    var asContentMatch: PathSegmentFields.AsContentMatch? = null
    var asRedirectMatch: PathSegmentFields.AsRedirectMatch? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename no view can be chosen, so this throws an IllegalStateException with the
    // given message before any rewind.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each view is read only when the typename matches its type; the reader rewinds before each.
    if (possibleTypes("TaxonomyMatch").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asTaxonomyMatch = AsTaxonomyMatchAdapter.fromJson(reader, customScalarAdapters)
    }

    // Example: for __typename "CollectionMatch" only this test passes, so asCollectionMatch is
    // read by TypenameWithItemAdapter and the other three views stay null.
    if (possibleTypes("CollectionMatch").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asCollectionMatch = TypenameWithItemAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("ContentMatch").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asContentMatch = ContentAdapter2.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("RedirectMatch").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asRedirectMatch = TypenameFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    // The check above has smart-cast __typename to non-null, so it needs no !! here.
    return PathSegmentFields.Match(
      __typename = __typename,
      asTaxonomyMatch = asTaxonomyMatch,
      asCollectionMatch = asCollectionMatch,
      asContentMatch = asContentMatch,
      asRedirectMatch = asRedirectMatch
    )
  }

  /**
   * Emits __typename, then the fields of each non-null view with no field name of their own, so a
   * round trip writes one flat object like the one that was read.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PathSegmentFields.Match) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.asTaxonomyMatch != null) {
      AsTaxonomyMatchAdapter.toJson(writer, customScalarAdapters, value.asTaxonomyMatch)
    }
    if (value.asCollectionMatch != null) {
      TypenameWithItemAdapter.toJson(writer, customScalarAdapters, value.asCollectionMatch)
    }
    if (value.asContentMatch != null) {
      ContentAdapter2.toJson(writer, customScalarAdapters, value.asContentMatch)
    }
    if (value.asRedirectMatch != null) {
      TypenameFragmentAdapter.toJson(writer, customScalarAdapters, value.asRedirectMatch)
    }
  }
}
