/*
 * Builds PdfReaderInteractor instances from five providers. Four of them, for the database, file
 * system, user and reader configuration repositories, are resolved inside get. The
 * IssueInformation provider is passed through unresolved, so the interactor receives the Provider
 * itself and decides when, and how often, to ask it for a value. newInstance mirrors that split by
 * taking a Provider for the issue information and plain objects for the rest.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

public final class PdfReaderInteractor_Factory implements Provider {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;
    /**
     * Unlike the other fields, this provider is never called here, and get forwards it as it is.
     */
    private final Provider<IssueInformation> issueInformationProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

    public PdfReaderInteractor_Factory(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<IssueInformation> issueInformationProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
        this.issueInformationProvider = issueInformationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
    }

    public static PdfReaderInteractor_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<IssueInformation> issueInformationProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        return new PdfReaderInteractor_Factory(databaseRepositoryProvider, fileSystemRepositoryProvider, issueInformationProvider, userRepositoryProvider, readerConfigurationRepositoryProvider);
    }

    /**
     * Callers using this method directly must supply a Provider for the issue information rather
     * than an IssueInformation value.
     */
    public static PdfReaderInteractor newInstance(DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository, Provider<IssueInformation> issueInformationProvider, UserRepository userRepository, ReaderConfigurationRepository readerConfigurationRepository) {
        return new PdfReaderInteractor(databaseRepository, fileSystemRepository, issueInformationProvider, userRepository, readerConfigurationRepository);
    }

    @Override
    public PdfReaderInteractor get() {
        // Calls get on four providers in argument order but passes issueInformationProvider
        // itself, so an IssueInformation is looked up only when the interactor asks for it. Each
        // call yields a new interactor.
        return newInstance(databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), issueInformationProvider, userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
    }
}
