/*
 * Starts MainActivity under Robolectric, taps Download once, and waits for the fetch result to
 * reach the paused main looper. MainActivityTest uses download as its helper, and start uses it as
 * a command-line runner.
 */
package com.example.downlodtxt

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The app's start: MainActivity, launched under Robolectric with the address of -Durl as its Intent's `url`,
 * gets one tap on Download; then what the screen shows, the latest toast or else the text, is printed.
 * Run: mvn -q test -Dtest=Start -Durl=http://127.0.0.1:8000/file.txt
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val screen = download(System.getProperty("url"))
        // A toast wins over the text, so an error prints "Error" rather than the unchanged screen.
        println(ShadowToast.getTextOfLatestToast() ?: screen.findViewById<TextView>(R.id.textView).text)
    }

    companion object {
        /** Opens MainActivity with [url], taps Download, waits for the fetch to post its result and runs it. */
        fun download(url: String?): MainActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            // Without -Durl, getProperty gives null and the Intent carries no "url" extra at all.
            if (url != null) intent.putExtra("url", url)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val mainLooper = shadowOf(Looper.getMainLooper())
            activity.findViewById<android.view.View>(R.id.btnLoad).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 10 ms, for up to 10 s, until a posted task is waiting. idle then runs
            // it, and if nothing arrives, the activity comes back unchanged.
            while (mainLooper.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(10)
            mainLooper.idle()
            return activity
        }
    }
}
