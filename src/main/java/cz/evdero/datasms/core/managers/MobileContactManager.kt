package cz.evdero.datasms.core.managers

import cz.evdero.datasms.core.entity.MobileContact

interface MobileContactManager {
    /**
     * Vyhleda a natackeduje ulozene kontaktu v mobilu
     */
    fun synchronizeContacts()

    /**
     * Vrati kontakt v mobilnim seznamu kontaktu. Jako parametr se predava telefonni cislo nebo emailova adresa.
     */
    fun getContactByValue(value:String): MobileContact?

    /**
     * Vrati seznam vsech mobilnich kontaktu (emailove adresy, tel. cisla)
     */
    fun getAllContacts():List<MobileContact>
}
