/*
 * Declares the member-injection method for a FinishRegistrationFragment.
 */
package cz.evdero.datasms.activities.registration.fragments;

public interface FinishRegistrationFragment_GeneratedInjector {
  void injectFinishRegistrationFragment(FinishRegistrationFragment finishRegistrationFragment);
}
