/*
 * Saves typed feedback to a local file. An empty entry gets a prompt toast and the screen stays
 * open; any other entry is appended to the file, a thank-you toast shows and the screen closes.
 */
package com.mellevia.ccc.activty

import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.mellevia.ccc.App
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import java.io.File

/** Keeps each feedback as a line of feedback.txt in the app's storage folder; there is no server. */
class FeedbackActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initContent() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("意见反馈")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<Button>(ViewIds.submitButton).setOnClickListener {
            val text = findViewById<EditText>(ViewIds.feedbackText).text.toString()
            // Only zero-length text is refused; text made only of spaces is stored.
            if (text.isEmpty()) {
                Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            } else {
                // appendText creates feedback.txt when it is absent, but the folder must already
                // exist; each entry ends in a newline, so an entry that holds its own newlines
                // spans several lines.
                File(App.getContext().getCachePath(), "feedback.txt").appendText(text + "\n")
                Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show()
                // finish runs only after the write has returned.
                finish()
            }
        }
    }
}
