/*
 * Lets a class add and remove java.beans listeners that are told of property changes.
 */
package cz.evdero.datasms.core.managers

import java.beans.PropertyChangeListener

interface HasPropertyChangeListener {
    fun addPropertyChangeListener(listener: PropertyChangeListener?)
    fun removePropertyChangeListener(listener: PropertyChangeListener?)
}
