package cz.evdero.datasms.activities.kic.repository.callback

import android.content.Context
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.manager.DialogManager
import cz.evdero.datasms.view.ViewVisibility
import java.lang.ref.WeakReference

/**
 * Views are held weakly so a pending request does not keep a closed screen alive; a collected view
 * is silently skipped.
 */
open class BaseKICRepositoryCallBack @JvmOverloads constructor(
    private val mContext: Context,
    progressView: ViewVisibility,
    successView: ViewVisibility?,
    errorView: ViewVisibility?,
    private val mCanShowErrorDialog: Boolean = true
) : KICRepositoryCallBack {
    private val mProgressView: WeakReference<ViewVisibility?>
    private val mSuccessView: WeakReference<ViewVisibility?>
    private val mErrorView: WeakReference<ViewVisibility?>

    override fun onLoading(message: Int) {
        show(message, mProgressView)
    }

    override fun onSuccess(message: Int) {
        hide(mProgressView)
        hide(mErrorView)
        show(message, mSuccessView)
    }

    /**
     * EMPTY_MESSAGE is replaced by a generic data error text, so the error view never receives -1
     * as a resource id.
     */
    override fun onError(message: Int) {
        hide(mProgressView)
        hide(mSuccessView)
        show(if (message == KICRepositoryCallBack.EMPTY_MESSAGE) R.string.kic_data_error else message, mErrorView)
        // The dialog uses the stored Context, so it should be an Activity context that is still
        // showing.
        if (mCanShowErrorDialog) {
            val string = mContext.getString(R.string.kic_api_error)
            DialogManager.INSTANCE.showErrorDialog(mContext, string)
        }
    }

    protected fun show(text: Int, viewVisibility: WeakReference<ViewVisibility?>) {
        val v = viewVisibility.get() ?: return
        v.show(text)
    }

    protected fun hide(viewVisibility: WeakReference<ViewVisibility?>) {
        val v = viewVisibility.get() ?: return
        v.hide()
    }

    init {
        mProgressView = WeakReference(progressView)
        mSuccessView = WeakReference(successView)
        mErrorView = WeakReference(errorView)
    }
}
