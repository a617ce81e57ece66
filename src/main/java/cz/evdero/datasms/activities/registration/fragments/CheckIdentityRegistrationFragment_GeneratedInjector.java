/*
 * Declares the single method through which the dependency component injects the members of a
 * CheckIdentityRegistrationFragment.
 */
package cz.evdero.datasms.activities.registration.fragments;

public interface CheckIdentityRegistrationFragment_GeneratedInjector {
  void injectCheckIdentityRegistrationFragment(
      CheckIdentityRegistrationFragment checkIdentityRegistrationFragment);
}
