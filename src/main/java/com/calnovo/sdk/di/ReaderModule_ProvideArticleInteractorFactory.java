/*
 * Builds the ArticleInteractor, which needs four repositories: user, issue, article and file
 * system. get() resolves each from its provider and passes them, in that order, to the held
 * ReaderModule's provideArticleInteractor. The static provideArticleInteractor() takes ready
 * instances instead. Since the factory keeps no result, each get() call yields whatever the module
 * builds from freshly requested dependencies.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.ArticleInteractor;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideArticleInteractorFactory implements Provider {
  /**
   * Instance module, because provideArticleInteractor is called on an object, not on a companion.
   */
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_ProvideArticleInteractorFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ArticleInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked in the order user, issue,
    // article, file system. Changing the parameter order changes the order in which dependencies
    // are built, and it must match the module method's signature.
    return provideArticleInteractor(module, userRepositoryProvider.get(), issueRepositoryProvider.get(), articleRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  public static ReaderModule_ProvideArticleInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideArticleInteractorFactory(module, userRepositoryProvider, issueRepositoryProvider, articleRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static ArticleInteractor provideArticleInteractor(ReaderModule instance,
      UserRepository userRepository, IssueRepository issueRepository,
      ArticleRepository articleRepository, FileSystemRepository fileSystemRepository) {
    // A null interactor from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleInteractor(userRepository, issueRepository, articleRepository, fileSystemRepository));
  }
}
