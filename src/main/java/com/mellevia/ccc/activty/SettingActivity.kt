package com.mellevia.ccc.activty

import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.base.BaseActivity
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.internals.AnkoInternals

class SettingActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_me_ui
    }

    override fun initContent() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // A fixed title, not one read from the intent.
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("我的")
        findViewById<QMUIAlphaImageButton>(ViewIds.aboutButton).setOnClickListener {
            AnkoInternals.internalStartActivity(this@SettingActivity, AboutActivity::class.java, arrayOf())
        }

        findViewById<QMUIAlphaImageButton>(ViewIds.feedbackButton).setOnClickListener {
            AnkoInternals.internalStartActivity(this@SettingActivity, FeedbackActivity::class.java, arrayOf())
        }

        findViewById<QMUIAlphaImageButton>(ViewIds.privacyPolicyButton).setOnClickListener {
            // The two document buttons differ only in the number they pass: 0 from the privacy
            // policy button and 1 from the user agreement button.
            PrivacyActivity.start(activity, 0)
        }

        findViewById<QMUIAlphaImageButton>(ViewIds.userAgreementButton).setOnClickListener {
            PrivacyActivity.start(activity, 1)
        }

    }
}
