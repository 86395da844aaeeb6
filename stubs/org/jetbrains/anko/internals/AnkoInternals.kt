// Stands in for Anko (not served by any registry): the one call that the app makes.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent

object AnkoInternals {
    /** Starts [activity] with each pair as an extra of its own type. */
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            // Unlike Anko, which also takes Float, Double, Parcelable and Serializable, only these
            // four types pass.
            when (value) {
                null -> intent.putExtra(key, null as String?)
                is String -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Extra $key of type ${value.javaClass.name} isn't supported")
            }
        }
        ctx.startActivity(intent)
    }
}
