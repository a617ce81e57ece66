package cz.evdero.datasms.core.managers

interface SimManager {

  /**
   * pokud byly karty vyměněny
   */
  fun isSavedSimCardsChanged(): Boolean

  /**
   * Overwrites the stored fingerprint with the cards present now.
   */
  fun saveSimCards()

  val isSimEmpty: Boolean
}
