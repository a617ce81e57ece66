/*
 * Declares the member-injection method for a WelcomeRegistrationFragment.
 */
package cz.evdero.datasms.activities.registration.fragments;

public interface WelcomeRegistrationFragment_GeneratedInjector {
  void injectWelcomeRegistrationFragment(WelcomeRegistrationFragment welcomeRegistrationFragment);
}
