/*
 * Shows a two-column grid of wallpaper entries taken from ContentRepository and opens
 * ImgDetailActivity when one is tapped. The items list belongs to the fragment and is refilled on
 * each initView. The same list instance is handed to both the adapter and the detail screen.
 */
package com.mellevia.ccc.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.activty.ImgDetailActivity
import com.mellevia.ccc.activty.SettingActivity
import com.mellevia.ccc.adapter.WallpaperAdapter
import com.mellevia.ccc.base.BaseFragment
import com.mellevia.ccc.decoration.SpaceItemDecoration
import com.mellevia.ccc.data.ContentRepository
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

class WallpaperFragment : BaseFragment() {
    private lateinit var adapter: WallpaperAdapter
    /**
     * A field rather than a local, so the click lambda reads the current contents at tap time.
     */
    private val items = ArrayList<String>()
    override fun getLayoutId(): Int = R.layout.fragment_tab4

    override fun initView() {
        super.initView()
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftTextButton("精美壁纸", R.id.qmui_topbar_item_left_back)
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).addRightImageButton(R.mipmap.ic_head, R.id.qmui_dialog_edit_right_icon).setOnClickListener {
            requireActivity().startActivity<SettingActivity>()
        }
        adapter = WallpaperAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(ViewIds.list).addItemDecoration(SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)))
        // The detail screen gets the full list along with the tapped index; for example, position
        // 3 means the fourth wallpaper.
        adapter.setOnItemClickListener { _, _, position ->
            ImgDetailActivity.start(requireContext(),position,items)
        }

        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter
        // The view is built again each time the tab comes back, and items outlives it
        items.clear()
        // Clearing first keeps a rebuilt view from showing each wallpaper twice.
        items.addAll(ContentRepository.getWallpaperList())
        adapter.setList(items)
    }
}
