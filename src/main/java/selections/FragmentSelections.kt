/*
 * Shared building blocks for the Apollo compiled selections. Small builders turn schema-style type
 * strings, variable names and include flags into fields, fragments and arguments.
 * FragmentSelections holds the field lists of the named fragments that several operations spread,
 * so a change to one list changes every document that nests it. Fragments on the types listed in
 * possibleTypes match all of their object types, and any other fragment matches only its own type
 * name.
 */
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
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// Builders of the generated selections (the *Selections objects and ObjectFields).

internal fun field(
    name: String,
    type: CompiledType,
    vararg selections: CompiledSelection,
    alias: String? = null,
    args: List<CompiledArgument> = emptyList(),
    include: String? = null,
) = CompiledField.Builder(name, type).alias(alias).arguments(args).condition(conditions(include))
    .selections(selections.toList()).build()

/**
 * This vararg form is for inline lists and never sets an include condition.
 */
internal fun on(type: String, vararg selections: CompiledSelection) = on(type, selections.toList())

/**
 * Possible types come from possibleTypes, e.g. on("Content", ...) matches Bundle, Issue and Post,
 * while on("Resource", ...) falls back to listOf("Resource").
 */
internal fun on(type: String, selections: List<CompiledSelection>, include: String? = null) =
    CompiledFragment.Builder(type, possibleTypes[type] ?: listOf(type)).condition(conditions(include))
        .selections(selections).build()

private fun conditions(include: String?) = listOfNotNull(include?.let { CompiledCondition(it, false) })

/** [mods]: the schema type's lists and non-nulls around the name, as the schema writes them ("", "!", "[!]!", ...). */
internal fun CompiledType.wrap(mods: String): CompiledType = when {
    // Modifiers are peeled from the outside in, with a trailing "!" handled before a bracket:
    // "[!]!" becomes notNull(list(notNull(T))), that is [T!]!, "[]" becomes a list of nullable T,
    // and an empty string returns the type unchanged.
    mods.endsWith("!") -> wrap(mods.dropLast(1)).notNull()
    // This branch treats the last character as the closing bracket and drops it along with the
    // first.
    mods.startsWith("[") -> wrap(mods.substring(1, mods.length - 1)).list()
    else -> this
}

/**
 * mods follows wrap(), so str("id", "!") is a String! field and str("children", "[!]!") is a
 * non-null list of non-null strings.
 */
internal fun str(name: String, mods: String = "") = field(name, CompiledStringType.wrap(mods))
internal fun int(name: String, mods: String = "") = field(name, CompiledIntType.wrap(mods))
internal fun bool(name: String, mods: String = "") = field(name, CompiledBooleanType.wrap(mods))
internal fun id(name: String, mods: String = "") = field(name, CompiledIDType.wrap(mods))
/**
 * long and date use the custom scalar types of LongAdapter and DateTimeType.
 */
internal fun long(name: String, mods: String = "") = field(name, LongAdapter.type.wrap(mods))
internal fun date(name: String, mods: String = "") = field(name, DateTimeType.type.wrap(mods))
/**
 * __typename is non-null, and fragments on unions and interfaces rely on it to pick the branch
 * that applies.
 */
internal val typename = field("__typename", CompiledStringType.notNull())

/** An object, interface or union type of the schema. */
internal fun obj(name: String, mods: String = "") = ObjectType.Builder(name).build().wrap(mods)
/**
 * The enum is built with no values listed.
 */
internal fun enumType(name: String, mods: String = "") = EnumType(name, emptyList()).wrap(mods)

internal fun v(name: String) = CompiledVariable(name)
/**
 * Each name becomes an argument bound to the variable of the same name, e.g. vars("first") gives
 * first: $first.
 */
internal fun vars(vararg names: String) = names.map { CompiledArgument.Builder(it, v(it)).build() }
/**
 * This takes literal values or v() variables per argument, e.g. "after" to null sends a literal
 * null.
 */
internal fun args(vararg args: Pair<String, Any?>) = args.map { CompiledArgument.Builder(it.first, it.second).build() }

