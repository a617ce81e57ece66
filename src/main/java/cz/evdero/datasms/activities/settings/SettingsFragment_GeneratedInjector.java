/*
 * Declares the member-injection method for a SettingsFragment.
 */
package cz.evdero.datasms.activities.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
