/*
 * Declares the one call a Dagger component uses to fill a BaseActivity's injected members.
 */
package cz.evdero.datasms.activities;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
