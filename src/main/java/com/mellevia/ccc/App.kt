/*
 * Keeps the running Application in a static field from onCreate on, so code with no Context can
 * reach assets and the storage folder through getContext().
 */
package com.mellevia.ccc

import android.app.Application
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    /** The app's own storage folder; MainActivity creates it on the first start. */
    fun getCachePath(): String = File(filesDir, "ccc").path

    companion object {
        private lateinit var context: App

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has run, because
         * context is lateinit.
         */
        fun getContext(): App = context
    }
}
