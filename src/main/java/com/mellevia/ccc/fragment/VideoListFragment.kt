/*
 * Shows a two-column grid of videos bundled as raw resources and opens the player for the tapped
 * one. initView sets up the top bar, the grid and its spacing, and the click handler, then
 * attaches the adapter and fills it with a fixed list of titles and resource ids.
 */
package com.mellevia.ccc.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.activty.SettingActivity
import com.mellevia.ccc.activty.SimplePlayer
import com.mellevia.ccc.adapter.VideoAdapter
import com.mellevia.ccc.base.BaseFragment
import com.mellevia.ccc.decoration.SpaceItemDecoration
import com.mellevia.ccc.entity.VideoEntity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.support.v4.startActivity

class VideoListFragment : BaseFragment() {

    /**
     * Assigned in initView before the click listener and setList use it, so reading it before
     * initView runs throws.
     */
    private lateinit var adapter: VideoAdapter

    override fun initView() {
        super.initView()
        // requireView throws if the fragment has no view yet, so this depends on initView running
        // after the layout is inflated.
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).apply {
            addLeftTextButton("视频集锦", R.id.qmui_topbar_item_left_back);
            addRightImageButton(R.mipmap.ic_head, R.id.qmui_dialog_edit_right_icon).setOnClickListener {
                startActivity<SettingActivity>()
            }
        }
        adapter = VideoAdapter()
        val mLayoutManager = GridLayoutManager(activity, 2)
        // The first argument, 2, matches the grid's two columns; 14 dp is converted to pixels for
        // both spacing values, so spacing looks the same across screen densities.
        val decoration = SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14))
        val list = requireView().findViewById<RecyclerView>(ViewIds.list)
        list.layoutManager = mLayoutManager
        list.addItemDecoration(decoration)

        // The position indexes the adapter's current list, so the tapped item's title and raw
        // resource id go to the player.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            SimplePlayer.start(requireContext(), entity.title, entity.rawId)
        }

        list.adapter = adapter
        // The order of these entries is the order shown in the grid, filled row by row.
        val videoList = ArrayList<VideoEntity>()
        videoList.add(VideoEntity("【WOTB】测试中的查涤纶风暴，对面视角", R.raw.v1))
        videoList.add(VideoEntity("王者荣耀-澜的旋转陀螺", R.raw.v2))
        videoList.add(VideoEntity("第3把神圣镰刀，魔灵离我不远了这次附魔过程没有整上来", R.raw.v3))
        videoList.add(VideoEntity("玩游戏只掌握这一点是远远不够的~ ", R.raw.v4))
        videoList.add(VideoEntity("今日王者秀", R.raw.v5))
        videoList.add(VideoEntity("原神～无限划船技巧", R.raw.v6))
        videoList.add(VideoEntity("苏烈狂喜！！！", R.raw.v7))
        videoList.add(VideoEntity("胡桃日记：和胡桃的亲密度又达上限，时间过去真快啊", R.raw.v8))
        videoList.add(VideoEntity("【摩尔庄园】一 个 好 邻 居", R.raw.v9))
        videoList.add(VideoEntity("剑与远征 16-14 过关阵容", R.raw.v10))
        videoList.add(VideoEntity("剑与远征 苍翠之柱447层 通关视频（难度max) 附详细配置", R.raw.v11))
        videoList.add(VideoEntity("妄想山海全星球位置分享", R.raw.v12))
        videoList.add(VideoEntity("【摩尔庄园】带大家看看浆果丛林清晨的第一缕阳光", R.raw.v13))
        videoList.add(VideoEntity("小摩尔制作无人洒水机，这样一来就方便多了！", R.raw.v14))
        videoList.add(VideoEntity("永生之海低配版 鬼使黑茨林打发", R.raw.v15))
        videoList.add(VideoEntity("【原神】新地图海面上的挑战", R.raw.v16))
        videoList.add(VideoEntity("光遇海洋节来啦，他带着礼物来啦！还有白嫖烛火哦", R.raw.v17))
        videoList.add(VideoEntity("球球大作战：200多克的球反杀，史上最精彩翻盘！", R.raw.v18))
        videoList.add(VideoEntity("「阴阳师百闻牌」萌正兔叽", R.raw.v19))
        videoList.add(VideoEntity("使命召唤：QXR无解配件！版本之子！", R.raw.v20))
        adapter.setList(videoList)
    }

    /**
     * initView looks up ViewIds.topBar and ViewIds.list in this layout.
     */
    override fun getLayoutId(): Int = R.layout.fragment_video
}
