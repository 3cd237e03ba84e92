package com.cyneria.ligtv.firebaseMessaging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The cast in Hilt_MyFirebaseMessagingService.inject works because this interface is installed in
 * ServiceComponent.
 */
@OriginatingElement(
    topLevelClass = MyFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MyFirebaseMessagingService_GeneratedInjector {
  void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
