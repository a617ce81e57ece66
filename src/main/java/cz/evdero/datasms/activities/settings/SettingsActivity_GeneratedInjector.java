package cz.evdero.datasms.activities.settings;

/**
 * Implemented by the generated component so that a SettingsActivity can have its injected members
 * set.
 */
public interface SettingsActivity_GeneratedInjector {
  /**
   * Sets the injected members of the given activity; Hilt_SettingsActivity calls it at most once
   * per instance.
   */
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
