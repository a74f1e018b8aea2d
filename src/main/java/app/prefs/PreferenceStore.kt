/*
 * Backs subclass properties delegated to Preference objects, which booleanPref, longPref and
 * stringPref create, with one SharedPreferences file that is opened lazily on first access. A read
 * looks up the explicit key, or else the property name, through the getter that matches the
 * declared PrefType and falls back to the default. A write puts the value through an editor, saves
 * it, then tells each registered ChangeListener which property changed.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PreferenceStore(
    context: Context,
    private val cacheName: String? = null
) {

    private var context:Context = context

    // Without an explicit name, the file name is derived from the subclass name
    private val prefs: SharedPreferences by lazy {
        // For example, a subclass app.prefs.UserPrefs with no cacheName stores its values in
        // "Postra_app_prefs_UserPrefs".
        val name = cacheName ?: "Postra_${javaClass.canonicalName.replace(".", "_")}"
        this.context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private val listeners = mutableListOf<ChangeListener>()

    fun booleanPref(
        key: String? = null,
        defaultVal: Boolean = false,
        commitImmediately: Boolean? = false
    ) = Preference(key, defaultVal, PrefType.Boolean, commitImmediately)

    fun longPref(
        key: String? = null,
        defaultVal: Long = 0,
        commitImmediately: Boolean? = false
    ) = Preference(key, defaultVal, PrefType.Long, commitImmediately)

    fun stringPref(
        key: String? = null,
        defaultVal: String? = null,
        commitImmediately: Boolean? = false
    ) = Preference(key, defaultVal, PrefType.String, commitImmediately)

    private fun notifyListeners(property: KProperty<*>) {
        for (l in listeners) { l.onChanged(property) }
    }

    enum class PrefType {
        String,
        Int,
        Float,
        Boolean,
        Long,
        StringSet
    }

    interface ChangeListener {
        fun onChanged(property: KProperty<*>)
    }

    abstract class KeyedPreference<T>(val key: String?)

    /**
     * defVal and every written value must have the runtime type that the PrefType expects, or the
     * casts below throw ClassCastException.
     */
    inner class Preference<T>(
        key: String?,
        private val defVal: T,
        private val type: PrefType,
        private var commitImm: Boolean?
    ) : KeyedPreference<T>(key) {

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Two properties with the same name and no explicit key share one stored entry.
            val key = if (key != null) key else property.name

            with (prefs) {
                when (type) {
                    PrefType.String -> return getString(key, defVal as String?) as T
                    PrefType.Int -> return getInt(key, defVal as Int) as T
                    PrefType.Long -> return getLong(key, defVal as Long) as T
                    PrefType.Float -> return getFloat(key, defVal as Float) as T
                    PrefType.Boolean -> return getBoolean(key, defVal as Boolean) as T
                    PrefType.StringSet -> return getStringSet(key, defVal as Set<String>) as T
                }
            }
        }

        @SuppressLint("ApplySharedPref")
        operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
            // A null flag is treated like false, so the write goes through apply.
            val commitImm = commitImm ?: false

            with (prefs.edit()) {
                val key = if (key != null) key else property.name

                when (type) {
                    PrefType.String -> putString(key, newValue as String?)
                    PrefType.Int -> putInt(key, newValue as Int)
                    PrefType.Long -> putLong(key, newValue as Long)
                    PrefType.Float -> putFloat(key, newValue as Float)
                    PrefType.Boolean -> putBoolean(key, newValue as Boolean)
                    PrefType.StringSet -> putStringSet(key, newValue as Set<String>)
                }

                // commit blocks until the value is on disk, while apply updates memory at once and
                // writes to disk in the background.
                if (commitImm) {
                    commit()
                } else {
                    apply()
                }
            }

            // Listeners run after the save is requested, even if commit reported a failure.
            notifyListeners(property)
        }
    }
}