/** The object types of the interfaces and unions that fragments are on. */
private val possibleTypes = mapOf(
    "Content" to listOf("Bundle", "Issue", "Post"),
    "EntitlementResult" to listOf("EntitlementError", "EntitlementUserData"),
    "PublicationProduct" to listOf("ContentsCompletionProduct", "RepeatablePurchaseProduct"),
)

/**
 * The named fragments that more than one operation document spreads, each once (the documents write them
 * with the same text). An operation's own fragments stay in its *Selections object.
 */
internal object FragmentSelections {
    // Every connection here reads these paging fields: whether another page exists, and the cursor
    // to pass as after.
    val pageInfoFields = listOf(bool("hasNextPage", "!"), str("endCursor"))

    val propertyFields = listOf(str("key", "!"), str("value", "!"))

    // These are the same fields as resourceFields but without properties.
    val issueResourceFields = listOf(
        long("contentLength", "!"),
        str("id", "!"),
        field("type", enumType("ResourceType", "!")),
        str("url", "!"),
    )

    // Both lists are non-null with non-null items and share one field list.
    val issueResources = listOf(
        field("resources", obj("Resource", "[!]!"), typename, on("Resource", issueResourceFields)),
        field("previewResources", obj("Resource", "[!]!"), typename, on("Resource", issueResourceFields)),
    )

    // The result is either an error with a code and message or user data with tokens and roles,
    // and __typename tells which.
    val entitlementFields = listOf(
        typename,
        on("EntitlementError", field("code", enumType("EntitlementErrorCode", "!")), str("message", "!")),
        on("EntitlementUserData", str("accessToken", "!"), str("refreshToken"), str("roles", "[!]!")),
    )

    val thumbnailFields = listOf(
        str("kind", "!"),
        str("url", "!"),
        field("properties", obj("Property", "[!]!"), typename, on("Property", propertyFields)),
    )

    // These fields are spread on Content, so they apply to Bundle, Issue and Post alike;
    // publication carries only its id and type.
    val contentMetadataFields = listOf(
        str("id", "!"),
        int("version", "!"),
        str("name", "!"),
        str("description", "!"),
        int("index", "!"),
        str("alias"),
        str("externalId"),
        date("publicationDate", "!"),
        date("unpublishDate"),
        field("access", enumType("Access", "!")),
        field("publication", obj("Publication", "!"), str("id", "!"), field("type", enumType("PublicationType", "!"))),
        str("productId"),
        field("properties", obj("Property", "[!]!"), typename, on("Property", propertyFields)),
        field("thumbnails", obj("Thumbnail", "[!]!"), typename, on("Thumbnail", thumbnailFields)),
    )

    // purchasedBy is a nullable list of non-null PurchaseOption values, while purchased is
    // required.
    val contentPurchaseDataFields = listOf(
        field("purchaseData", obj("PurchaseData", "!"),
            bool("purchased", "!"),
            field("purchasedBy", enumType("PurchaseOption", "[!]!")),
        ),
    )

    // previewContentLength may be null, while contentLength and numberOfPages may not.
    val issueMetadataFields = listOf(
        long("contentLength", "!"),
        long("previewContentLength"),
        int("numberOfPages", "!"),
    )

    val authorsFields = listOf(str("name", "!"), str("email"))

    val taxonomySummaryFields = listOf(
        str("id", "!"),
        str("name", "!"),
        str("type", "!"),
        str("parentId"),
        field("properties", obj("Property", "[!]!"), typename, on("Property", propertyFields)),
    )

    // children is a non-null list of strings, while parentId may be null.
    val postBlocksFields = listOf(
        str("id", "!"),
        str("type", "!"),
        str("parentId"),
        str("children", "[!]!"),
        int("sequence", "!"),
        int("level", "!"),
        str("html", "!"),
        field("properties", obj("Property", "[!]!"), typename, on("Property", propertyFields)),
    )

    val resourceFields = listOf(
        long("contentLength", "!"),
        str("id", "!"),
        field("type", enumType("ResourceType", "!")),
        str("url", "!"),
        field("properties", obj("Property", "[!]!"), typename, on("Property", propertyFields)),
    )

