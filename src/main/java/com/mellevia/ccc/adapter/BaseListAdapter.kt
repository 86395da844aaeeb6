/*
 * Holds a private copy of a list and inflates the shared card layout for each row. On bind, it
 * fills the row's title and image through the two functions given to the constructor. A click
 * passes the adapter, the view and the current position to the one listener that was set.
 */
package com.mellevia.ccc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mellevia.ccc.R
import com.mellevia.ccc.ViewIds

/** The lists' shared base: each item shows the image (through Glide) and the title that it gives. */
open class BaseListAdapter<T>(private val image: (T) -> Any?, private val title: (T) -> String?) :
    RecyclerView.Adapter<BaseListAdapter.Holder>() {

    /**
     * Holds no view fields; onBindViewHolder finds the title and the image by id on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val items = ArrayList<T>()
    private var listener: ((BaseListAdapter<T>, View, Int) -> Unit)? = null

    /**
     * Copies the given list, so later changes to the caller's list show only after another
     * setList; then redraws every row.
     */
    fun setList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getItem(position: Int): T = items[position]

    fun setOnItemClickListener(listener: (adapter: BaseListAdapter<T>, view: View, position: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false))
        // The listener is read at click time, so a listener set after the rows exist still works;
        // adapterPosition is -1 (NO_POSITION) while the row's item is being removed.
        holder.itemView.setOnClickListener { listener?.invoke(this, it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A null title clears the text.
        holder.itemView.findViewById<TextView>(ViewIds.title).text = title(item)
        // The image may be a string or a resource id; into replaces any earlier load on a recycled
        // ImageView.
        Glide.with(holder.itemView).load(image(item)).into(holder.itemView.findViewById<ImageView>(ViewIds.image))
    }
}
