/*
 * Checks MainActivity's start screen and its download results against a local HTTP server on a
 * free port, which serves two in-memory texts and answers 404 for any other path. Each download
 * goes through Start.download, and each test then reads the text view or the latest Robolectric
 * toast.
 */
package com.example.downlodtxt

import android.widget.Button
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * 600 characters, so the 500-character cut is visible: long.take(500) differs from long.
     */
    private val long = "0123456789".repeat(60)
    private val short = "Hello world\nsecond line\n"
    private val files = mapOf("/long.txt" to long, "/short.txt" to short)
    /**
     * Port 0 lets the OS choose a free port, which url reads back. The server starts while the
     * test object is built and is stopped in stopServer.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            // A length of -1 tells HttpServer that no body follows, so a 404 carries no body.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun text(activity: MainActivity) = activity.findViewById<TextView>(R.id.textView).text.toString()

    @Test
    fun opensScreenWithDownloadButtonTextAndTitle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Download", activity.findViewById<Button>(R.id.btnLoad).text.toString())
        assertEquals("", text(activity))
        assertEquals(activity.getString(R.string.app_name), activity.supportActionBar!!.title)
    }

    @Test
    fun downloadShowsFirst500CharactersOrWholeShortFile() {
        assertEquals(long.take(500), text(Start.download(url("/long.txt"))))
        // The short file is under 500 characters, so it must appear whole, newlines included.
        assertEquals(short, text(Start.download(url("/short.txt"))))
    }

    @Test
    fun failedDownloadShowsErrorToastAndLeavesText() {
        // A 404 and an address that cannot be parsed must both give the same toast. The address is
        // the assertion message, so a failure names its case.
        for (address in listOf(url("/missing.txt"), "not a url")) {
            // Clears the previous iteration's toast so it cannot satisfy this one.
            ShadowToast.reset()
            val activity = Start.download(address)
            assertEquals(address, "Error", ShadowToast.getTextOfLatestToast())
            assertEquals(address, "", text(activity))
        }
    }
}
