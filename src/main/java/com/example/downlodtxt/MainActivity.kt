/*
 * Downloads a text file on a background thread when the button is pressed, and shows at most its
 * first 500 characters in a text view. The address comes from the launching intent's "url" extra,
 * with a built-in default. Downloads run on a single-thread executor. Text and error toasts go
 * back to the UI thread through a main-looper Handler. The executor is shut down in onDestroy.
 */
package com.example.downlodtxt

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors

class MainActivity : AppCompatActivity() {
    var myOutput: String? = null
    lateinit var myTextView: TextView
    /**
     * One worker thread means each button press queues its download behind earlier ones instead of
     * running in parallel.
     */
    val myExecutor = Executors.newSingleThreadExecutor()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val btnDownLoad = findViewById<Button>(R.id.btnLoad)
        // Bound to the main looper, so blocks posted to it run on the UI thread, where views may
        // be changed.
        val myHandler = Handler(Looper.getMainLooper())
        val myTextView = findViewById<TextView>(R.id.textView)
        val mWebPath = intent.getStringExtra("url") ?: "https://filesamples.com/samples/document/txt/sample1.txt"

        btnDownLoad.setOnClickListener {
            myExecutor.execute {
                var myUrlConnection: HttpURLConnection? = null
                try {
                    // A malformed address gives null here, and fails as a download does.
                    val url = mStringToURL(mWebPath) ?: throw MalformedURLException(mWebPath)
                    myUrlConnection = url.openConnection() as HttpURLConnection
                    myUrlConnection.connect()
                    val myInputStream = myUrlConnection.inputStream
                    val myInputStreamReader = InputStreamReader(myInputStream, Charsets.UTF_8)
                    // Only the first 500 characters of the file are shown
                    val myBuffer = CharArray(500)
                    // A single read fills at most 500 characters and may return fewer, or -1 at
                    // end of stream; use closes the reader and the stream under it.
                    val myLength = myInputStreamReader.use { it.read(myBuffer) }
                    // maxOf turns -1 from an empty body into 0, which gives an empty string; a
                    // read of 120 characters gives a 120-character string.
                    myOutput = String(myBuffer, 0, maxOf(myLength, 0))
                    myHandler.post {
                        myTextView.text = myOutput
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    myHandler.post {
                        Toast.makeText(applicationContext, "Error", Toast.LENGTH_LONG).show()
                    }
                } finally {
                    // Runs on success and on failure; the connection is still null if building the
                    // URL or opening the connection threw.
                    myUrlConnection?.disconnect()
                }

            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued downloads may still finish, but the executor accepts no new tasks.
        myExecutor.shutdown()
    }

    /**
     * Sizes the byte buffer from available(), reads once, decodes it as UTF-8 into the text view,
     * and returns null on every path.
     */
    private fun mLoad (string:String):String? {
        val url = mStringToURL(string)!!
        try {
            val myUrlConnection = url.openConnection() as HttpURLConnection
            myUrlConnection.connect()
                val myInputStream = myUrlConnection.inputStream
                val myLength= myInputStream.available()
                val myBuffer = ByteArray(myLength)
                myInputStream.read(myBuffer)
                myOutput = myBuffer.toString(Charsets.UTF_8)
                myTextView.text = myOutput

        } catch (e: IOException){
            e.printStackTrace()
            Toast.makeText(applicationContext, "Error", Toast.LENGTH_LONG).show()
        }
        return null
    }

    /**
     * Logs the stack trace and returns null for a malformed string instead of throwing, so each
     * caller chooses how to fail.
     */
    private fun mStringToURL (string: String):URL? {
        try {
            return URL(string)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        return null
    }
}
