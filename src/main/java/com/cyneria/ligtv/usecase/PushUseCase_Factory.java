/*
 * Produces PushUseCase instances from a PushRepository obtained through an injected Provider, with
 * the lookup waiting until get() runs.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.PushRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushUseCase_Factory implements Factory<PushUseCase> {
  /**
   * The provider is held rather than the repository itself, so each get() asks the provider again
   * and receives whatever instance its binding yields.
   */
  private final Provider<PushRepository> pushRepositoryProvider;

  public PushUseCase_Factory(Provider<PushRepository> pushRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public PushUseCase get() {
    return newInstance(pushRepositoryProvider.get());
  }

  /**
   * Static creation helper for assembling the graph; it only captures the provider and makes no
   * lookup.
   */
  public static PushUseCase_Factory create(Provider<PushRepository> pushRepositoryProvider) {
    return new PushUseCase_Factory(pushRepositoryProvider);
  }

  public static PushUseCase newInstance(PushRepository pushRepository) {
    return new PushUseCase(pushRepository);
  }
}
