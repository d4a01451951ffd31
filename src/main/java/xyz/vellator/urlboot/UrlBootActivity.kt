/*
 * Handles a URL launch by saving a flag in the app's private preferences, keyed by the URL's
 * scheme, and keeping the full URL in a top-level variable. After a 10 ms handler delay it starts
 * MainActivity and finishes itself. urlGet then hands the stored URL out once.
 */
package xyz.vellator.urlboot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log

import com.zallelia.art.mainactivity.MainActivity

class UrlBootActivity : Activity() {
    /**
     * Set in onCreate and cleared after the first handoff, so a repeated message does nothing.
     */
    private var instance: Activity? = null

    // Hands off to MainActivity once and closes this activity
    private val mMoveActivityHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if(instance != null)
            {
                val i = Intent(instance!!.application, MainActivity::class.java)
                instance!!.startActivity(i)
                instance!!.finish()
                instance = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        val context = applicationContext
        val pref =
            context.getSharedPreferences(context.packageName, MODE_PRIVATE)
        val editor = pref.edit()

        // Throws if the activity is started without a data URI.
        Log.d("scheme", intent.data!!.scheme)
        Log.d("data", intent.data.toString())
        Log.d("action", intent.action)

        // commit writes synchronously, so the flag is stored before the handoff.
        editor.putInt(intent.data!!.scheme, 1)
        editor.commit()
        // Stored before the delayed message is posted.
        sUrl = intent.data.toString()

        instance = this
        mMoveActivityHandler.sendEmptyMessageDelayed(0, 10L)
    }
}

/**
 * Shared by the whole process; it stays null until a URL launch sets it.
 */
var sUrl:String? = null
// Returns the stored URL once and clears it
fun urlGet():String?
{
    val url=sUrl
    sUrl=null
    return url
}
