package com.mellevia.ccc.activty

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.adapter.GonglueAdapter
import com.mellevia.ccc.base.BaseActivity
import com.mellevia.ccc.data.ContentRepository
import com.mellevia.ccc.decoration.SpaceItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.internals.AnkoInternals

class GonglueListActivity : BaseActivity() {

    /**
     * Assigned in initContent before the click listener is registered, and read by that listener
     * to look up the tapped item.
     */
    private lateinit var adapter: GonglueAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_gonglue_list
    }

    override fun initContent() {
        // This value is null when the extra is absent, and it is passed unchanged to both the top
        // bar and the repository query.
        val title = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(title)
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        adapter = GonglueAdapter()
        // A grid with a span count of 1 lays items out as a single vertical column.
        findViewById<RecyclerView>(ViewIds.list).layoutManager = GridLayoutManager(activity, 1)
        findViewById<RecyclerView>(ViewIds.list).addItemDecoration(
            SpaceItemDecoration(
                1, QMUIDisplayHelper.dp2px(
                    activity,
                    14
                ), QMUIDisplayHelper.dp2px(activity, 14)
            )
        )
        // No "isZixun" extra is sent, so the detail screen falls back to false and loads a guide;
        // it reads "sysId" with getLongExtra, so a value that is not a Long arrives there as 0.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            AnkoInternals.internalStartActivity(
                this@GonglueListActivity, ZhishiDetailActivity::class.java, arrayOf(
                    "title" to item.title,
                    "sysId" to item.sysId
                )
            )
        }
        findViewById<RecyclerView>(ViewIds.list).adapter = adapter
        // The query runs synchronously on the calling thread, and setList then fills the adapter
        // that is already attached.
        val data = ContentRepository.findGonglueList(title)
        adapter.setList(data)
    }
}
