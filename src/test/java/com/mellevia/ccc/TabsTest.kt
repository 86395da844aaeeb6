/*
 * Drives each main tab from its page down to its deepest screen. Guides go from the featured entry
 * and the game grid to a guide's HTML. News goes from a type button through an entry's children to
 * a child's HTML. The videos tab opens a tapped video's player, and the wallpapers tab opens the
 * viewer.
 */
package com.mellevia.ccc

import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mellevia.ccc.activty.GonglueListActivity
import com.mellevia.ccc.activty.ImgDetailActivity
import com.mellevia.ccc.activty.SimplePlayer
import com.mellevia.ccc.activty.ZhishiDetailActivity
import com.mellevia.ccc.activty.ZixunDetailListActivity
import com.mellevia.ccc.activty.ZixunListActivity
import com.mellevia.ccc.data.ContentRepository
import com.mellevia.ccc.view.ProgressWebView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    /**
     * Returns the HTML last passed to loadDataWithBaseURL on the detail screen's web view, read
     * through Robolectric's shadow.
     */
    private fun html(detail: android.app.Activity) =
        shadowOf(detail.findViewById<ProgressWebView>(ViewIds.webview)).lastLoadDataWithBaseURL.data

    @Test
    fun guidesTabOpensAGamesGuidesAndAGuide() {
        val (main, page) = main(0)
        // The list1 row of the guides page shows three items.
        assertEquals(3, page.findViewById<RecyclerView>(ViewIds.list1).adapter!!.itemCount)
        page.findViewById<View>(ViewIds.featuredEntry).performClick()
        // The featured entry's intent carries the game title; the test reads the intent without
        // following it.
        assertEquals("使命召唤", shadowOf(main).nextStartedActivity.getStringExtra("title"))

        val grid = page.findViewById<RecyclerView>(ViewIds.list2)
        // The grid shows six games; position 2, tapped below, opens a game whose guide list holds
        // one guide.
        assertEquals(6, grid.adapter!!.itemCount)
        click(grid, 2)
        val guides = follow(main)
        assertTrue(guides is GonglueListActivity)
        assertEquals("我的世界", guides.intent.getStringExtra("title"))
        val list = guides.findViewById<RecyclerView>(ViewIds.list)
        assertEquals(listOf("我的世界生存第一夜"), titles(list))
        click(list, 0)
        val detail = follow(guides)
        assertTrue(detail is ZhishiDetailActivity)
        // The guide's HTML holds text from the bundled content.
        assertTrue(html(detail).contains("天黑前砍树做工具"))
    }

    @Test
    fun newsTabOpensATypeAnEntrysChildrenAndAChild() {
        val (main, page) = main(1)
        // The news page's own list shows one first-level entry.
        assertEquals(listOf("射击新作公布实机演示"), titles(page.findViewById(ViewIds.list)))
        page.findViewById<View>(ViewIds.adventureTab).performClick()
        val type = follow(main)
        assertTrue(type is ZixunListActivity)
        // The type is passed as the extra "type".
        assertEquals("冒险", type.intent.getStringExtra("type"))
        val entries = type.findViewById<RecyclerView>(ViewIds.list)
        assertEquals(listOf("冒险解谜新作发售"), titles(entries))
        click(entries, 0)
        val children = follow(type)
        assertTrue(children is ZixunDetailListActivity)
        val list = children.findViewById<RecyclerView>(ViewIds.list)
        // The entry's children list, found by parent id, holds one child.
        assertEquals(listOf("第一章谜题提示"), titles(list))
        click(list, 0)
        assertTrue(html(follow(children)).contains("符号顺序"))
    }

    @Test
    fun videosTabPlaysTheTappedVideo() {
        val (main, page) = main(2)
        val list = page.findViewById<RecyclerView>(ViewIds.list)
        // There are twenty videos; tapping the last one, position 19, must play R.raw.v20, so
        // positions map in order to v1 through v20.
        assertEquals(20, list.adapter!!.itemCount)
        click(list, 19)
        val player = follow(main)
        assertTrue(player is SimplePlayer)
        assertEquals("使命召唤：QXR无解配件！版本之子！", player.findViewById<QMUITopBarLayout>(ViewIds.topBar).topBar.title)
        val video = shadowOf(player.findViewById<VideoView>(ViewIds.videoView))
        assertEquals("android.resource://com.mellevia.ccc/${R.raw.v20}", video.videoURIString)
        // start must have been called on the VideoView.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    @Test
    fun wallpapersTabOpensTheViewerAtTheTappedImage() {
        // Coming back to the tab builds its page again, with the same images
        val main = main(3).first
        page(main, 0)
        // page reads the fragment's current view, so this list is the one built on the return to
        // the tab.
        val list = page(main, 3).findViewById<RecyclerView>(ViewIds.list)
        val wallpapers = ContentRepository.getWallpaperList()
        assertEquals(4, wallpapers.size)
        assertEquals(wallpapers.size, list.adapter!!.itemCount)
        click(list, 1)
        val viewer = follow(main)
        assertTrue(viewer is ImgDetailActivity)
        val pager = viewer.findViewById<ViewPager>(ViewIds.viewPager)
        // The viewer opens at the tapped position, 1, and its pages are the whole wallpaper list.
        assertEquals(1, pager.currentItem)
        assertEquals(wallpapers.size, pager.adapter!!.count)
        assertEquals(wallpapers, viewer.intent.getStringArrayListExtra("items"))
    }
}
