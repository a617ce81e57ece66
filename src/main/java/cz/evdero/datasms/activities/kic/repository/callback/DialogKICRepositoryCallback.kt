/*
 * Reports progress and errors through dialog views. The base error dialog is switched off, so a
 * failure is not shown twice.
 */
package cz.evdero.datasms.activities.kic.repository.callback

import android.content.Context
import cz.evdero.datasms.view.ErrorDialogView
import cz.evdero.datasms.view.ProgressDialogView
import cz.evdero.datasms.view.ViewVisibility

open class DialogKICRepositoryCallback @JvmOverloads constructor(context: Context, successView: ViewVisibility? = null) : BaseKICRepositoryCallBack(
    context, ProgressDialogView(context), successView, ErrorDialogView(context), false)
