package com.mellevia.ccc.activty

import com.mellevia.ccc.R
import com.mellevia.ccc.base.BaseActivity
import com.mellevia.ccc.view.PrivacyDialog
import org.jetbrains.anko.internals.AnkoInternals

class StartActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun initContent() {
        // When no dialog is shown, continue straight to the launcher
        if (!PrivacyDialog.showIfNeeded(
                this,
                object : PrivacyDialog.PrivacyDialogListener {
                    // Finishing after the launch removes this screen, so pressing back from the
                    // launcher does not return here.
                    override fun onAgree() {
                        AnkoInternals.internalStartActivity(
                            this@StartActivity,
                            LauncherActivity::class.java,
                            arrayOf()
                        )
                        finish()
                    }

                    // Closes without opening the launcher, so disagreeing ends the flow here.
                    override fun onDisagree() {
                        finish()
                    }

                })
        ) {
            AnkoInternals.internalStartActivity(this, LauncherActivity::class.java, arrayOf())
            finish()
        }

    }
}