    // Post body data is switched by variables: blocks and previewBlocks, the aliases of content
    // and previewContentBlocks, need includeBlocks; the HTML fields need includeHtml; the resource
    // lists need includeResources. All of these are nullable, while authors and taxonomies are
    // always read.
    val postMetadataFields = listOf(
        str("bundleId"),
        str("postType", "!"),
        field("authors", obj("Author", "[!]!"), typename, on("Author", authorsFields)),
        field("taxonomies", obj("Taxonomy", "[!]!"), typename, on("Taxonomy", taxonomySummaryFields)),
        field("content", obj("ContentBlock", "[!]"),
            typename,
            on("ContentBlock", postBlocksFields),
            alias = "blocks",
            include = "includeBlocks",
        ),
        field("previewContentBlocks", obj("ContentBlock", "[!]"),
            typename,
            on("ContentBlock", postBlocksFields),
            alias = "previewBlocks",
            include = "includeBlocks",
        ),
        field("contentHtml", CompiledStringType, include = "includeHtml"),
        field("previewContentHtml", CompiledStringType, include = "includeHtml"),
        field("resources", obj("Resource", "[!]"),
            typename,
            on("Resource", resourceFields),
            include = "includeResources",
        ),
        field("previewResources", obj("Resource", "[!]"),
            typename,
            on("Resource", resourceFields),
            include = "includeResources",
        ),
    )

    // Bundled contents are read only with includeBundledContent; each is typed Post but read with
    // the Content fragments plus the post fields, so the include variables of postMetadataFields
    // apply inside too.
    val bundleMetadataFields = listOf(
        field("authors", obj("Author", "[!]!"), typename, on("Author", authorsFields)),
        field("taxonomies", obj("Taxonomy", "[!]!"), typename, on("Taxonomy", taxonomySummaryFields)),
        field("contents", obj("BundleContent", "[]"),
            field("content", obj("Post", "!"),
                typename,
                on("Content", contentMetadataFields),
                on("Content", contentPurchaseDataFields),
                on("Post", postMetadataFields),
            ),
            include = "includeBundledContent",
        ),
    )

    // __typename comes first, then the fields every content has, then one nested fragment per
    // object type that repeats __typename; only the branch matching the response's type adds
    // fields, so an Issue gets metadata, purchase data and sizes but no authors.
    val contentFields = listOf(
        typename,
        on("Content", contentMetadataFields),
        on("Content", contentPurchaseDataFields),
        on("Issue", typename, on("Issue", issueMetadataFields)),
        on("Post", typename, on("Post", postMetadataFields)),
        on("Bundle", typename, on("Bundle", bundleMetadataFields)),
    )

