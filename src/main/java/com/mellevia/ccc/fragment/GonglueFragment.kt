/*
 * Builds a guide screen with a top bar, a horizontal strip and a three-column grid, both filled
 * from hardcoded entities, plus a single featured entry. Every tap, whether on a strip item, a
 * grid item or the featured entry, opens GonglueListActivity with a "title" extra, so only the
 * title string differs between them. initView wires both adapters first and then calls
 * loadGuideData, which fills them.
 */
package com.mellevia.ccc.fragment

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.activty.GonglueListActivity
import com.mellevia.ccc.activty.SettingActivity
import com.mellevia.ccc.adapter.GameGridAdapter
import com.mellevia.ccc.adapter.GonglueAdapter2
import com.mellevia.ccc.base.BaseFragment
import com.mellevia.ccc.decoration.SpaceItemDecoration
import com.mellevia.ccc.entity.GonglueEntity
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

class GonglueFragment : BaseFragment() {
    /**
     * Backs the horizontal strip; lateinit, so it can only be used once initView has assigned it.
     */
    private lateinit var hotAdapter: GonglueAdapter2
    /**
     * Backs the three-column grid, under the same lateinit rule as hotAdapter.
     */
    private lateinit var gridAdapter: GameGridAdapter
    override fun getLayoutId(): Int = R.layout.fragment_home_ui

    override fun initView() {
        super.initView()
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // only after the layout is inflated. The left button reuses a library-provided id rather
        // than an app id.
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftTextButton("最新攻略", R.id.qmui_topbar_item_left_back)
        // addRightImageButton returns the button itself, so the listener attaches to it directly
        // and opens the settings screen.
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).addRightImageButton(R.mipmap.ic_head, R.id.qmui_dialog_edit_right_icon).setOnClickListener {
            requireActivity().startActivity<SettingActivity>()
        }
        hotAdapter = GonglueAdapter2()
        // A horizontal, non-reversed layout lays the strip entries out in one row that scrolls
        // sideways.
        requireView().findViewById<RecyclerView>(ViewIds.list1).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.list1).adapter = hotAdapter
        // position is the tapped adapter position, so getItem returns the entity shown there, and
        // its content becomes the "title" extra for the list screen.
        hotAdapter.setOnItemClickListener { _, _, position ->
            val item = hotAdapter.getItem(position)
            requireActivity().startActivity<GonglueListActivity>(
                "title" to item.content
            )
        }
        gridAdapter = GameGridAdapter()
        // Three columns, so the six grid entities fill two full rows.
        requireView().findViewById<RecyclerView>(ViewIds.list2).layoutManager = GridLayoutManager(activity, 3)
        // The first argument matches the span count of 3. Both spacings are 14dp converted to
        // pixels for the current screen, for example 28 px at density 2.0.
        requireView().findViewById<RecyclerView>(ViewIds.list2).addItemDecoration(SpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)))
        requireView().findViewById<RecyclerView>(ViewIds.list2).adapter = gridAdapter
        // Same navigation as the strip: the tapped grid entity supplies the title.
        gridAdapter.setOnItemClickListener { _, _, position ->
            val item = gridAdapter.getItem(position)
            requireActivity().startActivity<GonglueListActivity>(
                "title" to item.content
            )
        }

        // The featured entry is not backed by an adapter, so it always sends the same fixed title
        // string.
        requireView().findViewById<LinearLayout>(ViewIds.featuredEntry).setOnClickListener {
            requireActivity().startActivity<GonglueListActivity>(
                "title" to "使命召唤"
            )
        }

        // Must stay after both adapter assignments, because loadGuideData calls setList on them,
        // and reading an unassigned lateinit property throws UninitializedPropertyAccessException.
        loadGuideData()
    }

    /**
     * Builds two hardcoded lists and hands them to the adapters: three entities for the strip and
     * six for the grid. Each entity takes two strings, a null third argument and an image URL.
     */
    private fun loadGuideData() {
        //热门
        val list = ArrayList<GonglueEntity>()
        list.add(
            GonglueEntity(
                "原神攻略",
                "原神",
                null,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202103%2F14%2F20210314193448_e806e.thumb.400_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628431976&t=47493107de6d8d9777c2417b31e01f93"
            )
        )
        list.add(
            GonglueEntity(
                "光遇攻略",
                "光遇",
                null,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202007%2F14%2F20200714095754_xskkd.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628432084&t=5113e8874f08fccea86f01aa81e38d76"
            )
        )
        list.add(
            GonglueEntity(
                "王者荣耀攻略",
                "王者荣耀",
                null,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fn.sinaimg.cn%2Ffront%2F328%2Fw1280h648%2F20181125%2FBweB-hmhswip0359233.jpg&refer=http%3A%2F%2Fn.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628432109&t=5c74e25f43ed1fb58b56756d20bd22a1"
            )
        )

        // Each call builds a fresh list before handing it over, so the strip contents never
        // accumulate across calls.
        hotAdapter.setList(list)

        // A second, separate list for the grid; it shares no entities with the strip list.
        val list2 = ArrayList<GonglueEntity>()
        list2.add(
            GonglueEntity(
                "和平精英攻略",
                "和平精英",
                null,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimglf4.nosdn0.126.net%2Fimg%2FM0VBOWp1RHZXaUl4WUs4enBEK2ZpTkpFQ0ZNYUtyaWlSakcyRzdWcERXNlZ5VGdKamw5ajBBPT0.jpg%3FimageView%26thumbnail%3D500x0%26quality%3D96%26stripmeta%3D0%26type%3Djpg&refer=http%3A%2F%2Fimglf4.nosdn0.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628479431&t=f2fc12a1dfaaeec80068693079638fd9",

                )
        )
        list2.add(
            GonglueEntity(
                "天涯明月刀攻略",
                "天涯明月刀",
                null,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fhbimg.huabanimg.com%2F751dd6a773e91fa8d53dcdd9e7093767747de549ae99d-bllCeb_fw658&refer=http%3A%2F%2Fhbimg.huabanimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628479443&t=c96b97e7c9423884dba4bed3a0a3e570"
            )
        )
        list2.add(
            GonglueEntity(
                "我的世界攻略",
                "我的世界",
                null,
                "https://pics5.baidu.com/feed/2934349b033b5bb50b4b9ab64ca95e3fb700bc5f.jpeg?token=d6b3ac959816965bd27a1e330e9f47c5"
            )
        )
        list2.add(
            GonglueEntity(
                "摩尔庄园攻略",
                "摩尔庄园",
                null,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi01-49i.16846.top%2F2021%2F0601%2Fc0a27cdd12a20489a47c3ee0481bfd90.jpg&refer=http%3A%2F%2Fi01-49i.16846.top&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628479472&t=89a092838acadd5fe96db8c2a17f55df"
            )
        )
        list2.add(
            GonglueEntity(
                "梦幻西游攻略",
                "梦幻西游",
                null,
                "https://pics1.baidu.com/feed/ac345982b2b7d0a2e4c898f63286900f4a369acd.jpeg?token=49f1500dc35d2fc6135a5c1391d4ea82"
            )
        )
        list2.add(
            GonglueEntity(
                "阴阳师攻略",
                "阴阳师",
                null,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi0.hdslb.com%2Fbfs%2Farticle%2Fe67220a40fd260f371ac3b58994603cbbb474aa1.png&refer=http%3A%2F%2Fi0.hdslb.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628479514&t=936fa22026ef3f6637812c19b1adbf0f"
            )
        )

        // The grid receives all six entities in one call, only after every one has been added.
        gridAdapter.setList(list2)
    }
}
