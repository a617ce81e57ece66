/*
 * Pairs a name with one contact string whose kind the type field gives.
 */
package cz.evdero.datasms.core.entity

data class MobileContact(@JvmField var type: MobileContactType,@JvmField var name: String,@JvmField var contact:String)
