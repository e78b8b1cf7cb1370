package selections

import app.catalog.input.DateTimeType
import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selections of LocalIssueDetailsQuery's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object LocalIssueDetailsSelections {
    private val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", CompiledBooleanType).build(),
        CompiledField.Builder("endCursor", CompiledStringType).build(),
    )

    private val propertyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", CompiledStringType).build(),
        CompiledField.Builder("value", CompiledStringType).build(),
    )

    private val issueResourceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("contentLength", LongAdapter.type).build(),
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("type", CompiledStringType).build(),
        CompiledField.Builder("url", CompiledStringType).build(),
    )

    private val issueResources: List<CompiledSelection> = listOf(
        CompiledField.Builder("resources", ObjectType.Builder("Resource").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Resource", listOf("Resource")).selections(issueResourceFields).build(),
        )).build(),
        CompiledField.Builder("previewResources", ObjectType.Builder("Resource").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Resource", listOf("Resource")).selections(issueResourceFields).build(),
        )).build(),
    )

    private val localIssueDetailsConnectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
        )).build(),
        CompiledField.Builder("totalCount", CompiledIntType).build(),
        CompiledField.Builder("edges", ObjectType.Builder("CatalogContentsConnectionEdge").build().list()).selections(listOf(
            CompiledField.Builder("node", ObjectType.Builder("Content").build()).alias("content").selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("Issue", listOf("Issue")).selections(listOf(
                    CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                    CompiledField.Builder("id", CompiledIDType).build(),
                    CompiledField.Builder("version", CompiledIntType).build(),
                    CompiledField.Builder("name", CompiledStringType).build(),
                    CompiledField.Builder("alias", CompiledStringType).build(),
                    CompiledField.Builder("externalId", CompiledStringType).build(),
                    CompiledField.Builder("contentLength", LongAdapter.type).build(),
                    CompiledField.Builder("previewContentLength", LongAdapter.type).build(),
                    CompiledField.Builder("publicationDate", DateTimeType.type).build(),
                    CompiledField.Builder("access", EnumType("Access", emptyList())).build(),
                    CompiledField.Builder("productId", CompiledStringType).build(),
                    CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
                        CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                        CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
                    )).build(),
                    CompiledField.Builder("publication", ObjectType.Builder("Publication").build()).selections(listOf(
                        CompiledField.Builder("id", CompiledIDType).build(),
                        CompiledField.Builder("name", CompiledStringType).build(),
                        CompiledField.Builder("type", CompiledStringType).build(),
                        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
                            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
                        )).build(),
                        CompiledField.Builder("tocSettings", ObjectType.Builder("TocSettings").build()).selections(listOf(
                            CompiledField.Builder("pageLabelsEnabled", CompiledBooleanType).build(),
                            CompiledField.Builder("style", EnumType("TocStyle", emptyList())).build(),
                        )).build(),
                    )).build(),
                    CompiledField.Builder("purchaseData", ObjectType.Builder("PurchaseData").build()).selections(listOf(
                        CompiledField.Builder("purchased", CompiledBooleanType).build(),
                        CompiledField.Builder("purchasedBy", EnumType("PurchaseOption", emptyList()).list()).build(),
                    )).build(),
                    CompiledFragment.Builder("Issue", listOf("Issue")).selections(issueResources).build(),
                )).build(),
            )).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("catalog", ObjectType.Builder("Catalog").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build())).selections(listOf(
            CompiledField.Builder("contentsConnection", ObjectType.Builder("CatalogContentsConnection").build()).arguments(listOf(CompiledArgument.Builder("filter", mapOf("AND" to listOf(CompiledVariable("filter"), mapOf("contentType" to mapOf("value" to "ISSUE"))))).build(), CompiledArgument.Builder("sort", listOf(mapOf("index" to mapOf("direction" to "ASC")))).build(), CompiledArgument.Builder("after", CompiledVariable("after")).build())).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("CatalogContentsConnection", listOf("CatalogContentsConnection")).selections(localIssueDetailsConnectionFields).build(),
            )).build(),
        )).build(),
    )
}
