/*
 * Builds a StoryViewItemCreator, the same type the HTML reader presenter factory takes as a
 * dependency. get() fetches a FileSystemRepository from its provider and passes it to the held
 * HtmlReaderModule's provideStoryViewItemCreator.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlReaderModule_ProvideStoryViewItemCreatorFactory implements Provider<StoryViewItemCreator> {
  private final HtmlReaderModule module;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public HtmlReaderModule_ProvideStoryViewItemCreatorFactory(HtmlReaderModule module,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public StoryViewItemCreator get() {
    // The repository provider is asked again on each call, so whether several creators share one
    // repository depends on that provider's scope.
    return provideStoryViewItemCreator(module, fileSystemRepositoryProvider.get());
  }

  public static HtmlReaderModule_ProvideStoryViewItemCreatorFactory create(HtmlReaderModule module,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new HtmlReaderModule_ProvideStoryViewItemCreatorFactory(module, fileSystemRepositoryProvider);
  }

  public static StoryViewItemCreator provideStoryViewItemCreator(HtmlReaderModule instance,
      FileSystemRepository fileSystemRepository) {
    // Rejects a null result from the module with a NullPointerException and the quoted message.
    return Preconditions.checkNotNull(instance.provideStoryViewItemCreator(fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
