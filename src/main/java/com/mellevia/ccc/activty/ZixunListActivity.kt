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

class ZixunListActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_zixun_list
    }

    private lateinit var adapter: ZixunAdapter
    override fun initContent() {

        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // One value serves as both the top bar title and the repository key, and it is null if the
        // extra is missing.
        val type = intent.getStringExtra("type")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(type)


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

        findViewById<RecyclerView>(ViewIds.list).adapter = adapter
        // The tapped item's sysId becomes the child screen's "parentid" as a String, for example 7
        // becomes "7", and its title becomes that screen's top bar text.
        adapter.setOnItemClickListener { _, _, position ->

            val item = adapter.getItem(position)
            AnkoInternals.internalStartActivity(
                this@ZixunListActivity, ZixunDetailListActivity::class.java, arrayOf(
                    "title" to item.title,
                    "parentid" to item.sysId.toString()
                )
            )
        }
        // The query runs synchronously here, and setList fills the adapter, which is already
        // attached.
        val data = ContentRepository.findZixunListByType(type)
        adapter.setList(data)
    }
}