    // Each edge node is read under the alias content.
    val contentsConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogContentsConnectionEdge", "[!]!"),
            field("node", obj("Content", "!"), typename, on("Content", contentFields), alias = "content"),
        ),
    )

    // currentReceiptInfo may be null and eligibilityInfo.trial is its only nullable flag, while
    // additionalUnlocks, eligibilityInfo and historicReceiptInfo are required.
    val appSubscriptionMetadataFields = listOf(
        str("id", "!"),
        str("name", "!"),
        str("description", "!"),
        field("type", enumType("SubscriptionType", "!")),
        field("duration", enumType("SubscriptionDuration", "!")),
        bool("hidden", "!"),
        str("productId", "!"),
        bool("purchased", "!"),
        field("additionalUnlocks", obj("AppSubscriptionAdditionalBackIssueUnlocks", "!"),
            int("count", "!"),
            field("unit", enumType("AppSubscriptionAdditionalBackIssueUnlocksUnit", "!")),
        ),
        field("eligibilityInfo", obj("AppSubscriptionEligibilityInfo", "!"),
            bool("trial"),
            bool("introductoryPricing", "!"),
            bool("discountOffers", "!"),
        ),
        field("currentReceiptInfo", obj("AppSubscriptionReceiptInfo"),
            bool("isTrialPeriod", "!"),
            bool("isIntroOfferPeriod", "!"),
            date("expirationDate", "!"),
            date("autoResumeDate"),
            bool("autoRenewing", "!"),
        ),
        field("historicReceiptInfo", obj("AppSubscriptionHistoricReceiptInfo", "!"),
            bool("hadPurchased", "!"),
            bool("hadTrial", "!"),
            bool("hadIntroductoryPricing", "!"),
        ),
        field("thumbnails", obj("Thumbnail", "[!]!"), typename, on("Thumbnail", thumbnailFields)),
        field("properties", obj("Property", "[!]!"), typename, on("Property", propertyFields)),
        bool("unlocksAllContentDuringPeriod", "!"),
    )

    // The node is aliased subscription, and besides the subscription fields it reads the ids of
    // its publications.
    val appSubscriptionsConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogSubscriptionsConnectionEdge", "[!]!"),
            field("node", obj("AppSubscription", "!"),
                typename,
                on("AppSubscription", appSubscriptionMetadataFields),
                field("publications", obj("Publication", "[!]!"), str("id", "!")),
                alias = "subscription",
            ),
        ),
    )

    // These fields are spread on the PublicationProduct interface, so both
    // ContentsCompletionProduct and RepeatablePurchaseProduct get them.
    val publicationProductMetadataFields = listOf(
        str("id", "!"),
        str("name", "!"),
        str("description", "!"),
        field("type", enumType("PublicationProductType", "!")),
        bool("hidden", "!"),
        str("productId", "!"),
        int("index", "!"),
        field("thumbnails", obj("Thumbnail", "[!]!"), typename, on("Thumbnail", thumbnailFields)),
        field("properties", obj("Property", "[!]!"), typename, on("Property", propertyFields)),
    )

    // first comes from maxUnlockableContents, after is a literal null so only the first page of
    // unlockable contents is read, and the filter comes from unlockableContentsFilter.
    val publicationProductsPublication = listOf(
        field("publications", obj("UnlockablePublication", "[!]!"),
            str("id", "!"),
            field("unlockableContentsConnection", obj("UnlockableContentsConnection", "!"),
                field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", pageInfoFields)),
                int("totalCount", "!"),
                field("edges", obj("UnlockableContentsConnectionEdge", "[!]!"),
                    field("node", obj("UnlockableContent", "!"),
                        str("id", "!"),
                        str("name", "!"),
                        date("publicationDate", "!"),
                        str("productId"),
                        str("publicationId", "!"),
                        field("thumbnails", obj("Thumbnail", "[!]!"), typename, on("Thumbnail", thumbnailFields)),
                        alias = "unlockableContent",
                    ),
                ),
                args = args(
                    "first" to v("maxUnlockableContents"),
                    "after" to null,
                    "contentFilter" to v("unlockableContentsFilter"),
                ),
            ),
        ),
    )

    val contentsCompletionProductFields = listOf(bool("includesLatestContent", "!"), bool("purchased", "!"))

    val repeatablePurchaseProductFields = listOf(str("id", "!"))

    // Nodes are aliased publicationProduct; shared fields come through interface fragments, and
    // type-specific fields through one nested fragment per product type that matches only that
    // type.
    val publicationProductsConnectionFields = listOf(
        field("pageInfo", obj("PageInfo", "!"), typename, on("PageInfo", pageInfoFields)),
        int("totalCount", "!"),
        field("edges", obj("CatalogPublicationProductsConnectionEdge", "[!]!"),
            field("node", obj("PublicationProduct", "!"),
                typename,
                on("PublicationProduct", publicationProductMetadataFields),
                on("PublicationProduct", publicationProductsPublication),
                on("ContentsCompletionProduct",
                    typename,
                    on("ContentsCompletionProduct", contentsCompletionProductFields),
                ),
                on("RepeatablePurchaseProduct",
                    typename,
                    on("RepeatablePurchaseProduct", repeatablePurchaseProductFields),
                ),
                alias = "publicationProduct",
            ),
        ),
    )
}
