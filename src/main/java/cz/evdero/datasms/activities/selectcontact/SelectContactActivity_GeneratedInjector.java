/*
 * Declares the member-injection method for a SelectContactActivity.
 */
package cz.evdero.datasms.activities.selectcontact;

public interface SelectContactActivity_GeneratedInjector {
  void injectSelectContactActivity(SelectContactActivity selectContactActivity);
}
