package lib.ui.util.display

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object DisplayHelper {
    fun dpToPx(context: Context?, dp: Int): Int = QMUIDisplayHelper.dp2px(context, dp)

    fun spToPx(context: Context?, sp: Int): Int = QMUIDisplayHelper.sp2px(context, sp)
}
