/*
 * A frame layout holding one error text view whose initial text can come from an XML attribute;
 * callers then swap the text by string resource id and toggle its visibility.
 */
package cz.evdero.datasms.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.LayoutErrorTextViewBinding

class ErrorTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ViewVisibility {

    private lateinit var mBinding: LayoutErrorTextViewBinding

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = LayoutErrorTextViewBinding.inflate(LayoutInflater.from(context), this)

        // The typed array is recycled in finally, so it is released even if reading fails; without
        // the attribute the layout's own text stays.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ErrorTextView, 0, 0)
        try {
            if (array.hasValue(R.styleable.ErrorTextView_text)) {
                val text = array.getString(R.styleable.ErrorTextView_text)
                mBinding.errorViewErrorTV.text = text
            }
        } finally {
            array.recycle()
        }
    }

    override fun show(text: Int) {
        setText(text)
        show()
    }

    fun setText(text: Int) {
        mBinding.errorViewErrorTV.setText(text)
    }

    fun show() {
        mBinding.errorViewErrorTV.visibility = View.VISIBLE
    }

    /**
     * Only the inner text view goes GONE; this frame layout itself keeps its visibility.
     */
    override fun hide() {
        mBinding.errorViewErrorTV.visibility = View.GONE
    }

    fun setShow(show: Boolean) {
        if (show) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Example: show(false, id) only hides and leaves the old text in place.
     */
    fun show(visible: Boolean, text: Int) {
        if (visible) {
            show(text)
        } else {
            hide()
        }
    }

}
