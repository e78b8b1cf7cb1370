package com.raltalor.purple.android.entitlement

import app.catalog.input.AppInfo
import app.catalog.input.Authorization
import app.catalog.input.ConsumeOptions
import app.catalog.input.DeviceInfo
import app.catalog.input.Receipt
import app.content.graphql.EntitlementFields
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.AuthenticationQuery
import com.raltalor.purple.android.catalog.CatalogQueryProvider
import com.raltalor.purple.android.catalog.graphql.EntitlementError
import com.raltalor.purple.android.catalog.graphql.executeAwait
import com.raltalor.purple.android.catalog.graphql.toAuthenticationConfig
import com.raltalor.purple.android.catalog.graphql.toEntitlement
import com.raltalor.purple.android.catalog.type.AssignmentMode
import com.raltalor.purple.android.config.AuthenticationConfig
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import outcome.Failure
import outcome.Outcome
import outcome.Success

/**
 * Keeps the signed-in entitlement; the catalog operations send its access token.
 * Signs in, refreshes, verifies and signs out against the catalog server, and runs the purchase
 * operations; a GraphQL error or a refused entitlement ([EntitlementError]) comes back as [Failure].
 */
@Singleton
class EntitlementManager @Inject internal constructor(
    private val apolloClient: ApolloClient,
    private val queryProvider: Lazy<CatalogQueryProvider>,
    private val appInfo: AppInfo,
    private val deviceInfo: Provider<DeviceInfo>,
) {

    @Volatile
    var entitlement: Entitlement? = null

    fun authorization(): Authorization = Authorization(Optional.presentIfNotNull(entitlement?.accessToken))

    suspend fun login(username: String, password: String): Outcome<Entitlement, Exception> =
        keep(apolloClient.executeAwait(queryProvider.get().login(username, password)).map { it.login.fragments.entitlementFields })

    suspend fun loginWithExternalToken(externalToken: String): Outcome<Entitlement, Exception> = keep(
        apolloClient.executeAwait(queryProvider.get().loginWithExternalToken(externalToken))
            .map { it.loginWithExternalToken.fragments.entitlementFields },
    )

    /** Gets a new access token for [refreshToken], by default the signed-in one's. */
    suspend fun refresh(refreshToken: String = entitlement?.refreshToken.orEmpty()): Outcome<Entitlement, Exception> = keep(
        apolloClient.executeAwait(queryProvider.get().refreshSession(refreshToken)).map { it.refreshAccessToken.fragments.entitlementFields },
    )

    /** Asks the server whether [accessToken] (by default the signed-in one's) is valid; the kept entitlement stays as it is. */
    suspend fun verify(accessToken: String = entitlement?.accessToken.orEmpty()): Outcome<Entitlement, Exception> =
        apolloClient.executeAwait(queryProvider.get().verifyToken(accessToken)).map { it.verify.fragments.entitlementFields.toEntitlement() }

    /** Clears the entitlement, then tells the server; answers whether the server ended the session. */
    suspend fun logout(): Outcome<Boolean, Exception> {
        val signedIn = entitlement ?: return Success(false)
        entitlement = null
        return apolloClient.executeAwait(queryProvider.get().logout(signedIn.accessToken, signedIn.refreshToken.orEmpty()))
            .map { it.logout }
    }

    /** Assigns this device's purchases to the signed-in user. */
    suspend fun assignLocalPurchases(assignmentMode: AssignmentMode) =
        apolloClient.executeAwait(queryProvider.get().assignLocalPurchases(assignmentMode)).map { it.assignLocalPurchases }

    /** Answers whether the server granted the [receipts]. */
    suspend fun consumeReceipts(receipts: List<Receipt>, consumeOptions: ConsumeOptions? = null) =
        apolloClient.executeAwait(queryProvider.get().consumeReceipts(receipts, consumeOptions)).map { it.consumeReceipts }

    suspend fun authenticationConfig(): AuthenticationConfig =
        apolloClient.query(AuthenticationQuery(appInfo, deviceInfo.get(), authorization())).execute()
            .dataAssertNoErrors.catalog.authentication.toAuthenticationConfig()

    private fun keep(outcome: Outcome<EntitlementFields, Exception>) =
        outcome.map { it.toEntitlement() }.also { if (it is Success) entitlement = it.data }

    /** [transform] of the data; an [EntitlementError] it throws becomes a [Failure]. */
    private inline fun <D, R> Outcome<D, Exception>.map(transform: (D) -> R): Outcome<R, Exception> = when (this) {
        is Success -> try {
            Success(transform(data))
        } catch (e: EntitlementError) {
            Failure(e)
        }
        is Failure -> this
    }
}
