/*
 * Immutable model of one page of key/value settings: page info carried as a PageInfoFields
 * fragment behind its typename, a total count, and one edge per setting.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class AppSettingsFields(
    val pageInfo: PageInfo,
    val totalCount: Int,
    val edges: List<Edge>
) : Fragment.Data {
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFields: PageInfoFields
        )
    }

    data class Edge(
        val appSetting: AppSetting
    )

    data class AppSetting(
        val key: String,
        val value: String
    )
}
