/*
 * Plays the raw video resource whose id comes in the intent, under a top bar that shows the passed
 * title; start builds that intent.
 */
package com.mellevia.ccc.activty

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

/** Plays one bundled video, with playback controls, from the start. */
class SimplePlayer : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_player
    }

    override fun initContent() {
        // With no title extra, the bar gets null.
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(intent.getStringExtra("title"))
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        val videoView = findViewById<VideoView>(ViewIds.videoView)
        // Attaches the standard play, pause and seek controls.
        videoView.setMediaController(MediaController(this))
        videoView.setVideoURI(Uri.parse("android.resource://$packageName/${intent.getIntExtra("rawId", 0)}"))
        // VideoView holds the start request until the media is prepared.
        videoView.start()
    }

    companion object {
        fun start(context: Context, title: String, rawId: Int) {
            context.startActivity<SimplePlayer>("title" to title, "rawId" to rawId)
        }
    }
}
