/*
 * Apollo compiled selections of the app-settings query, which reads the catalog's app settings
 * connection with its paging info, its total count, and a key and value per setting. The
 * connection takes filter, first and after, and the catalog takes the appInfo, deviceInfo and
 * authorization variables.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of AppSettingsQuery's document; the fragments it shares are in FragmentSelections.
 */
object AppSettingsQuerySelections {
    /**
     * Each edge's node is read under the alias appSetting, so that is its key in the response.
     */
    private val appSettingsFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", FragmentSelections.pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogAppSettingsConnectionEdge", "[!]!"),
            field("node", obj("AppSetting", "!"), str("key", "!"), str("value", "!"), alias = "appSetting"),
        ),
    )

    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("appSettingsConnection", obj("CatalogAppSettingsConnection", "!"),
                typename,
                on("CatalogAppSettingsConnection", appSettingsFields),
                args = vars("filter", "first", "after"),
            ),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
