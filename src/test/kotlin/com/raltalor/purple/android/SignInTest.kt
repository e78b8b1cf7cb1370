/*
 * Drives the entitlement manager from the app's component against the stub server's sign-in and
 * purchase operations. Every manager call answers an Outcome, and the helpers `data` and `code`
 * cast it to Success or to a Failure holding an EntitlementError, failing the test on the other
 * case. The manager keeps the entitlement it last got: login, external token and refresh replace
 * it, and logout clears it. The stub records the variables of its last request, which shows the
 * authorization the repository sent.
 */
package com.raltalor.purple.android

import androidx.test.core.app.ApplicationProvider
import app.catalog.input.Receipt
import com.raltalor.purple.android.catalog.graphql.EntitlementError
import com.raltalor.purple.android.catalog.type.AssignLocalPurchasesError
import com.raltalor.purple.android.catalog.type.AssignmentMode
import com.raltalor.purple.android.config.AuthenticationConfig
import com.raltalor.purple.android.config.OAuthClientAuthentication
import com.raltalor.purple.android.entitlement.Entitlement
import com.raltalor.purple.android.ui.web.catalog.CatalogActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import outcome.Failure
import outcome.Outcome
import outcome.Success

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * The manager from the application's component; the logout test shows that the catalog
     * repository reads the same signed-in state.
     */
    private val manager = ApplicationProvider.getApplicationContext<PurpleApplication>().component.entitlementManager()

    private fun <D> Outcome<D, Exception>.data() = (this as Success).data

    private fun Outcome<*, Exception>.code() = ((this as Failure).error as EntitlementError).code

    /**
     * Signs in as the stub's known reader and fails the test unless that succeeds.
     */
    private fun login(): Entitlement = runBlocking { manager.login("reader@example.com", "harbour") }.data()

    @Test
    fun loginWithUserNameAndPassword() = runBlocking {
        val entitlement = login()
        // A login yields a non-empty access token, a refresh token and the reader's roles, and
        // becomes the manager's current entitlement.
        assertTrue(entitlement.accessToken.isNotEmpty() && !entitlement.refreshToken.isNullOrEmpty())
        assertEquals(listOf("subscriber"), entitlement.roles)
        assertSame(entitlement, manager.entitlement)
        // A wrong password and an unknown user both answer a Failure with INVALID_CREDENTIALS, not
        // a thrown exception.
        assertEquals(EntitlementError.Code.INVALID_CREDENTIALS, manager.login("reader@example.com", "wrong").code())
        assertEquals(EntitlementError.Code.INVALID_CREDENTIALS, manager.login("nobody@example.com", "harbour").code())
    }

    @Test
    fun loginWithAnExternalToken() = runBlocking {
        val entitlement = manager.loginWithExternalToken("external-reader").data()
        assertSame(entitlement, manager.entitlement)
        // An unknown external token answers INVALID_TOKEN.
        assertEquals(EntitlementError.Code.INVALID_TOKEN, manager.loginWithExternalToken("made-up").code())
    }

    @Test
    fun refreshTheAccessToken() = runBlocking {
        val signedIn = login()
        // With no argument, refresh uses the stored entitlement: a new access token comes back,
        // the refresh token stays the same, and the result replaces the stored entitlement.
        val refreshed = manager.refresh().data()
        assertNotEquals(signedIn.accessToken, refreshed.accessToken)
        assertEquals(signedIn.refreshToken, refreshed.refreshToken)
        assertSame(refreshed, manager.entitlement)
        assertEquals(EntitlementError.Code.INVALID_TOKEN, manager.refresh("made-up").code())
    }

    @Test
    fun verifyAToken() = runBlocking {
        val signedIn = login()
        // Without an argument, verify checks the stored access token.
        assertEquals(signedIn.accessToken, manager.verify().data().accessToken)
        assertEquals(EntitlementError.Code.INVALID_TOKEN, manager.verify("made-up").code())
    }

    @Test
    fun logoutClearsTheEntitlementAndTheRepositorySendsNoToken() = runBlocking {
        // The repository comes from a CatalogActivity built directly, without the splash start.
        val repository = Robolectric.buildActivity(CatalogActivity::class.java).setup().get().catalogRepository
        val signedIn = login()
        repository.getRedirects(null, null, null)
        // While signed in, the request's `authorization` variable carries the access token; after
        // logout it is an empty map, and the old token no longer verifies.
        assertEquals(mapOf("accessToken" to signedIn.accessToken), stub.server.lastVariables!!["authorization"])
        assertTrue(manager.logout().data())
        assertNull(manager.entitlement)
        repository.getRedirects(null, null, null)
        assertEquals(emptyMap<String, Any?>(), stub.server.lastVariables!!["authorization"])
        assertEquals(EntitlementError.Code.INVALID_TOKEN, manager.verify(signedIn.accessToken).code())
    }

    @Test
    fun assignLocalPurchasesAnswersUnpaid() = runBlocking {
        login()
        // With nothing to assign, the stub answers success false with NOTHING_TO_ASSIGN, and this
        // arrives as a Success outcome, not a Failure.
        val result = manager.assignLocalPurchases(AssignmentMode.ASSIGN_ALL).data()
        assertFalse(result.success)
        assertEquals(AssignLocalPurchasesError.NOTHING_TO_ASSIGN, result.errorCode)
    }

    @Test
    fun consumeReceiptsAnswersUnpaid() = runBlocking {
        // Consuming the receipt answers false, still as a Success.
        assertFalse(manager.consumeReceipts(listOf(Receipt("com.raltalor.purple.demo.harbour.issue_2025_12", "token"))).data())
    }

    @Test
    fun aGraphQLErrorBecomesFailureWithTheServersMessage() = runBlocking {
        // A null answer breaks the schema's non-null field, so the server sends a GraphQL error;
        // the manager turns it into a Failure whose message is the server's.
        stub.server.data["consumeReceipts"] = null
        val error = (manager.consumeReceipts(emptyList()) as Failure).error
        assertTrue(error.message, error.message!!.startsWith("The field at path '/consumeReceipts' was declared as a non null type"))
    }

    @Test
    fun authenticationConfigConverts() = runBlocking {
        // The stub's default authentication is OAuth with the local token endpoint and no client
        // authentication. Replacing the catalog's `authentication` with a `Web` typename converts
        // to AuthenticationConfig.Web with the given url.
        val oAuth = (manager.authenticationConfig() as AuthenticationConfig.OAuth).config
        assertEquals("http://127.0.0.1:8765/oauth/token", oAuth.endpoints.tokenEndpoint)
        assertSame(OAuthClientAuthentication.None, oAuth.clientAuthentication)
        @Suppress("UNCHECKED_CAST")
        (stub.server.data["catalog"] as MutableMap<String, Any?>)["authentication"] =
            mapOf("__typename" to "Web", "config" to mapOf("settings" to mapOf("url" to "http://127.0.0.1:8765/signin")))
        assertEquals(AuthenticationConfig.Web("http://127.0.0.1:8765/signin"), manager.authenticationConfig())
    }
}
