// Stand-in for RecyclerView with a GridLayoutManager: a GridLayout holding one view per adapter item,
// made again when the adapter's data changes.
package androidx.recyclerview.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.BaseAdapter
import android.widget.GridLayout

class RecyclerView(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {
    private var source: BaseAdapter? = null

    private val observer = object : DataSetObserver() {
        override fun onChanged() = fill()
    }

    fun setLayoutManager(layoutManager: GridLayoutManager) {
        columnCount = layoutManager.spanCount
    }

    fun setAdapter(adapter: BaseAdapter) {
        source?.unregisterDataSetObserver(observer)
        source = adapter
        adapter.registerDataSetObserver(observer)
        fill()
    }

    private fun fill() {
        removeAllViews()
        val adapter = source ?: return
        for (position in 0 until adapter.count) addView(adapter.getView(position, null, this))
    }
}

class GridLayoutManager(context: Context, val spanCount: Int)
