package selections

import app.catalog.input.DateTimeType
import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledCondition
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
 * The selections of TaxonomiesQuery's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object ObjectFields {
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

    private val taxonomyMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("description", CompiledStringType).build(),
        CompiledField.Builder("parentId", CompiledStringType).build(),
        CompiledField.Builder("thumbnails", ObjectType.Builder("Thumbnail").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Thumbnail", listOf("Thumbnail")).selections(thumbnailFields).build(),
        )).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
        CompiledField.Builder("type", CompiledStringType).build(),
    )

    private val contentMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("version", CompiledIntType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("description", CompiledStringType).build(),
        CompiledField.Builder("index", CompiledIntType).build(),
        CompiledField.Builder("alias", CompiledStringType).build(),
        CompiledField.Builder("externalId", CompiledStringType).build(),
        CompiledField.Builder("publicationDate", DateTimeType.type).build(),
        CompiledField.Builder("unpublishDate", DateTimeType.type).build(),
        CompiledField.Builder("access", EnumType("Access", emptyList())).build(),
        CompiledField.Builder("publication", ObjectType.Builder("Publication").build()).selections(listOf(
            CompiledField.Builder("id", CompiledIDType).build(),
            CompiledField.Builder("type", CompiledStringType).build(),
        )).build(),
        CompiledField.Builder("productId", CompiledStringType).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
        CompiledField.Builder("thumbnails", ObjectType.Builder("Thumbnail").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Thumbnail", listOf("Thumbnail")).selections(thumbnailFields).build(),
        )).build(),
    )

    private val contentPurchaseDataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("purchaseData", ObjectType.Builder("PurchaseData").build()).selections(listOf(
            CompiledField.Builder("purchased", CompiledBooleanType).build(),
            CompiledField.Builder("purchasedBy", EnumType("PurchaseOption", emptyList()).list()).build(),
        )).build(),
    )

    private val issueMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("contentLength", LongAdapter.type).build(),
        CompiledField.Builder("previewContentLength", LongAdapter.type).build(),
        CompiledField.Builder("numberOfPages", CompiledIntType).build(),
    )

    private val authorsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("email", CompiledStringType).build(),
    )

    private val taxonomySummaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("type", CompiledStringType).build(),
        CompiledField.Builder("parentId", CompiledStringType).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
    )

    private val postBlocksFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("type", CompiledStringType).build(),
        CompiledField.Builder("parentId", CompiledStringType).build(),
        CompiledField.Builder("children", CompiledStringType.list()).build(),
        CompiledField.Builder("sequence", CompiledIntType).build(),
        CompiledField.Builder("level", CompiledIntType).build(),
        CompiledField.Builder("html", CompiledStringType).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
    )

    private val resourceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("contentLength", LongAdapter.type).build(),
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("type", CompiledStringType).build(),
        CompiledField.Builder("url", CompiledStringType).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
    )

    private val postMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("bundleId", CompiledStringType).build(),
        CompiledField.Builder("postType", CompiledStringType).build(),
        CompiledField.Builder("authors", ObjectType.Builder("Author").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Author", listOf("Author")).selections(authorsFields).build(),
        )).build(),
        CompiledField.Builder("taxonomies", ObjectType.Builder("Taxonomy").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Taxonomy", listOf("Taxonomy")).selections(taxonomySummaryFields).build(),
        )).build(),
        CompiledField.Builder("content", ObjectType.Builder("ContentBlock").build().list()).alias("blocks").condition(listOf(CompiledCondition("includeBlocks", false))).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("ContentBlock", listOf("ContentBlock")).selections(postBlocksFields).build(),
        )).build(),
        CompiledField.Builder("previewContentBlocks", ObjectType.Builder("ContentBlock").build().list()).alias("previewBlocks").condition(listOf(CompiledCondition("includeBlocks", false))).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("ContentBlock", listOf("ContentBlock")).selections(postBlocksFields).build(),
        )).build(),
        CompiledField.Builder("contentHtml", CompiledStringType).condition(listOf(CompiledCondition("includeHtml", false))).build(),
        CompiledField.Builder("previewContentHtml", CompiledStringType).condition(listOf(CompiledCondition("includeHtml", false))).build(),
        CompiledField.Builder("resources", ObjectType.Builder("Resource").build().list()).condition(listOf(CompiledCondition("includeResources", false))).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Resource", listOf("Resource")).selections(resourceFields).build(),
        )).build(),
        CompiledField.Builder("previewResources", ObjectType.Builder("Resource").build().list()).condition(listOf(CompiledCondition("includeResources", false))).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Resource", listOf("Resource")).selections(resourceFields).build(),
        )).build(),
    )

    private val bundleMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("authors", ObjectType.Builder("Author").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Author", listOf("Author")).selections(authorsFields).build(),
        )).build(),
        CompiledField.Builder("taxonomies", ObjectType.Builder("Taxonomy").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Taxonomy", listOf("Taxonomy")).selections(taxonomySummaryFields).build(),
        )).build(),
        CompiledField.Builder("contents", ObjectType.Builder("Content").build().list()).condition(listOf(CompiledCondition("includeBundledContent", false))).selections(listOf(
            CompiledField.Builder("content", ObjectType.Builder("Content").build()).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("Content", listOf("Content")).selections(contentMetadataFields).build(),
                CompiledFragment.Builder("Content", listOf("Content")).selections(contentPurchaseDataFields).build(),
                CompiledFragment.Builder("Post", listOf("Post")).selections(postMetadataFields).build(),
            )).build(),
        )).build(),
    )

    private val contentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
        CompiledFragment.Builder("Content", listOf("Content")).selections(contentMetadataFields).build(),
        CompiledFragment.Builder("Content", listOf("Content")).selections(contentPurchaseDataFields).build(),
        CompiledFragment.Builder("Issue", listOf("Issue")).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Issue", listOf("Issue")).selections(issueMetadataFields).build(),
        )).build(),
        CompiledFragment.Builder("Post", listOf("Post")).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Post", listOf("Post")).selections(postMetadataFields).build(),
        )).build(),
        CompiledFragment.Builder("Bundle", listOf("Bundle")).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Bundle", listOf("Bundle")).selections(bundleMetadataFields).build(),
        )).build(),
    )

    private val contentsConnectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
        )).build(),
        CompiledField.Builder("totalCount", CompiledIntType).build(),
        CompiledField.Builder("edges", ObjectType.Builder("CatalogContentsConnectionEdge").build().list()).selections(listOf(
            CompiledField.Builder("node", ObjectType.Builder("Content").build()).alias("content").selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("Content", listOf("Content")).selections(contentFields).build(),
            )).build(),
        )).build(),
    )

    private val taxonomyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
        )).build(),
        CompiledField.Builder("totalCount", CompiledIntType).build(),
        CompiledField.Builder("edges", ObjectType.Builder("CatalogTaxonomiesConnectionEdge").build().list()).selections(listOf(
            CompiledField.Builder("node", ObjectType.Builder("Taxonomy").build()).alias("taxonomy").selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("Taxonomy", listOf("Taxonomy")).selections(taxonomyMetadataFields).build(),
                CompiledField.Builder("contentsConnection", ObjectType.Builder("CatalogContentsConnection").build()).arguments(listOf(CompiledArgument.Builder("filter", CompiledVariable("contentFilter")).build(), CompiledArgument.Builder("sort", CompiledVariable("contentSort")).build(), CompiledArgument.Builder("first", CompiledVariable("contentFirst")).build(), CompiledArgument.Builder("after", CompiledVariable("contentAfter")).build())).condition(listOf(CompiledCondition("includeContents", false))).selections(listOf(
                    CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                    CompiledFragment.Builder("CatalogContentsConnection", listOf("CatalogContentsConnection")).selections(contentsConnectionFields).build(),
                )).build(),
            )).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("catalog", ObjectType.Builder("Catalog").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build())).selections(listOf(
            CompiledField.Builder("taxonomiesConnection", ObjectType.Builder("CatalogTaxonomiesConnection").build()).arguments(listOf(CompiledArgument.Builder("filter", CompiledVariable("filter")).build(), CompiledArgument.Builder("sort", CompiledVariable("sort")).build(), CompiledArgument.Builder("first", CompiledVariable("first")).build(), CompiledArgument.Builder("after", CompiledVariable("after")).build())).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("CatalogTaxonomiesConnection", listOf("CatalogTaxonomiesConnection")).selections(taxonomyFields).build(),
            )).build(),
        )).build(),
    )
}
