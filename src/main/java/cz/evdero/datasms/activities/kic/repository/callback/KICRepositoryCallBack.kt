/*
 * Contract for reporting request progress, success and failure as string resource ids.
 */
package cz.evdero.datasms.activities.kic.repository.callback

interface KICRepositoryCallBack {
    fun onLoading(message: Int)
    fun onSuccess(message: Int)
    fun onError(message: Int)

    companion object {
        // Passed when no specific message applies; receivers substitute their own text.
        const val EMPTY_MESSAGE = -1
    }
}
