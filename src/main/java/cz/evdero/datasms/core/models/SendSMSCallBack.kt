/*
 * Callback reporting whether an SMS send succeeded or failed.
 */
package cz.evdero.datasms.core.models

interface SendSMSCallBack {
    fun onSMSSent()
    fun onSMSSentError()
}
