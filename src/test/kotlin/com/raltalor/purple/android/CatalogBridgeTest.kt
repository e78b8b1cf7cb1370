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

    private fun names(page: com.google.gson.JsonObject, key: String = "name") =
        page.getAsJsonArray("nodes").map { it.asJsonObject[key].asString }

    @Test
    fun publicationsWithTheirContents() {
        val screen = CatalogScreen()
        val page = screen.result("getPublications", """{"first": 1, "includeContents": true, "contentsParams": {"first": 1}}""")
        assertEquals(listOf("The Harbour Weekly"), names(page))
        assertTrue(page["hasNextPage"].asBoolean)
        val contents = page.getAsJsonArray("nodes")[0].asJsonObject["contents"].asJsonObject
        assertEquals(listOf("December 2025"), names(contents))
        assertTrue(contents["hasNextPage"].asBoolean)

        val next = screen.result("getPublications", """{"after": "${page["cursor"].asString}"}""")
        assertEquals(listOf("Harbour Stories"), names(next))
        assertFalse(next["hasNextPage"].asBoolean)
    }

    @Test
    fun malformedParamsFallBackToTheDefaults() {
        val page = CatalogScreen().result("getPublications", "{not json")
        assertEquals(listOf("The Harbour Weekly", "Harbour Stories"), names(page))
    }

    @Test
    fun publicationProductsWithTheirUnlockableContents() {
        val page = CatalogScreen().result("getPublicationProducts", """{"maxUnlockableContents": 1}""")
        assertEquals(2, page.getAsJsonArray("nodes").size())
    }

    @Test
    fun redirectsSelectedById() {
        val page = CatalogScreen().result("getRedirects", """{"filter": {"id": {"value": "redirect-festival"}}}""")
        assertEquals(1, page.getAsJsonArray("nodes").size())
    }

    @Test
    fun productsOfAProductIdOrTheInvalidProductIdError() {
        val screen = CatalogScreen()
        val products = screen.result("getProducts", """{"productId": "com.raltalor.purple.demo.harbour.issue_2025_12"}""")
        assertEquals(5, products.getAsJsonArray("contents").size())
        assertEquals(2, products.getAsJsonArray("issues").size())
        assertEquals(1, products.getAsJsonArray("subscriptions").size())
        assertEquals(2, products.getAsJsonArray("publicationProducts").size())

        assertEquals("No valid productId provided", screen.call("getProducts", "{}")[1]!!.asString)
    }
}
