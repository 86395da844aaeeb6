/*
 * Builds the home screen: a tab bar of four icon-and-text tabs bound to a non-swipeable pager
 * holding four fragments, after starting a background thread that creates the cache directory.
 * initContent calls initTabs before initViewPager, so the tabs built by createTab already exist
 * when the segment is bound to the pager. Tab order and fragment order must match, since the tab
 * at index i selects the page at index i. Nothing waits for the directory thread, so code running
 * right after initContent cannot count on the directory already existing.
 */
package com.mellevia.ccc

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.mellevia.ccc.adapter.MainPagerAdapter
import com.mellevia.ccc.base.BaseActivity
import com.mellevia.ccc.base.BaseFragment
import com.mellevia.ccc.fragment.GonglueFragment
import com.mellevia.ccc.fragment.VideoListFragment
import com.mellevia.ccc.fragment.WallpaperFragment
import com.mellevia.ccc.fragment.ZixunFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import java.io.File

class MainActivity : BaseActivity() {

    // Makes sure the app's storage directory exists
    private object CacheDirCreator : Runnable {
        /**
         * Runs on the worker thread started by initCacheDir; mkdirs also creates any missing
         * parent directories, and the exists check skips the call when the path is already there.
         */
        override fun run() {
            val file = File(App.getContext().getCachePath())
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    /**
     * Both text sizes are 13 sp, so a selected tab differs from an unselected one only by its
     * colour (grey to blue) and by which of the two drawables is shown.
     */
    private fun createTab(title: String, normalRes: Int, selectRes: Int): QMUITab {
        val tabBuilder = findViewById<QMUITabSegment>(ViewIds.tabSegment).tabBuilder()
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD)
        tabBuilder.setSelectedIconScale(1f)
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(activity, 13), QMUIDisplayHelper.sp2px(activity, 13))
        // With dynamic icon colour off, normalRes and selectRes are shown as drawn instead of
        // being tinted with the tab colours.
        tabBuilder.setDynamicChangeIconColor(false)
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, normalRes))
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, selectRes))
        tabBuilder.setText(title)
        tabBuilder.setColor(Color.parseColor("#858585"), Color.parseColor("#2563FF"))
        tabBuilder.setDynamicChangeIconColor(false)
        tabBuilder.skinChangeWithTintColor(false)
        return tabBuilder.build(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    private fun initCacheDir(){
        // A plain thread keeps the file-system call off the main thread; it is started and never
        // joined.
        Thread(CacheDirCreator).start()
    }

    /**
     * List order fixes page indices 0 to 3 and must match the order of the addTab calls in
     * initTabs.
     */
    private fun initViewPager(){
        val fragmentList = mutableListOf<BaseFragment>()
        fragmentList.add(GonglueFragment())
        fragmentList.add(ZixunFragment())
        fragmentList.add(VideoListFragment())
        fragmentList.add(WallpaperFragment())

        val viewPager = findViewById<QMUIViewPager>(ViewIds.viewPager)
        viewPager.adapter = MainPagerAdapter(supportFragmentManager, fragmentList)


        val tabSegment = findViewById<QMUITabSegment>(ViewIds.tabSegment)
        // Passing false keeps the tabs added in initTabs instead of rebuilding them from adapter
        // page titles.
        tabSegment.setupWithViewPager(viewPager, false)
    }

    private fun initTabs(){
        val viewPager = findViewById<QMUIViewPager>(ViewIds.viewPager)
        // With swiping disabled, pages change only when a tab is tapped.
        viewPager.setSwipeable(false)

        val tabSegment = findViewById<QMUITabSegment>(ViewIds.tabSegment)
        val gonglueTab = createTab("最新攻略", R.mipmap.tab1_normal, R.mipmap.tab1_select)
        val zixunTab = createTab("游戏资讯", R.mipmap.tab2_normal, R.mipmap.tab2_select)
        val videoTab = createTab("视频集锦", R.mipmap.tab3_normal, R.mipmap.tab3_select)
        val wallTab = createTab("精美壁纸", R.mipmap.tab4_normal, R.mipmap.tab4_select)
        tabSegment.addTab(gonglueTab)
        tabSegment.addTab(zixunTab)
        tabSegment.addTab(videoTab)
        tabSegment.addTab(wallTab)
        // Called once after all four addTab calls so the segment redraws with the new tabs.
        tabSegment.notifyDataChanged()
    }

    override fun initContent() {

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        initCacheDir()
        initTabs()
        initViewPager()
    }
}
