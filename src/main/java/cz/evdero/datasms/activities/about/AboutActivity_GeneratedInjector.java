/*
 * Declares the one call a Dagger component uses to inject an AboutActivity; Hilt_AboutActivity
 * casts its component to this type.
 */
package cz.evdero.datasms.activities.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
