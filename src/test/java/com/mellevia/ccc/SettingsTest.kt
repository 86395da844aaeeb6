/*
 * Walks the settings screens from the main page: it opens settings, then About, the two documents
 * and Feedback. It also checks that the top bar's back button closes each screen that has one.
 */
package com.mellevia.ccc

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mellevia.ccc.activty.AboutActivity
import com.mellevia.ccc.activty.FeedbackActivity
import com.mellevia.ccc.activty.GonglueListActivity
import com.mellevia.ccc.activty.PrivacyActivity
import com.mellevia.ccc.activty.SettingActivity
import com.mellevia.ccc.activty.SimplePlayer
import com.mellevia.ccc.activty.ZhishiDetailActivity
import com.mellevia.ccc.activty.ZixunDetailListActivity
import com.mellevia.ccc.activty.ZixunListActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun headButtonOpensSettingsAndEachOfItsScreens() {
        // The page of tab 3 carries the button that opens settings.
        val (main, page) = main(3)
        page.findViewById<View>(R.id.qmui_dialog_edit_right_icon).performClick()
        val settings = follow(main)
        assertTrue(settings is SettingActivity)

        settings.findViewById<View>(ViewIds.aboutButton).performClick()
        // The About text holds the version name, which is expected to contain 1.0.
        assertTrue(follow(settings).findViewById<TextView>(ViewIds.text).text.contains("1.0"))
        // Each button must open a screen with its own title and the matching string resource as
        // text.
        for ((button, title) in listOf(ViewIds.privacyPolicyButton to "隐私政策", ViewIds.userAgreementButton to "用户协议")) {
            settings.findViewById<View>(button).performClick()
            val document = follow(settings)
            assertEquals(title, document.findViewById<QMUITopBarLayout>(ViewIds.topBar).topBar.title)
            val text = settings.getString(if (title == "隐私政策") R.string.privacy_policy else R.string.user_agreement)
            assertEquals(text, document.findViewById<TextView>(ViewIds.text).text)
        }

        settings.findViewById<View>(ViewIds.feedbackButton).performClick()
        val feedback = follow(settings)
        // storageFolder waits for the folder that the write into feedback.txt needs.
        val file = File(storageFolder(), "feedback.txt")
        feedback.findViewById<View>(ViewIds.submitButton).performClick()
        // An empty submit must show the prompt toast, write nothing and keep the screen open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists() || feedback.isFinishing)
        feedback.findViewById<EditText>(ViewIds.feedbackText).setText("希望多些攻略")
        feedback.findViewById<View>(ViewIds.submitButton).performClick()
        // The file must hold exactly one entry, with its trailing newline.
        assertEquals("希望多些攻略\n", file.readText())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun everyTopBarBackButtonClosesItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Each intent carries only the extras its screen reads at start; PrivacyActivity falls
        // back to type 0 and SimplePlayer to no title.
        listOf(
            Intent(app, GonglueListActivity::class.java).putExtra("title", "原神"),
            Intent(app, ZhishiDetailActivity::class.java).putExtra("sysId", 1L),
            Intent(app, ZixunListActivity::class.java).putExtra("type", "动作"),
            Intent(app, ZixunDetailListActivity::class.java).putExtra("parentid", "106"),
            Intent(app, SimplePlayer::class.java).putExtra("rawId", R.raw.v1),
            Intent(app, SettingActivity::class.java),
            Intent(app, AboutActivity::class.java),
            Intent(app, FeedbackActivity::class.java),
            Intent(app, PrivacyActivity::class.java)
        ).forEach {
            val screen = start(it)
            // addLeftBackImageButton gives the back button this QMUI id.
            screen.findViewById<View>(R.id.qmui_topbar_item_left_back).performClick()
            // The class name is the failure message, so the failing screen is named.
            assertTrue(it.component!!.className, screen.isFinishing)
        }
    }
}
