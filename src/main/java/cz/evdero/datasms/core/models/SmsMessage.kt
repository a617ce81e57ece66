/*
 * Holds an SMS as an immutable sender and text pair.
 */
package cz.evdero.datasms.core.models

class SmsMessage(@JvmField val sender: String, @JvmField val text: String)
