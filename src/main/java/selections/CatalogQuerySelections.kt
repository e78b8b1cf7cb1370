package selections

import app.catalog.input.DateTimeType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selections of CatalogQuery's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object CatalogQuerySelections {
    private val pageInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", CompiledBooleanType).build(),
        CompiledField.Builder("endCursor", CompiledStringType).build(),
    )

    private val propertyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", CompiledStringType).build(),
        CompiledField.Builder("value", CompiledStringType).build(),
    )

    private val thumbnailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("kind", CompiledStringType).build(),
        CompiledField.Builder("url", CompiledStringType).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
    )

    private val publicationProductMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("description", CompiledStringType).build(),
        CompiledField.Builder("type", CompiledStringType).build(),
        CompiledField.Builder("hidden", CompiledBooleanType).build(),
        CompiledField.Builder("productId", CompiledStringType).build(),
        CompiledField.Builder("index", CompiledIntType).build(),
        CompiledField.Builder("thumbnails", ObjectType.Builder("Thumbnail").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Thumbnail", listOf("Thumbnail")).selections(thumbnailFields).build(),
        )).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
    )

    private val publicationProductsPublication: List<CompiledSelection> = listOf(
        CompiledField.Builder("publications", ObjectType.Builder("Publication").build().list()).selections(listOf(
            CompiledField.Builder("id", CompiledIDType).build(),
            CompiledField.Builder("unlockableContentsConnection", ObjectType.Builder("UnlockableContentsConnection").build()).arguments(listOf(CompiledArgument.Builder("first", CompiledVariable("maxUnlockableContents")).build(), CompiledArgument.Builder("after", null).build(), CompiledArgument.Builder("contentFilter", CompiledVariable("unlockableContentsFilter")).build())).selections(listOf(
                CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
                    CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                    CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
                )).build(),
                CompiledField.Builder("totalCount", CompiledIntType).build(),
                CompiledField.Builder("edges", ObjectType.Builder("UnlockableContentsConnectionEdge").build().list()).selections(listOf(
                    CompiledField.Builder("node", ObjectType.Builder("UnlockableContent").build()).alias("unlockableContent").selections(listOf(
                        CompiledField.Builder("id", CompiledIDType).build(),
                        CompiledField.Builder("name", CompiledStringType).build(),
                        CompiledField.Builder("publicationDate", DateTimeType.type).build(),
                        CompiledField.Builder("productId", CompiledStringType).build(),
                        CompiledField.Builder("publicationId", CompiledStringType).build(),
                        CompiledField.Builder("thumbnails", ObjectType.Builder("Thumbnail").build().list()).selections(listOf(
                            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                            CompiledFragment.Builder("Thumbnail", listOf("Thumbnail")).selections(thumbnailFields).build(),
                        )).build(),
                    )).build(),
                )).build(),
            )).build(),
        )).build(),
    )

    private val contentsCompletionProductFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("includesLatestContent", CompiledBooleanType).build(),
        CompiledField.Builder("purchased", CompiledBooleanType).build(),
    )

    private val repeatablePurchaseProductFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
    )

    private val publicationProductsConnectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
        )).build(),
        CompiledField.Builder("totalCount", CompiledIntType).build(),
        CompiledField.Builder("edges", ObjectType.Builder("CatalogPublicationProductsConnectionEdge").build().list()).selections(listOf(
            CompiledField.Builder("node", ObjectType.Builder("PublicationProduct").build()).alias("publicationProduct").selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("PublicationProduct", listOf("PublicationProduct")).selections(publicationProductMetadataFields).build(),
                CompiledFragment.Builder("PublicationProduct", listOf("PublicationProduct")).selections(publicationProductsPublication).build(),
                CompiledFragment.Builder("ContentsCompletionProduct", listOf("ContentsCompletionProduct")).selections(listOf(
                    CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                    CompiledFragment.Builder("ContentsCompletionProduct", listOf("ContentsCompletionProduct")).selections(contentsCompletionProductFields).build(),
                )).build(),
                CompiledFragment.Builder("RepeatablePurchaseProduct", listOf("RepeatablePurchaseProduct")).selections(listOf(
                    CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                    CompiledFragment.Builder("RepeatablePurchaseProduct", listOf("RepeatablePurchaseProduct")).selections(repeatablePurchaseProductFields).build(),
                )).build(),
            )).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("catalog", ObjectType.Builder("Catalog").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build())).selections(listOf(
            CompiledField.Builder("publicationProductsConnection", ObjectType.Builder("CatalogPublicationProductsConnection").build()).arguments(listOf(CompiledArgument.Builder("filter", CompiledVariable("filter")).build(), CompiledArgument.Builder("first", CompiledVariable("first")).build(), CompiledArgument.Builder("after", CompiledVariable("after")).build())).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("CatalogPublicationProductsConnection", listOf("CatalogPublicationProductsConnection")).selections(publicationProductsConnectionFields).build(),
            )).build(),
        )).build(),
    )
}
