/*
 * Checks a stored consent flag. When the flag is unset, it shows a dialog that closes only by
 * agreeing, which stores the flag, or by disagreeing, which stores nothing. The listener then
 * decides what follows.
 */
package com.mellevia.ccc.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

/** Asks for privacy consent until the user has agreed once. */
object PrivacyDialog {

    interface PrivacyDialogListener {
        fun onAgree()
        fun onDisagree()
    }

    /** Shows the dialog and returns true where consent isn't stored yet; else returns false. */
    fun showIfNeeded(activity: Activity, listener: PrivacyDialogListener): Boolean {
        val preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        // Once the user has agreed, the dialog never shows again for this app's data.
        if (preferences.getBoolean("agreed", false)) {
            return false
        }
        // The dialog is not cancelable, so back or a tap outside cannot close it without a choice.
        AlertDialog.Builder(activity)
            .setTitle("隐私政策与用户协议")
            .setMessage("欢迎使用！请您阅读并同意《隐私政策》和《用户协议》后开始使用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                preferences.edit().putBoolean("agreed", true).apply()
                // apply writes to disk later but updates the in-memory value at once, so an
                // immediate next check already sees consent.
                listener.onAgree()
            }
            .setNegativeButton("不同意") { _, _ -> listener.onDisagree() }
            .show()
        // True tells the caller to wait for the listener.
        return true
    }
}
