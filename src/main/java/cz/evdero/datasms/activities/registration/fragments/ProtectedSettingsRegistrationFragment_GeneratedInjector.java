/*
 * Declares the single method that injects the members of a ProtectedSettingsRegistrationFragment.
 */
package cz.evdero.datasms.activities.registration.fragments;

public interface ProtectedSettingsRegistrationFragment_GeneratedInjector {
  void injectProtectedSettingsRegistrationFragment(
      ProtectedSettingsRegistrationFragment protectedSettingsRegistrationFragment);
}
