/*
 * Copies three dependencies into a BaseApplication's fields. injectMembers calls get on each
 * stored Provider in turn and passes the value to a matching static setter. The static setters can
 * also be called on their own with values already in hand. Whether get yields a new object or a
 * shared one depends on how each type is bound.
 */
package com.cyneria.ligtv.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import androidx.hilt.work.HiltWorkerFactory;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.usecase.PushUseCase;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Providers are stored rather than values, so each injectMembers call fetches from the binding
   * at that moment.
   */
  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  private final Provider<PushUseCase> pushUseCaseProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public BaseApplication_MembersInjector(Provider<AppPreferencesGateway> appPreferencesGatewayProvider, Provider<PushUseCase> pushUseCaseProvider, Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Same as calling the constructor; takes the three providers in the order the fields are
   * injected.
   */
  public static MembersInjector<BaseApplication> create(Provider<AppPreferencesGateway> appPreferencesGatewayProvider, Provider<PushUseCase> pushUseCaseProvider, Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new BaseApplication_MembersInjector(appPreferencesGatewayProvider, pushUseCaseProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The order is preferences gateway, then push use case, then worker factory; if a Provider
    // throws, the fields after it stay unset.
    injectAppPreferencesGateway(instance, appPreferencesGatewayProvider.get());
    injectPushUseCase(instance, pushUseCaseProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * The annotation records the full field name so this setter can be matched to its field. The
   * field must not be private, or the direct assignment would not compile from this class.
   */
  @InjectedFieldSignature("com.cyneria.ligtv.base.BaseApplication.appPreferencesGateway")
  public static void injectAppPreferencesGateway(BaseApplication instance, AppPreferencesGateway appPreferencesGateway) {
    instance.appPreferencesGateway = appPreferencesGateway;
  }

  @InjectedFieldSignature("com.cyneria.ligtv.base.BaseApplication.pushUseCase")
  public static void injectPushUseCase(BaseApplication instance, PushUseCase pushUseCase) {
    instance.pushUseCase = pushUseCase;
  }

  @InjectedFieldSignature("com.cyneria.ligtv.base.BaseApplication.workerFactory")
  public static void injectWorkerFactory(BaseApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
