/*
 * Hilt entry point installed in the service component; its single method lets that component fill
 * the injected fields of a DataFirebaseMessagingService instance.
 */
package cz.evdero.datasms.data.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DataFirebaseMessagingService_GeneratedInjector {
  void injectDataFirebaseMessagingService(DataFirebaseMessagingService dataFirebaseMessagingService);
}
