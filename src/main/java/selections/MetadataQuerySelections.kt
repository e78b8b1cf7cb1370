/*
 * Asks the catalog only for activePurchases, a non-null list of non-null PurchaseOption enum
 * values, using the app, device and authorization entries.
 */
package selections

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selections of AppMetadataQuery's document.
 */
object MetadataQuerySelections {
    val __root: List<CompiledSelection> = listOf(
        field("catalog", obj("Catalog", "!"),
            field("activePurchases", enumType("PurchaseOption", "[!]!")),
            args = vars("appInfo", "deviceInfo", "authorization"),
        ),
    )
}
