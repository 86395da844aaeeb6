/*
 * Fills a ViewPager with one ImageView per image string passed in the intent, each loaded by
 * Glide, and turns to the page at the passed position; start builds that intent.
 */
package com.mellevia.ccc.activty

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds
import com.mellevia.ccc.base.BaseActivity

/** Shows the "items" images large, one a page, opening at "position". */
class ImgDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_img_detail
    }

    override fun initContent() {
        // An absent extra gives zero pages rather than a crash.
        val items = intent.getStringArrayListExtra("items").orEmpty()
        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = items.size

            // instantiateItem returns the ImageView itself as the page key, so a view matches only
            // its own key.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                // The view must be in the container before it is returned, because ViewPager does
                // not add it.
                container.addView(imageView)
                // Glide.with(activity) ties the load to this activity's lifecycle.
                Glide.with(activity).load(items[position]).into(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // Removes the view that instantiateItem added for this page.
                container.removeView(item as View)
            }
        }
        // Set after the adapter so that the pages exist; ViewPager clamps an out-of-range position
        // into 0 until count.
        viewPager.currentItem = intent.getIntExtra("position", 0)
    }

    companion object {
        fun start(context: Context, position: Int, items: ArrayList<String>) {
            context.startActivity(
                Intent(context, ImgDetailActivity::class.java)
                    .putExtra("position", position)
                    .putStringArrayListExtra("items", items)
            )
        }
    }
}
