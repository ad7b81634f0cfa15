package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.krishe.rental.features.accountingnew.data.models.StickyHeaderAdapter
import kotlin.math.max

/**
 * Sticky date headers for the ledger timeline: a header is drawn above the first row of each
 * header id, and the header of the topmost group stays pinned until the next group pushes it up.
 */
class ActivityItemDecoration<T : RecyclerView.ViewHolder>(
    private val adapter: StickyHeaderAdapter<T>
) : RecyclerView.ItemDecoration() {

    private val headerCache = HashMap<Long, T>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        var headerHeight = 0
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            headerHeight = getHeader(parent, position).itemView.height
        }
        outRect.set(0, headerHeight, 0, 0)
    }

    private fun hasHeader(position: Int): Boolean {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position)
    }

    private fun getHeader(parent: RecyclerView, position: Int): T {
        val key = adapter.getHeaderId(position)
        headerCache[key]?.let { return it }
        val holder = adapter.onCreateHeaderViewHolder(parent)
        val header = holder.itemView
        adapter.onBindHeaderViewHolder(holder, position, key)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val layoutParams = header.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, layoutParams.height
        )
        header.measure(childWidth, childHeight)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        headerCache[key] = holder
        return holder
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var previousHeaderId = -1L
        for (layoutPos in 0 until parent.childCount) {
            val child = parent.getChildAt(layoutPos)
            val adapterPos = parent.getChildAdapterPosition(child)
            if (adapterPos == RecyclerView.NO_POSITION) continue
            val headerId = adapter.getHeaderId(adapterPos)
            if (headerId == previousHeaderId) continue
            // Only the first visible row and the first row of each group get a header drawn.
            if (layoutPos != 0 && !hasHeader(adapterPos)) continue
            previousHeaderId = headerId
            val header = getHeader(parent, adapterPos).itemView
            canvas.save()
            canvas.translate(child.left.toFloat(), getHeaderTop(parent, child, header, adapterPos, layoutPos).toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }

    private fun getHeaderTop(parent: RecyclerView, child: View, header: View, adapterPos: Int, layoutPos: Int): Int {
        val headerHeight = header.height
        var top = child.y.toInt() - headerHeight
        if (layoutPos == 0) {
            val currentId = adapter.getHeaderId(adapterPos)
            for (i in 1 until parent.childCount) {
                val next = parent.getChildAt(i)
                val nextPos = parent.getChildAdapterPosition(next)
                if (nextPos != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPos) != currentId) {
                    // The next group's header pushes the pinned one up as it arrives.
                    val offset = next.y.toInt() - (headerHeight + getHeader(parent, nextPos).itemView.height)
                    return if (offset < 0) offset else max(0, top)
                }
            }
            top = max(0, top)
        }
        return top
    }
}
