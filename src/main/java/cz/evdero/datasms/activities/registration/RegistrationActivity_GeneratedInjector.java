/*
 * Contract the Hilt component implements to fill a RegistrationActivity's injected fields.
 */
package cz.evdero.datasms.activities.registration;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
