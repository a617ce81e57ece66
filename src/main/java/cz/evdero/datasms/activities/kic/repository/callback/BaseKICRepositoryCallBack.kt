/*
 * Maps the three request states onto optional views. Loading shows the progress view. Success
 * hides the progress and error views before showing the success view. Error hides the progress and
 * success views, shows the error view and, when allowed, also opens an error dialog. Any view may
 * be null, in which case show and hide skip it.
 */
package cz.evdero.datasms.activities.kic.repository.callback

import android.content.Context
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.manager.DialogManager
import cz.evdero.datasms.view.ViewVisibility

/**
 * Views are held until the request ends: most are made for this one request, so nothing else keeps
 * them, and a weakly held one could be collected before the answer shows.
 */
open class BaseKICRepositoryCallBack @JvmOverloads constructor(
    private val mContext: Context,
    progressView: ViewVisibility,
    successView: ViewVisibility?,
    errorView: ViewVisibility?,
    private val mCanShowErrorDialog: Boolean = true
) : KICRepositoryCallBack {
    private val mProgressView: ViewVisibility?
    private val mSuccessView: ViewVisibility?
    private val mErrorView: ViewVisibility?

    override fun onLoading(message: Int) {
        show(message, mProgressView)
    }

    override fun onSuccess(message: Int) {
        hide(mProgressView)
        hide(mErrorView)
        show(message, mSuccessView)
    }

    override fun onError(message: Int) {
        hide(mProgressView)
        hide(mSuccessView)
        // EMPTY_MESSAGE is swapped for a generic data error: onError(-1) shows
        // R.string.kic_data_error, while any other resource id is shown as given.
        show(if (message == KICRepositoryCallBack.EMPTY_MESSAGE) R.string.kic_data_error else message, mErrorView)
        if (mCanShowErrorDialog) {
            // The dialog always uses the generic API error text, whatever message was passed in.
            val string = mContext.getString(R.string.kic_api_error)
            DialogManager.INSTANCE.showErrorDialog(mContext, string)
        }
    }

    protected fun show(text: Int, viewVisibility: ViewVisibility?) {
        val v = viewVisibility ?: return
        v.show(text)
    }

    protected fun hide(viewVisibility: ViewVisibility?) {
        val v = viewVisibility ?: return
        v.hide()
    }

    init {
        mProgressView = progressView
        mSuccessView = successView
        mErrorView = errorView
    }
}
