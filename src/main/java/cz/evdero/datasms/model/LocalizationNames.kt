/*
 * Holds a module name in up to four languages, with Czech required.
 */
package cz.evdero.datasms.model

data class LocalizationNames(
        val cs: String,
        val de: String?,
        val en: String?,
        val sr: String?
){
    /**
     * Returns the name for a language code, falling back to cs; e.g. de with a null de name, or
     * fr, both give cs.
     */
    fun getLocaleName(locale: String):String{
        return when (locale){
            "cs" -> cs
            "de" -> de ?: cs
            "en" -> en ?: cs
            "sr" -> sr ?: cs
            else -> cs
        }
    }
}
