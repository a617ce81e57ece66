/*
 * An overlay with a spinner and an optional title, configured from XML attributes and hidden from
 * creation. show and hide toggle the spinner and its backing layout together, and show(text) also
 * replaces the title.
 */
package cz.evdero.datasms.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ProgressLayoutBinding

class ProgressBarView : FrameLayout, ViewVisibility {

    private lateinit var mBinding: ProgressLayoutBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated layout becomes this frame's child.
        mBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressBarView, 0, 0)
        try {
            if (array.hasValue(R.styleable.ProgressBarView_title)) {
                val text = array.getString(R.styleable.ProgressBarView_title)
                mBinding.progressBarTitle.text = text
            }
            // When the attribute is absent the title keeps the visibility set in the layout; when
            // it is false, show(text) sets text that stays hidden.
            if (array.hasValue(R.styleable.ProgressBarView_showTitle)) {
                showTitle(array.getBoolean(R.styleable.ProgressBarView_showTitle, true))
            }
            // Without the attribute the background falls back to colorBackgroundProgressBarView.
            mBinding.progressBarLayout.setBackgroundColor(
                array.getColor(
                    R.styleable.ProgressBarView_progressBackgroundColor,
                    resources.getColor(R.color.colorBackgroundProgressBarView)
                )
            )
        } finally {
            array.recycle()
        }
        // An empty listener still makes the layout clickable, so taps on the overlay are consumed
        // instead of reaching views beneath it.
        mBinding.progressBarLayout.setOnClickListener { }
        // Starts hidden; callers must call show to display it.
        hide()
    }

    override fun hide() {
        mBinding.progressBar.visibility = View.GONE
        mBinding.progressBarLayout.visibility = View.GONE
    }

    fun show() {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBarLayout.visibility = View.VISIBLE
    }

    override fun show(text: Int) {
        show()
        mBinding.progressBarTitle.setText(text)
        // Redraw and relayout because the new title can change the view's size.
        invalidate()
        requestLayout()
    }

    private fun showTitle(show: Boolean) {
        mBinding.progressBarTitle.visibility = if (show) View.VISIBLE else View.GONE
        invalidate()
        requestLayout()
    }
}
