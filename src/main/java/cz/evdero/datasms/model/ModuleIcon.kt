/*
 * Maps icon keys given as strings to drawable resources, falling back to a default icon whenever a
 * key is unknown.
 */
package cz.evdero.datasms.model

import androidx.annotation.DrawableRes
import cz.evdero.datasms.R

import timber.log.Timber

/**
 * value is the key matched exactly by from, and iconResId is the drawable that key stands for.
 */
enum class ModuleIcon (val value:String, @DrawableRes val iconResId: Int){
    ANALYTICS("analytics", R.drawable.ic_analytics),
    BELL_ALERT("bell_alert", R.drawable.ic_bell_alert),
    BRIEFCASE("briefcase", R.drawable.ic_briefcase),
    CALENDAR("calendar", R.drawable.ic_calendar),
    CAMERA("camera", R.drawable.ic_camera),
    CAUTION("caution", R.drawable.ic_caution),
    CLOCK("clock", R.drawable.ic_clock),
    CLOUD("cloud", R.drawable.ic_cloud),
    DATASMS("datasms", R.drawable.ic_datasms),
    DISK("disk", R.drawable.ic_disk),
    DOCUMENT("document", R.drawable.ic_document),
    FIRE_ALARM("fire_alarm", R.drawable.ic_fire_alarm),
    GRAPH("graph", R.drawable.ic_graph),
    GROUP("group", R.drawable.ic_group),
    HEART_RATE("heart_rate", R.drawable.ic_heart_rate),
    CHART("chart", R.drawable.ic_chart),
    CHECK_LIST("check_list", R.drawable.ic_check_list),
    IDEA("idea", R.drawable.ic_idea),
    KEY("key", R.drawable.ic_key),
    LINK("link", R.drawable.ic_link),
    LOCATION("location", R.drawable.ic_location),
    MAP("map", R.drawable.ic_map),
    MEDICAL("medical", R.drawable.ic_medical),
    MEGAPHONE("megaphone", R.drawable.ic_megaphone),
    /**
     * PHONE and SEARCH use the ic_phone_2 and ic_search_2 drawables.
     */
    PHONE("phone", R.drawable.ic_phone_2),
    QUESTION("question", R.drawable.ic_question),
    /**
     * REPAIRS is keyed by the singular repair, so lookups must use that string.
     */
    REPAIRS("repair", R.drawable.ic_repair),
    SEARCH("search", R.drawable.ic_search_2),
    SCHOOL_BELL("school_bell", R.drawable.ic_school_bell),
    TODO_LIST("todo_list", R.drawable.ic_todo_list),
    WORLDWIDE("worldwide", R.drawable.ic_worldwide);

    companion object {
        /**
         * Scans every entry for an exact, case-sensitive match on value, so Clock finds nothing.
         * Without a match it logs an error through Timber and returns SEARCH, so unlike
         * ModuleType.from the result is never null.
         */
        fun from(findValue: String): ModuleIcon  = ModuleIcon.entries.find { it.value == findValue } ?: SEARCH.also {
            Timber.e("Nepodařilo se nalézt odpovídající ikonu pro $findValue. Bude použita výchozí ikona")
        }
    }
}
