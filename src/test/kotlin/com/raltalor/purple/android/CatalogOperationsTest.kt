/*
 * Calls the catalog repository's suspend functions directly inside runBlocking and checks the
 * typed models they return against the stub server's data. The repository is taken from a
 * CatalogActivity that CatalogScreen reaches through the splash start. Tests cover taxonomy pages
 * with nested contents and full-text search, which carries the local install state. They also
 * cover subscriptions, path resolution and paged issue sync.
 */
package com.raltalor.purple.android

import app.catalog.model.BundleSearchResult
import app.catalog.model.CatalogContentMatch
import app.catalog.model.CatalogTaxonomyMatch
import app.catalog.model.IssueSearchResult
import app.catalog.model.PostSummary
import app.catalog.model.StringFilter
import app.catalog.model.TaxonomyFilter
import androidx.test.core.app.ApplicationProvider
import com.raltalor.purple.android.catalog.graphql.CatalogIssueInstallState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The other catalog operations, run from the repository against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogOperationsTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Each call builds a fresh screen, so every test gets its own activity and repository.
     */
    private fun repository() = CatalogScreen().activity.catalogRepository

    @Test
    fun taxonomiesWithTheirContents() = runBlocking {
        // Filters taxonomies by id and nests the first two of its contents; the nested page still
        // reports a total of three and that more follow.
        val page = repository().getTaxonomies(
            TaxonomyFilter(id = StringFilter(operation = null, value = "tax-news")), null, null, null,
            includeContents = true, contentFilter = null, contentSort = null, contentFirst = 2, contentAfter = null, fetchOptions = null,
        )
        val news = page.nodes.single()
        assertEquals("News", news.name)
        assertEquals(mapOf("color" to "#c0392b"), news.properties)
        assertEquals(listOf("post-new-ferry-line", "post-festival-programme"), news.contents!!.nodes.map { it.id })
        assertEquals(3, news.contents!!.totalCount)
        assertTrue(news.contents!!.hasNextPage)
    }

    @Test
    fun searchFindsAPresentPhraseAndNotAnAbsentOne() = runBlocking {
        val repository = repository()
        // The app holds issue-2025-12: its state in the search result says so.
        File(ApplicationProvider.getApplicationContext<PurpleApplication>().filesDir, "issues/pub-harbour/issue-2025-12").apply { mkdirs() }.resolve("bundle").writeText("x")

        // Results come back mixed and ordered: first the issue with its page hits, then the post,
        // then the bundle. The issue's install state reflects the file written above.
        val ferry = repository.search("ferry", null, null, null, null, null, null, null, null).nodes
        assertEquals(3, ferry.size)
        val issue = ferry[0] as IssueSearchResult
        assertEquals("issue-2025-12", issue.issue.id)
        assertEquals(CatalogIssueInstallState.COMPLETE, issue.issue.state.installState)
        assertEquals(listOf(12), issue.pageHits.map { it.pageNumber })
        assertEquals("post-new-ferry-line", (ferry[1] as PostSummary).post.id)
        assertEquals("bundle-winter", (ferry[2] as BundleSearchResult).bundle.id)

        // A two-word phrase matches only the issue.
        val storms = repository.search("winter storms", null, null, null, null, null, null, null, null).nodes
        assertEquals(listOf("issue-2025-12"), storms.map { (it as IssueSearchResult).issue.id })

        // A phrase found nowhere answers an empty page rather than a failure.
        assertTrue(repository.search("submarine", null, null, null, null, null, null, null, null).nodes.isEmpty())
    }

    @Test
    fun subscriptionsAndSubscriptionsByCodes() = runBlocking {
        val repository = repository()
        // With all arguments null every subscription comes back, and each carries its publications
        // as a map keyed by publication id.
        val all = repository.getSubscriptions(null, null, null, null)
        assertEquals(listOf("sub-harbour-monthly"), all.nodes.map { it.id })
        assertEquals(setOf("pub-harbour"), all.nodes.single().publications.keys)

        // Codes are store product ids; an unknown code gives an empty page, not an error.
        val byCode = repository.getSubscriptionsByCodes(listOf("com.raltalor.purple.demo.harbour.monthly"))
        assertEquals(listOf("Harbour Weekly monthly"), byCode.nodes.map { it.name })
        assertTrue(repository.getSubscriptionsByCodes(listOf("com.raltalor.purple.demo.unknown")).nodes.isEmpty())
    }

    @Test
    fun pathLookupResolvesKnownSegmentsAndAnswersAnUnknownPathWithoutSegments() = runBlocking {
        val repository = repository()
        // Segments resolve in order, one resolution each, and a slug may name a taxonomy or a
        // content, told apart by the match type.
        val resolutions = repository.resolvePath(listOf("ferries", "december-2025"))
        assertEquals(listOf("ferries", "december-2025"), resolutions.map { it.identifier })
        assertEquals("Ferries", (resolutions[0].matches.single() as CatalogTaxonomyMatch).name)
        assertEquals("issue-2025-12", (resolutions[1].matches.single() as CatalogContentMatch).id)

        // A path with no known segment resolves to an empty list.
        assertTrue(repository.resolvePath(listOf("no-such-page")).isEmpty())
    }

    @Test
    fun issueSyncVisitsEveryPageOnce() = runBlocking {
        // The stub serves IssueSync in pages of 1: the 2 issues of the data, by index, take 2 pages.
        val contents = repository().syncIssues(null)
        // The sync joins all pages into one list in page order, and each issue carries its
        // resources fragment.
        assertEquals(listOf("Issue", "Issue"), contents.map { it.__typename })
        assertEquals(listOf("issue-2025-12", "issue-2025-11"), contents.mapNotNull { it.asIssue?.id })
        assertFalse(contents.first().asIssue!!.fragments.issueResources.resources.isEmpty())
    }
}
