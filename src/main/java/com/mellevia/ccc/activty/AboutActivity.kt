/*
 * Shows the app's name and its installed version name in the shared text layout, under a top bar
 * whose back button closes the screen.
 */
package com.mellevia.ccc.activty

import android.widget.TextView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/** The app's name and version. */
class AboutActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_text
    }

    override fun initContent() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("关于我们")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // Reads the package info of the app's own package; SettingsTest expects the shown text to
        // contain 1.0.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(ViewIds.text).text = "${getString(R.string.app_name)}\n版本 $versionName"
    }
}
