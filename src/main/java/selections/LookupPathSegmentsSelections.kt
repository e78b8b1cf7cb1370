package selections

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
 * The selections of LookupPathSegmentsQuery's document, field by field; each named fragment is one list,
 * spread where the document spreads it. Field types are named as the document implies.
 */
object LookupPathSegmentsSelections {
    private val taxonomyMatchFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("taxonomyType", CompiledStringType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
        CompiledField.Builder("identifier", CompiledStringType).build(),
        CompiledField.Builder("parentIdentifier", CompiledStringType).build(),
    )

    private val collectionMatchFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("name", CompiledStringType).build(),
    )

    private val contentMatchFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("contentType", EnumType("ContentType", emptyList())).build(),
        CompiledField.Builder("postType", CompiledStringType).build(),
    )

    private val redirectMatchFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", CompiledIDType).build(),
        CompiledField.Builder("identifier", CompiledStringType).build(),
        CompiledField.Builder("redirectType", EnumType("RedirectType", emptyList())).build(),
        CompiledField.Builder("target", CompiledStringType).build(),
        CompiledField.Builder("statusCode", CompiledIntType).build(),
    )

    private val pathSegmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("identifier", CompiledStringType).build(),
        CompiledField.Builder("matches", ObjectType.Builder("Matche").build().list()).selections(listOf(
            CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
            CompiledFragment.Builder("TaxonomyMatch", listOf("TaxonomyMatch")).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("TaxonomyMatch", listOf("TaxonomyMatch")).selections(taxonomyMatchFields).build(),
            )).build(),
            CompiledFragment.Builder("CollectionMatch", listOf("CollectionMatch")).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("CollectionMatch", listOf("CollectionMatch")).selections(collectionMatchFields).build(),
            )).build(),
            CompiledFragment.Builder("ContentMatch", listOf("ContentMatch")).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("ContentMatch", listOf("ContentMatch")).selections(contentMatchFields).build(),
            )).build(),
            CompiledFragment.Builder("RedirectMatch", listOf("RedirectMatch")).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("RedirectMatch", listOf("RedirectMatch")).selections(redirectMatchFields).build(),
            )).build(),
        )).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("catalog", ObjectType.Builder("Catalog").build()).arguments(listOf(CompiledArgument.Builder("appInfo", CompiledVariable("appInfo")).build(), CompiledArgument.Builder("deviceInfo", CompiledVariable("deviceInfo")).build(), CompiledArgument.Builder("authorization", CompiledVariable("authorization")).build())).selections(listOf(
            CompiledField.Builder("lookupPathSegments", ObjectType.Builder("PathSegmentLookupResult").build().list()).arguments(listOf(CompiledArgument.Builder("pathSegments", CompiledVariable("pathSegments")).build())).selections(listOf(
                CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                CompiledFragment.Builder("PathSegmentLookupResult", listOf("PathSegmentLookupResult")).selections(pathSegmentFields).build(),
            )).build(),
        )).build(),
    )
}
