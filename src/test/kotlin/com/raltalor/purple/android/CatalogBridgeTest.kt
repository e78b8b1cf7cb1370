/*
 * Checks the catalog page's JavaScript bridge end to end. Each test builds a CatalogScreen, which
 * starts at the splash screen and reaches the catalog activity. It then calls a bridge method by
 * name with a JSON parameter string and reads the JSON that the page's callback receives. `result`
 * gives the first callback argument as an object, and `call` gives every argument, so error
 * answers are read from the second one. The StubServerRule field starts the stub catalog server
 * before each test, and the names, ids and counts asserted here are that server's data.
 */
package com.raltalor.purple.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogBridgeTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Maps each node of a page's `nodes` array to the string under [key]; settings name their
     * entries by `key` instead of `name`, as the appSettings test shows.
     */
    private fun names(page: com.google.gson.JsonObject, key: String = "name") =
        page.getAsJsonArray("nodes").map { it.asJsonObject[key].asString }

    @Test
    fun publicationsWithTheirContents() {
        val screen = CatalogScreen()
        // With `first` 1 a single publication comes back and `hasNextPage` is true;
        // `contentsParams` pages the nested contents the same way, so that publication carries one
        // content with its own `hasNextPage`.
        val page = screen.result("getPublications", """{"first": 1, "includeContents": true, "contentsParams": {"first": 1}}""")
        assertEquals(listOf("The Harbour Weekly"), names(page))
        assertTrue(page["hasNextPage"].asBoolean)
        val contents = page.getAsJsonArray("nodes")[0].asJsonObject["contents"].asJsonObject
        assertEquals(listOf("December 2025"), names(contents))
        assertTrue(contents["hasNextPage"].asBoolean)

        // Passing the page's `cursor` as `after` continues after the first page: the one remaining
        // publication comes back and `hasNextPage` turns false.
        val next = screen.result("getPublications", """{"after": "${page["cursor"].asString}"}""")
        assertEquals(listOf("Harbour Stories"), names(next))
        assertFalse(next["hasNextPage"].asBoolean)
    }

    @Test
    fun malformedParamsFallBackToTheDefaults() {
        // Params that don't parse as JSON are not an error: the call answers as with default
        // params, here both publications on one page.
        val page = CatalogScreen().result("getPublications", "{not json")
        assertEquals(listOf("The Harbour Weekly", "Harbour Stories"), names(page))
    }

    @Test
    fun publicationProductsWithTheirUnlockableContents() {
        // A `maxUnlockableContents` of 1 still leaves two product nodes in the page.
        val page = CatalogScreen().result("getPublicationProducts", """{"maxUnlockableContents": 1}""")
        assertEquals(2, page.getAsJsonArray("nodes").size())
    }

    @Test
    fun redirectsSelectedById() {
        // A filter on the id value selects the one matching redirect.
        val page = CatalogScreen().result("getRedirects", """{"filter": {"id": {"value": "redirect-festival"}}}""")
        assertEquals(1, page.getAsJsonArray("nodes").size())
    }

    @Test
    fun productsOfAProductIdOrTheInvalidProductIdError() {
        val screen = CatalogScreen()
        // An issue's product id answers that issue and its content, with no subscription and no
        // publication product; a subscription's product id answers the subscription and no
        // contents.
        val issue = screen.result("getProducts", """{"productId": "com.raltalor.purple.demo.harbour.issue_2025_12"}""")
        assertEquals(listOf("December 2025"), issue.getAsJsonArray("issues").map { it.asJsonObject["name"].asString })
        assertEquals(1, issue.getAsJsonArray("contents").size())
        assertEquals(0, issue.getAsJsonArray("subscriptions").size() + issue.getAsJsonArray("publicationProducts").size())
        val subscription = screen.result("getProducts", """{"productId": "com.raltalor.purple.demo.harbour.monthly"}""")
        assertEquals(1, subscription.getAsJsonArray("subscriptions").size())
        assertEquals(0, subscription.getAsJsonArray("contents").size())

        // Without a productId the error message arrives as the second callback argument, which is
        // why `call` reads it and not `result`.
        assertEquals("No valid productId provided", screen.call("getProducts", "{}")[1]!!.asString)
    }

    @Test
    fun menusWithTheirItems() {
        // `includeItems` nests each menu's items; the stub holds a single menu, `main`, with five
        // items.
        val page = CatalogScreen().result("getMenus", """{"includeItems": true}""")
        val menu = page.getAsJsonArray("nodes").single().asJsonObject
        assertEquals("main", menu["name"].asString)
        assertEquals(5, menu.getAsJsonArray("items").size())
    }

    @Test
    fun collectionsWithTheirElements() {
        // `elementsParams` pages each collection's elements on their own: one element comes back
        // and its nested page reports more to follow.
        val page = CatalogScreen().result("getCollections", """{"first": 1, "includeElements": true, "elementsParams": {"first": 1}}""")
        assertEquals(listOf("Featured"), names(page))
        val elements = page.getAsJsonArray("nodes")[0].asJsonObject["elements"].asJsonObject
        assertEquals(1, elements.getAsJsonArray("nodes").size())
        assertTrue(elements["hasNextPage"].asBoolean)
    }

    @Test
    fun contentsSelectedById() {
        // `contentFilter` on an id narrows the contents to that one bundle.
        val page = CatalogScreen().result("getContents", """{"contentFilter": {"id": {"value": "bundle-winter"}}}""")
        assertEquals(listOf("Winter on the coast"), names(page))
    }

    @Test
    fun appSettings() {
        // `first` 2 returns the first two settings in their stored order, read by `key`.
        val page = CatalogScreen().result("getAppSettings", """{"first": 2}""")
        assertEquals(listOf("theme", "startPage"), names(page, "key"))
    }

    @Test
    fun issueStatesOfHeldAndOtherIssues() {
        val screen = CatalogScreen()
        // A file under filesDir/issues/<publication>/<issue> makes the app hold that issue, so it
        // reads COMPLETE while the issue without files reads NOT_INSTALLED; the states come back
        // in request order.
        java.io.File(screen.activity.filesDir, "issues/pub-harbour/issue-2025-11").apply { mkdirs() }.resolve("content").writeText("x")
        val states = screen.call("getIssueStates", """{"issues": [
            {"publicationId": "pub-harbour", "issueId": "issue-2025-12", "version": 1},
            {"publicationId": "pub-harbour", "issueId": "issue-2025-11", "version": 1}]}""")[0]!!.asJsonArray
        assertEquals(listOf("NOT_INSTALLED", "COMPLETE"), states.map { it.asJsonObject["installState"].asString })
    }

    @Test
    fun catalogMetadataHasTheActivePurchaseTypes() {
        (stub.server.data["catalog"] as MutableMap<String, Any?>)["activePurchases"] = listOf("SUBSCRIPTION")
        val metadata = CatalogScreen().result("getCatalogMetadata", null)
        assertEquals(listOf("SUBSCRIPTION"), metadata.getAsJsonArray("activePurchaseTypes").map { it.asString })
    }

    @Test
    fun localIssuesAreKeptOnceInTheCatalogDatabase() {
        val screen = CatalogScreen()
        // Only issue ids are synced and answered: the post id is left out of the result.
        val params = """{"issueIds": ["issue-2025-12", "post-new-ferry-line"]}"""
        assertEquals(listOf("issue-2025-12"), screen.call("syncLocalIssues", params)[0]!!.asJsonArray.map { it.asString })
        // Syncing the same ids a second time must not add a row; afterwards the table still holds
        // exactly one detail, and that detail includes a `preview` object.
        screen.call("syncLocalIssues", params)
        com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase(screen.activity).use { database ->
            database.readableDatabase.rawQuery("SELECT detail FROM issue_detail", null).use {
                assertEquals(1, it.count)
                it.moveToFirst()
                assertTrue(it.getString(0).contains("\"preview\":{"))
            }
        }
    }
}
