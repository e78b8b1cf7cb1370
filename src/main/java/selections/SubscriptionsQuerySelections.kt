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
 * The selections of SubscriptionsQuery's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object SubscriptionsQuerySelections {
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

    private val appSubscriptionMetadataFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("description", CompiledStringType).build(),
        CompiledField.Builder("type", CompiledStringType).build(),
        CompiledField.Builder("duration", CompiledStringType).build(),
        CompiledField.Builder("hidden", CompiledBooleanType).build(),
        CompiledField.Builder("productId", CompiledStringType).build(),
        CompiledField.Builder("purchased", CompiledBooleanType).build(),
        CompiledField.Builder("additionalUnlocks", ObjectType.Builder("AdditionalUnlocks").build()).selections(listOf(
            CompiledField.Builder("count", CompiledIntType).build(),
            CompiledField.Builder("unit", CompiledStringType).build(),
        )).build(),
        CompiledField.Builder("eligibilityInfo", ObjectType.Builder("EligibilityInfo").build()).selections(listOf(
            CompiledField.Builder("trial", CompiledBooleanType).build(),
            CompiledField.Builder("introductoryPricing", CompiledBooleanType).build(),
            CompiledField.Builder("discountOffers", CompiledBooleanType).build(),
        )).build(),
        CompiledField.Builder("currentReceiptInfo", ObjectType.Builder("CurrentReceiptInfo").build()).selections(listOf(
            CompiledField.Builder("isTrialPeriod", CompiledBooleanType).build(),
            CompiledField.Builder("isIntroOfferPeriod", CompiledBooleanType).build(),
            CompiledField.Builder("expirationDate", DateTimeType.type).build(),
            CompiledField.Builder("autoResumeDate", DateTimeType.type).build(),
            CompiledField.Builder("autoRenewing", CompiledBooleanType).build(),
        )).build(),
        CompiledField.Builder("historicReceiptInfo", ObjectType.Builder("HistoricReceiptInfo").build()).selections(listOf(
            CompiledField.Builder("hadPurchased", CompiledBooleanType).build(),
            CompiledField.Builder("hadTrial", CompiledBooleanType).build(),
            CompiledField.Builder("hadIntroductoryPricing", CompiledBooleanType).build(),
        )).build(),
        CompiledField.Builder("thumbnails", ObjectType.Builder("Thumbnail").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Thumbnail", listOf("Thumbnail")).selections(thumbnailFields).build(),
        )).build(),
        CompiledField.Builder("properties", ObjectType.Builder("Property").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("Property", listOf("Property")).selections(propertyFields).build(),
        )).build(),
        CompiledField.Builder("unlocksAllContentDuringPeriod", CompiledBooleanType).build(),
    )

    private val appSubscriptionsConnectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(pageInfoFields).build(),
        )).build(),
        CompiledField.Builder("totalCount", CompiledIntType).build(),
        CompiledField.Builder("edges", ObjectType.Builder("CatalogSubscriptionsConnectionEdge").build().list()).selections(listOf(
            CompiledField.Builder("node", ObjectType.Builder("AppSubscription").build()).alias("subscription").selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("AppSubscription", listOf("AppSubscription")).selections(appSubscriptionMetadataFields).build(),
                CompiledField.Builder("publications", ObjectType.Builder("Publication").build().list()).selections(listOf(
                    CompiledField.Builder("id", CompiledIDType).build(),
                )).build(),
            )).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("catalog", ObjectType.Builder("Catalog").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build())).selections(listOf(
            CompiledField.Builder("subscriptionsConnection", ObjectType.Builder("CatalogSubscriptionsConnection").build()).arguments(listOf(CompiledArgument.Builder("filter", CompiledVariable("filter")).build(), CompiledArgument.Builder("sort", CompiledVariable("sort")).build(), CompiledArgument.Builder("first", CompiledVariable("first")).build(), CompiledArgument.Builder("after", CompiledVariable("after")).build())).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("CatalogSubscriptionsConnection", listOf("CatalogSubscriptionsConnection")).selections(appSubscriptionsConnectionFields).build(),
            )).build(),
        )).build(),
    )
}
