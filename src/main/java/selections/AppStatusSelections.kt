/*
 * Selections of the app status query, built with local helpers that shadow the shared ones: obj
 * makes every object type non-null, and on prepends __typename and gives each fragment only its
 * own type as possible type. The status is read as one of three shapes: available with the app
 * configuration, unavailable with a reason, or update required with an update URL.
 */
package selections

import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.notNull

/**
 * The selections of AppStatusQuery's document, field by field.
 */
object AppStatusSelections {
    /**
     * A fragment here matches only its exact type name, since it skips the shared possibleTypes
     * table.
     */
    private fun on(type: String, vararg selections: CompiledSelection) =
        CompiledFragment.Builder(type, listOf(type)).selections(listOf(typename) + selections).build()

    private fun obj(name: String) = ObjectType.Builder(name).build().notNull()

    private val string = CompiledStringType.notNull()

    /**
     * entitlementConfig is a nullable union of two object types, and its __typename tells which
     * inline fragment applies; apart from that union, only dummy and logoutUrl may be null here.
     */
    private val config = field(
        "config", obj("AppConfig"),
        field("dynamicResources", obj("DynamicResources"), field("lastModified", LongAdapter.type.notNull()), field("url", string)),
        field(
            "entitlementConfig", UnionType("EntitlementConfiguration", ObjectType.Builder("EntitlementConfig").build(), ObjectType.Builder("OAuthConfig").build()),
            typename,
            on("EntitlementConfig", field("dummy", CompiledStringType)),
            on("OAuthConfig", field("clientId", string), field("tokenUrl", string), field("loginUrl", string), field("logoutUrl", CompiledStringType)),
        ),
        field("sharingConfig", obj("SharingConfig"), field("appUrlTemplate", string), field("contentUrlTemplate", string)),
    )

    /**
     * The root takes only appInfo and deviceInfo, with no authorization variable.
     */
    val __root: List<CompiledSelection> = listOf(
        field(
            "appStatus", obj("AppStatus"),
            typename,
            on("AppAvailable", config),
            on("AppUnavailable", field("reason", string)),
            on("AppUpdateRequired", field("updateUrl", string)),
            args = vars("appInfo", "deviceInfo"),
        ),
    )
}
