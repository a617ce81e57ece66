// Stands in for the unavailable com.rd.PageIndicatorView library: a plain row of dots, one per page, the selected one dark.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var count = 0
    private var selection = -1
    /**
     * This stub fixes radius and spacing and reads no piv_ layout attributes, unlike the library,
     * which takes them from XML.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    /**
     * Marks the dot at [position]; a position outside 0 until count marks none.
     */
    fun setSelected(position: Int) {
        selection = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = if (count > 0) count * 2 * radius + (count - 1) * spacing else 0f
        setMeasuredDimension(
            resolveSize(paddingLeft + paddingRight + dots.toInt(), widthMeasureSpec),
            resolveSize(paddingTop + paddingBottom + (2 * radius).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dots are centred in the view, whatever size the layout gives it.
        var x = (width - (count * 2 * radius + (count - 1) * spacing)) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) SELECTED_COLOR else UNSELECTED_COLOR
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }

    private companion object {
        const val SELECTED_COLOR = Color.DKGRAY
        const val UNSELECTED_COLOR = Color.LTGRAY
    }
}
