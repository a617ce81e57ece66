/*
 * Contract the Hilt component implements to fill an OpenWebActivity's injected fields.
 */
package cz.evdero.datasms.activities.openWeb;

public interface OpenWebActivity_GeneratedInjector {
  void injectOpenWebActivity(OpenWebActivity openWebActivity);
}
