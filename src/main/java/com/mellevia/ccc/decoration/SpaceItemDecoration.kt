/*
 * Gives each grid cell left and right insets so that every gap between columns is columnSpacing
 * wide and the outer edges get none, and adds rowSpacing above every row but the first.
 */
package com.mellevia.ccc.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing between the cells of a grid of spanCount columns, none at its outer edges. */
class SpaceItemDecoration(private val spanCount: Int, private val rowSpacing: Int, private val columnSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * columnSpacing / spanCount
        // With spanCount 3 and columnSpacing 30, the columns get (left, right) of (0, 20), (10,
        // 10) and (20, 0): each cell gives up 20, and neighbours add up to 30.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        // Positions 0 until spanCount form the first row.
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
