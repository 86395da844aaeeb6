/*
 * Shows news entries for one fixed category in a single-column grid, plus five tabs that each open
 * ZixunListActivity for a different category string. Tapping an entry opens
 * ZixunDetailListActivity with the entry's title and its sysId as the parent id.
 */
package com.mellevia.ccc.fragment

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.activty.SettingActivity
import com.mellevia.ccc.activty.ZixunDetailListActivity
import com.mellevia.ccc.activty.ZixunListActivity
import com.mellevia.ccc.adapter.ZixunAdapter
import com.mellevia.ccc.base.BaseFragment
import com.mellevia.ccc.decoration.SpaceItemDecoration
import com.mellevia.ccc.data.ContentRepository
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

class ZixunFragment : BaseFragment() {
    private lateinit var adapter: ZixunAdapter
    override fun getLayoutId(): Int = R.layout.fragment_tab2

    override fun initView() {
        super.initView()
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftTextButton("游戏资讯", R.id.qmui_topbar_item_left_back)
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).addRightImageButton(R.mipmap.ic_head, R.id.qmui_dialog_edit_right_icon).setOnClickListener {
            requireActivity().startActivity<SettingActivity>()
        }
        adapter = ZixunAdapter()
        // A span count of 1 makes the grid behave as a vertical list while still using the same
        // SpaceItemDecoration as the other tabs.
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager = GridLayoutManager(activity, 1)
        requireView().findViewById<RecyclerView>(ViewIds.list).addItemDecoration(SpaceItemDecoration(1, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)))
        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // sysId is converted to a String, so the detail screen must read parentid as a string
            // extra, not a number.
            requireActivity().startActivity<ZixunDetailListActivity>("title" to item.title, "parentid" to item.sysId.toString())
        }

        // This adapter is filled once here with a fixed category. The tabs below open new screens
        // rather than refilling this adapter.
        adapter.setList(ContentRepository.findZixunListByType("第一人称射击"))

        // Each tab sends a different category string under the same "type" key.
        requireView().findViewById<TextView>(ViewIds.thirdPersonShooterTab).setOnClickListener { requireActivity().startActivity<ZixunListActivity>("type" to "第三人称射击") }

        requireView().findViewById<TextView>(ViewIds.rolePlayingTab).setOnClickListener { requireActivity().startActivity<ZixunListActivity>("type" to "角色扮演") }

        requireView().findViewById<TextView>(ViewIds.actionTab).setOnClickListener { requireActivity().startActivity<ZixunListActivity>("type" to "动作") }

        requireView().findViewById<TextView>(ViewIds.actionRolePlayingTab).setOnClickListener { requireActivity().startActivity<ZixunListActivity>("type" to "动作角色扮演") }

        requireView().findViewById<TextView>(ViewIds.adventureTab).setOnClickListener { requireActivity().startActivity<ZixunListActivity>("type" to "冒险") }
    }
}
