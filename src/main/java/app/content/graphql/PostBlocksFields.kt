/*
 * Holds fragment data for a block: its id, type, optional parent id, child ids, sequence and level
 * numbers, HTML and properties. Each property keeps its __typename beside its PropertyFields
 * fragment.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

public data class PostBlocksFields(
  public val id: String,
  public val type: String,
  public val parentId: String?,
  public val children: List<String>,
  public val sequence: Int,
  public val level: Int,
  public val html: String,
  public val properties: List<Property>
) : Fragment.Data {
  public data class Property(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public data class Fragments(
      public val propertyFields: PropertyFields
    )
  }
}
