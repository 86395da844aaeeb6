/*
 * Fixes one order at creation for every screen: set the layout from getLayoutId, then run
 * initContent, which can then find views.
 */
package com.mellevia.ccc.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Names the activity inside anonymous objects, where this refers to the object.
     */
    val activity: BaseActivity
        get() = this

    abstract fun getLayoutId(): Int

    abstract fun initContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initContent()
    }
}
