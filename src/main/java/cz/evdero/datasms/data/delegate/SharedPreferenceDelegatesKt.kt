/*
 * Creates a new SharedPreferenceDelegates wrapper around the receiving SharedPreferences on every
 * call.
 */
package cz.evdero.datasms.data.delegate

import android.content.SharedPreferences

fun SharedPreferences.getDelegates(): SharedPreferenceDelegates = SharedPreferenceDelegates(this)
