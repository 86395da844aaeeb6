/*
 * Adds a 3 dp horizontal progress bar as a child of the WebView and drives it from the view's own
 * WebChromeClient progress reports, hiding the bar at 100.
 */
package com.mellevia.ccc.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/** A WebView with a thin bar at its top showing the page's loading progress, hidden when done. */
class ProgressWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        // WebView's LayoutParams take a width, a height and an x, y position; 0, 0 pins the bar to
        // the top left.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context, 3), 0, 0))
        // A webChromeClient that a caller sets later replaces this one, and the bar then stops
        // updating.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // A new load that reports below 100 shows the bar again.
                progressBar.visibility = if (newProgress == 100) GONE else VISIBLE
            }
        }
    }
}
