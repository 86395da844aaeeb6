/*
 * Test helpers that start activities through Robolectric, follow the intents those activities
 * fire, switch main tabs and tap list rows. They run the main looper after each step, so posted
 * work is done before the next check.
 */
package com.mellevia.ccc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Helpers that drive the app's screens as a person would.

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * setup drives the activity through create, start and resume; the class comes from the intent's
 * component, so the intent must name one.
 */
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        .also { idle() }

/** Starts the activity that [from] asked for, as Android would. */
fun follow(from: Activity): Activity {
    // Runs queued tasks first so that a startActivity they post is recorded; nextStartedActivity
    // takes that intent, and if there is none, start throws.
    idle()
    return start(shadowOf(from).nextStartedActivity)
}

/** Selects [tab] on the main screen and gives that tab's page. */
fun page(main: Activity, tab: Int): View {
    main.findViewById<QMUITabSegment>(ViewIds.tabSegment).selectTab(tab)
    idle()
    val pager = main.findViewById<ViewPager>(ViewIds.viewPager)
    // requireView throws if the selected fragment's view does not exist yet.
    return (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).requireView()
}

/** The main screen with [tab] selected, and that tab's page. */
fun main(tab: Int): Pair<Activity, View> =
    start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).let { it to page(it, tab) }

fun click(list: RecyclerView, position: Int) {
    // Scrolls first so the row is laid out; otherwise findViewHolderForAdapterPosition gives null
    // and !! throws.
    list.scrollToPosition(position)
    idle()
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * Every row must be laid out at once, or !! throws.
 */
fun titles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
    list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(ViewIds.title).text.toString()
}

/** The app's storage folder, once MainActivity's thread has had a moment to create it. */
fun storageFolder(): File {
    val folder = File(App.getContext().getCachePath())
    // Polls up to 100 times at 10 ms each, about one second, and returns the folder whether or not
    // it exists by then.
    repeat(100) { if (!folder.isDirectory) Thread.sleep(10) }
    return folder
}
