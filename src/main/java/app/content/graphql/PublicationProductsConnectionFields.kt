/*
 * Holds the fragment data for a paged connection of publication products: page info, a total count
 * and one edge per product. Each product keeps its __typename, shared fragments that are always
 * present, and two nullable parts that carry type-specific fields.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class PublicationProductsConnectionFields(
  val pageInfo: PageInfo,
  val totalCount: Int,
  val edges: List<Edge>
) : Fragment.Data {
  data class PageInfo(
    val __typename: String,
    val fragments: PageInfo.Fragments
  ) {
    data class Fragments(
      val pageInfoFields: PageInfoFields
    )
  }

  data class Edge(
    val publicationProduct: PublicationProduct
  )

  data class PublicationProduct(
    val __typename: String,
    val asContentsCompletionProduct: AsContentsCompletionProduct?,
    val asRepeatablePurchaseProduct: AsRepeatablePurchaseProduct?,
    val fragments: PublicationProduct.Fragments
  ) {
    data class Fragments(
      val publicationProductMetadataFields: PublicationProductMetadataFields,
      val publicationProductsPublication: PostData
    )
  }

  data class AsContentsCompletionProduct(
    val __typename: String,
    val fragments: AsContentsCompletionProduct.Fragments
  ) {
    data class Fragments(
      val contentsCompletionProductFields: ContentsCompletionProductFields
    )
  }

  data class AsRepeatablePurchaseProduct(
    val __typename: String,
    val fragments: AsRepeatablePurchaseProduct.Fragments
  ) {
    data class Fragments(
      val repeatablePurchaseProductFields: RepeatablePurchaseProductFields
    )
  }
}
