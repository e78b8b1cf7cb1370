/*
 * Converts the BundleSearchResultFields fragment between JSON and its data class. fromJson reads
 * the bundle with PostBlocksAdapter and the posts array with the nested PostAdapter, wrapping both
 * in obj(true) so each object is buffered before its adapter rewinds it. PostAdapter reads
 * __typename, rewinds, and hands the same object to ExcerptAdapter for the post fragment. toJson
 * keeps this order, bundle first and then posts, and writes each post's fragment fields into the
 * post object itself.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the BundleSearchResultFields fragment: the bundle (PostBlocksAdapter) and its
 * post results.
 */
object BundleSearchResultFieldsAdapter : Adapter<BundleSearchResultFields> {
  private val RESPONSE_NAMES = listOf("bundle", "posts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleSearchResultFields {
    var bundle: BundleSearchResultFields.Bundle? = null
    var posts: List<BundleSearchResultFields.Post>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both are buffered, since their adapters rewind within the object.
        0 -> bundle = PostBlocksAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // list() reads the posts array element by element, so an empty array gives an empty list,
        // while a missing posts field leaves null and fails at posts!! below.
        1 -> posts = PostAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BundleSearchResultFields(
      bundle = bundle!!,
      posts = posts!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleSearchResultFields) {
    writer.name("bundle")
    PostBlocksAdapter.obj(true).toJson(writer, customScalarAdapters, value.bundle)
    writer.name("posts")
    PostAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.posts)
  }

  /**
   * __typename, then the same object again as PostSearchResultFields.
   */
  private object PostAdapter : Adapter<BundleSearchResultFields.Post> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleSearchResultFields.Post {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this buffered post object, so ExcerptAdapter sees every
      // field again, __typename included.
      reader.rewind()
      val postSearchResultFields = ExcerptAdapter.fromJson(reader, customScalarAdapters)
      return BundleSearchResultFields.Post(
        __typename = __typename!!,
        fragments = BundleSearchResultFields.Post.Fragments(postSearchResultFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleSearchResultFields.Post) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first: ExcerptAdapter's fields go directly into the post object that
      // obj(true) opened.
      ExcerptAdapter.toJson(writer, customScalarAdapters, value.fragments.postSearchResultFields)
    }
  }
}
