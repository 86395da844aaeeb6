/*
 * Follows the first launch through the consent dialog to the main screen's four tabs. It then
 * checks that consent is remembered on a second launch. It also checks that disagreeing closes the
 * first screen without going on or storing consent.
 */
package com.mellevia.ccc

import android.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.mellevia.ccc.activty.LauncherActivity
import com.mellevia.ccc.activty.StartActivity
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Starts the app from the manifest's launcher activity, as Android would. */
    private fun launch() = RuntimeEnvironment.getApplication().let { start(it.packageManager.getLaunchIntentForPackage(it.packageName)!!) }

    @Test
    fun consentLeadsThroughTheLauncherToTheFourTabs() {
        // The storage folder must not exist before the first start; MainActivity creates it.
        assertFalse(File(App.getContext().getCachePath()).exists())
        val start = launch()
        assertTrue(start is StartActivity)
        // Taps Agree on the consent dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val launcher = follow(start)
        // Each screen finishes itself after starting the next one, so back does not return to it.
        assertTrue(launcher is LauncherActivity && start.isFinishing)
        val main = follow(launcher)
        assertTrue(main is MainActivity && launcher.isFinishing)
        assertTrue(storageFolder().isDirectory)

        val tabs = main.findViewById<QMUITabSegment>(ViewIds.tabSegment)
        // The tab texts, in order: latest guides, game news, video highlights and wallpapers.
        assertEquals(listOf("最新攻略", "游戏资讯", "视频集锦", "精美壁纸"), (0 until tabs.tabCount).map { tabs.getTab(it).text })
        tabs.selectTab(2)
        idle()
        // Selecting tab 2 must turn the pager to page 2.
        assertEquals(2, main.findViewById<ViewPager>(ViewIds.viewPager).currentItem)

        // Consent is remembered: the next start goes straight on
        ShadowAlertDialog.reset()
        val again = launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // With consent stored, StartActivity goes straight to LauncherActivity.
        assertEquals(LauncherActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeingClosesWithoutTheLauncherAndStoresNothing() {
        val start = launch()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(start.isFinishing)
        // Disagreeing starts no other screen.
        assertNull(shadowOf(start).nextStartedActivity)
        ShadowAlertDialog.reset()
        launch()
        // Nothing was stored, so the dialog shows again.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
