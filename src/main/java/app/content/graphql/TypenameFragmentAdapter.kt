/*
 * Converts the redirect-match variant of a path segment between JSON and its typed form; the
 * variant holds only __typename and one fragment. fromJson reads __typename, rewinds, and lets the
 * private refs adapter decode the redirect match fields from the same object. toJson writes
 * __typename and then the fragment's own fields.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameFragmentAdapter : Adapter<PathSegmentFields.AsRedirectMatch> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PathSegmentFields.AsRedirectMatch {
    var typename: String? = null
    while (reader.selectName(typenameList) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The typename scan moved the reader past the object's fields, so it is rewound before the
    // fragment is decoded; a missing __typename makes the !! in the constructor call throw.
    reader.rewind()
    val fragments = TypenameRefsAdapter.fromJson(reader, customScalarAdapters)
    return PathSegmentFields.AsRedirectMatch(
      __typename = typename!!,
      fragments = fragments
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PathSegmentFields.AsRedirectMatch
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written without a separate name, into the object that already
    // holds __typename.
    TypenameRefsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private val typenameList: List<String> = listOf("__typename")

  private object TypenameRefsAdapter : Adapter<PathSegmentFields.AsRedirectMatch.Fragments> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PathSegmentFields.AsRedirectMatch.Fragments {
      reader.rewind()
      val redirectMatchFields = RedirectMatchFieldsAdapter.fromJson(reader, customScalarAdapters)
      return PathSegmentFields.AsRedirectMatch.Fragments(
        redirectMatchFields = redirectMatchFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PathSegmentFields.AsRedirectMatch.Fragments
    ) {
      RedirectMatchFieldsAdapter.toJson(writer, customScalarAdapters, value.redirectMatchFields)
    }
  }
}
