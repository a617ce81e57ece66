/*
 * Interface the component is cast to in order to inject the service's fields.
 */
package cz.evdero.datasms.service;

public interface IncomingFirebaseMessagingService_GeneratedInjector {
  void injectIncomingFirebaseMessagingService(IncomingFirebaseMessagingService unused);
}
