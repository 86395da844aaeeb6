package com.mellevia.ccc.activty

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.base.BaseActivity
import com.mellevia.ccc.data.ContentRepository
import com.mellevia.ccc.view.ProgressWebView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class ZhishiDetailActivity : BaseActivity() {

    private class DetailWebViewClient : WebViewClient() {

        // Links inside the article are not followed
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning true marks each link navigation as handled, so the WebView stays on the
            // loaded HTML and opens nothing else.
            return true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gonglue_detail
    }

    override fun initContent() {
        // Both branches below assign these values, so they hold whatever the matched entity
        // carries.
        var content: String? = null
        var imageURL: String? = null
        val title = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(title)
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        val isZixun = intent.getBooleanExtra("isZixun", false)
        if (isZixun) {
            // The default is 0 when the extra is missing or was not put as a Long, and that 0 is
            // then used as the lookup key.
            val sysId = intent.getLongExtra("sysId", 0)
            val entity = ContentRepository.findZixun(sysId)
            content = entity.content
            imageURL = entity.image
        } else {
            val sysId = intent.getLongExtra("sysId", 0)
            val entity = ContentRepository.findGonglue(sysId)
            content = entity.content
            imageURL = entity.image
        }
        // With a null base URL, relative paths in the article HTML have no base to resolve
        // against.
        findViewById<ProgressWebView>(ViewIds.webview).loadDataWithBaseURL(
            null,
            content,
            "text/html",
            "utf-8",
            null
        )

        // Set after the load call; it governs later navigations such as link taps, not the HTML
        // passed above.
        findViewById<ProgressWebView>(ViewIds.webview).webViewClient = DetailWebViewClient()
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(activity).load(imageURL).into(findViewById<ImageView>(ViewIds.image))
    }
}
