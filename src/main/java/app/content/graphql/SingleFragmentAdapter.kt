/*
 * Converts a redirect connection's page info, which carries only __typename plus one fragment,
 * between JSON and its typed form. fromJson reads __typename, rewinds, and lets the private refs
 * adapter rewind again and parse the page info fragment from the same object. toJson writes
 * __typename followed by the fragment's fields.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SingleFragmentAdapter : Adapter<RedirectConnectionFields.PageInfo> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RedirectConnectionFields.PageInfo {
    var typename: String? = null
    // Reading stops once selectName returns anything other than 0, the index of __typename; if the
    // key never appears, typename stays null and the !! below throws.
    while (reader.selectName(typenameList) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    val fragments = FragmentRefsAdapter.fromJson(reader, customScalarAdapters)
    return RedirectConnectionFields.PageInfo(
      __typename = typename!!,
      fragments = fragments
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RedirectConnectionFields.PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FragmentRefsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private val typenameList: List<String> = listOf("__typename")

  private object FragmentRefsAdapter : Adapter<RedirectConnectionFields.PageInfo.Fragments> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RedirectConnectionFields.PageInfo.Fragments {
      // The rewind lets PageInfoAdapter2 start at the object's first field, whatever the caller
      // read before.
      reader.rewind()
      val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
      return RedirectConnectionFields.PageInfo.Fragments(
        pageInfoFields = pageInfoFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RedirectConnectionFields.PageInfo.Fragments
    ) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
