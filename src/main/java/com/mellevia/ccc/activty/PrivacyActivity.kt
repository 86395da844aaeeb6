/*
 * Chooses the title and text of one of two documents by the intent's type and shows them in the
 * shared text layout; start is the way in.
 */
package com.mellevia.ccc.activty

import android.content.Context
import android.widget.TextView
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

/** Shows the privacy policy ("type" 0) or the user agreement (1). */
class PrivacyActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_text
    }

    override fun initContent() {
        // Without the extra, type is 0 and the privacy policy shows; any value other than 0 or 1
        // throws ArrayIndexOutOfBoundsException at the lookups.
        val type = intent.getIntExtra("type", 0)
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(arrayOf("隐私政策", "用户协议")[type])
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // The indexes line up with the titles above: 0 is the policy and 1 is the agreement.
        findViewById<TextView>(ViewIds.text).setText(arrayOf(R.string.privacy_policy, R.string.user_agreement)[type])
    }

    companion object {
        fun start(context: Context, type: Int) {
            // Anko puts the pair into the intent's extras.
            context.startActivity<PrivacyActivity>("type" to type)
        }
    }
}
