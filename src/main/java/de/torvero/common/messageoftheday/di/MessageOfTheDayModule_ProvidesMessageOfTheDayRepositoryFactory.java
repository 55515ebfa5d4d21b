/*
 * Supplies the MessageOfTheDayRepository binding by handing a MessageOfTheDayRepositoryImpl to the
 * module's providesMessageOfTheDayRepository method. The factory keeps the module instance and an
 * impl provider. get resolves the impl first, then passes both to the static helper, so the module
 * method decides which object is bound to the interface.
 */
package de.torvero.common.messageoftheday.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.messageoftheday.domain.repository.MessageOfTheDayRepository;
import de.torvero.common.messageoftheday.domain.repository.MessageOfTheDayRepositoryImpl;

public final class MessageOfTheDayModule_ProvidesMessageOfTheDayRepositoryFactory implements Factory<MessageOfTheDayRepository> {
  private final MessageOfTheDayModule module;

  private final Provider<MessageOfTheDayRepositoryImpl> implProvider;

  public MessageOfTheDayModule_ProvidesMessageOfTheDayRepositoryFactory(MessageOfTheDayModule module,
      Provider<MessageOfTheDayRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MessageOfTheDayRepository get() {
    return providesMessageOfTheDayRepository(module, implProvider.get());
  }

  public static MessageOfTheDayModule_ProvidesMessageOfTheDayRepositoryFactory create(
      MessageOfTheDayModule module,
      javax.inject.Provider<MessageOfTheDayRepositoryImpl> implProvider) {
    return new MessageOfTheDayModule_ProvidesMessageOfTheDayRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static MessageOfTheDayModule_ProvidesMessageOfTheDayRepositoryFactory create(
      MessageOfTheDayModule module, Provider<MessageOfTheDayRepositoryImpl> implProvider) {
    return new MessageOfTheDayModule_ProvidesMessageOfTheDayRepositoryFactory(module, implProvider);
  }

  public static MessageOfTheDayRepository providesMessageOfTheDayRepository(
      MessageOfTheDayModule instance, MessageOfTheDayRepositoryImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null. The failure therefore
    // surfaces at this get call, not later where the repository is used.
    return Preconditions.checkNotNullFromProvides(instance.providesMessageOfTheDayRepository(impl));
  }
}
