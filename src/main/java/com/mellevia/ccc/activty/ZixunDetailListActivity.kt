package com.mellevia.ccc.activty

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.adapter.ZixunAdapter
import com.mellevia.ccc.base.BaseActivity
import com.mellevia.ccc.data.ContentRepository
import com.mellevia.ccc.decoration.SpaceItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.internals.AnkoInternals

class ZixunDetailListActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_zixun_list
    }

    /**
     * Assigned in initContent before the click listener is registered, and read by that listener
     * to look up the tapped item.
     */
    private lateinit var adapter: ZixunAdapter
    override fun initContent() {
        // Used only as the top bar text; the query uses "parentid" instead.
        val title = intent.getStringExtra("title")

        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(title)

        adapter = ZixunAdapter()

        findViewById<RecyclerView>(ViewIds.list).layoutManager = GridLayoutManager(activity, 1)
        findViewById<RecyclerView>(ViewIds.list).addItemDecoration(
            SpaceItemDecoration(
                1, QMUIDisplayHelper.dp2px(
                    activity,
                    14
                ), QMUIDisplayHelper.dp2px(activity, 14)
            )
        )

        // The adapter is attached while still empty, and setList below supplies the items.
        findViewById<RecyclerView>(ViewIds.list).adapter = adapter

        // Sending "isZixun" true routes the detail screen to findZixun; "sysId" must be a Long,
        // because the detail screen reads it with getLongExtra.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            AnkoInternals.internalStartActivity(
                this@ZixunDetailListActivity, ZhishiDetailActivity::class.java, arrayOf(
                    "title" to item.title,
                    "sysId" to item.sysId,
                    "isZixun" to true
                )
            )
        }


        // Null when the extra is absent; the String is passed to the repository without
        // conversion.
        val parentId = intent.getStringExtra("parentid")
        val data = ContentRepository.findZixunListByParent(parentId)
        adapter.setList(data)
    }
}
