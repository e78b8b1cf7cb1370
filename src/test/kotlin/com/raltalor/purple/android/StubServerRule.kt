package com.raltalor.purple.android

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.catalog.CatalogServer
import java.net.URI

/**
 * Runs the stub catalog server on the port of the app's server address setting, or on `stub.port`.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: CatalogServer

    public override fun before() {
        val app = ApplicationProvider.getApplicationContext<PurpleApplication>()
        val port = System.getProperty("stub.port")?.toInt() ?: URI(app.getString(R.string.catalog_server_url)).port
        server = CatalogServer(port = port).start()
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [done] holds, while background work (network) goes on. */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
