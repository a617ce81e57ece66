/*
 * Declares the single entry through which the application component injects MyApplication.
 */
package cz.evdero.datasms;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
