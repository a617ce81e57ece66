/*
 * Turns a message delivery state into an icon and tint on an image view. setMessageState stores
 * the state and redraws at once; each handled state picks one drawable and one colour resource,
 * and the colour is applied through an SRC_IN filter.
 */
package cz.evdero.datasms.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import cz.evdero.datasms.R
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.entity.MessageState.*

class MessageStateIndicatorView : AppCompatImageView {

    // Last state passed in; null until setMessageState is first called.
    private var mState: MessageState? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // The state is stored before rendering, so a null or unhandled value stays stored even though
    // renderState throws for it.
    fun setMessageState(state: MessageState?) {
        mState = state
        renderState()
    }

    private fun renderState() {
        when (mState) {
            // Both successful states share the finished icon and colour.
            DELIVERED, SENT -> {
                setImageDrawable(
                    ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_msg_state_finished,
                        null)
                )
                // SRC_IN keeps the drawable's shape (its alpha) and paints it entirely in the
                // given colour, so the icon's own colours are ignored.
                setColorFilter(
                    ContextCompat.getColor(context, R.color.colorMsgStateFinished),
                    PorterDuff.Mode.SRC_IN
                )
            }
            // Delivery and send failures share one error look.
            DELIVERY_ERROR, SEND_ERROR -> {
                setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_msg_state_error, null)
                )
                setColorFilter(
                    ContextCompat.getColor(context, R.color.colorMsgStateError),
                    PorterDuff.Mode.SRC_IN
                )
            }
            // Example: setMessageState(SENDING) shows ic_msg_state_sending tinted with
            // colorMsgStateSending.
            SENDING -> {
                setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_msg_state_sending, null)
                )
                setColorFilter(
                    ContextCompat.getColor(context, R.color.colorMsgStateSending),
                    PorterDuff.Mode.SRC_IN
                )
            }
            DELIVERING -> {
                setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_msg_state_delivering, null)
                )
                setColorFilter(
                    ContextCompat.getColor(context, R.color.colorMsgStateDelivering),
                    PorterDuff.Mode.SRC_IN
                )
            }
            UNSENT -> {
                setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_msg_state_unsent, null)
                )
                setColorFilter(
                    ContextCompat.getColor(context, R.color.colorMsgStateUnsent),
                    PorterDuff.Mode.SRC_IN
                )
            }
            UNDELIVERED -> {
                setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_msg_state_undelivered, null)
                )
                setColorFilter(
                    ContextCompat.getColor(context, R.color.colorMsgStateUndelivered),
                    PorterDuff.Mode.SRC_IN
                )
            }
            // A partial delivery is shown with the warning icon and colour rather than as success
            // or error.
            PARTLY_DELIVERED -> {
                setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_msg_state_warn, null)
                )
                setColorFilter(
                    ContextCompat.getColor(context, R.color.colorMsgStateWarn),
                    PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                // Reached for null and for any state not listed above, so setMessageState(null)
                // throws instead of clearing the icon.
                throw UnsupportedOperationException()
            }
        }
    }
}
