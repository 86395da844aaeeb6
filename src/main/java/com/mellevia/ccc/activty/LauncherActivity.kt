/*
 * Opens MainActivity and closes itself at once, so pressing back on the main screen does not
 * return here.
 */
package com.mellevia.ccc.activty

import com.mellevia.ccc.MainActivity
import com.mellevia.ccc.R
import com.mellevia.ccc.base.BaseActivity
import org.jetbrains.anko.startActivity

/** Opens the main screen once consent is given. */
class LauncherActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun initContent() {
        startActivity<MainActivity>()
        finish()
    }
}
