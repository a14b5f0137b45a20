/*
 * Binds each domain repository interface to its data-layer implementation for the application-wide
 * graph. Every provider method takes the concrete data repository, which Dagger resolves from the
 * graph, and returns that same object typed as the interface, so consumers depend only on the
 * domain types. All fourteen providers carry the singleton scope, so within a component of that
 * scope each interface is resolved once and then shared. The ApplicationModule_*Factory classes
 * call these methods by their exact names, so renaming a method here means the matching factory
 * call must change with it.
 */
package today.kixx.presentation.di.modules;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import today.kixx.App;
import today.kixx.data.repository.BonusDataRepository;
import today.kixx.data.repository.CollectionDataRepository;
import today.kixx.data.repository.EventsDataRepository;
import today.kixx.data.repository.FantasyTeamDataRepository;
import today.kixx.data.repository.FeedbackDataRepository;
import today.kixx.data.repository.LeagueDataRepository;
import today.kixx.data.repository.MatchDataRepository;
import today.kixx.data.repository.MessageDataRepository;
import today.kixx.data.repository.PlayerDataRepository;
import today.kixx.data.repository.ResultsDataRepository;
import today.kixx.data.repository.RulesDataRepository;
import today.kixx.data.repository.SettingsDataRepository;
import today.kixx.data.repository.TransactionDataRepository;
import today.kixx.data.repository.UserDataRepository;
import today.kixx.domain.repository.BonusRepository;
import today.kixx.domain.repository.CollectionRepository;
import today.kixx.domain.repository.EventsRepository;
import today.kixx.domain.repository.FantasyTeamRepository;
import today.kixx.domain.repository.FeedbackRepository;
import today.kixx.domain.repository.LeagueRepository;
import today.kixx.domain.repository.MatchRepository;
import today.kixx.domain.repository.MessageRepository;
import today.kixx.domain.repository.PlayerRepository;
import today.kixx.domain.repository.ResultsRepository;
import today.kixx.domain.repository.RulesRepository;
import today.kixx.domain.repository.SettingsRepository;
import today.kixx.domain.repository.TransactionRepository;
import today.kixx.domain.repository.UserRepository;

/**
 * Dagger module that provides objects which will live during the application lifecycle.
 */
@Module
public class ApplicationModule {

  private final App application;

  public ApplicationModule(App application) {
    this.application = application;
  }

  /**
   * The argument comes in as the concrete UserDataRepository and goes out unchanged as
   * UserRepository. Because of the singleton scope, every injection point asking for
   * UserRepository shares one instance for the component's lifetime.
   */
  @Provides @Singleton
  UserRepository provideUserRepository(UserDataRepository userDataRepository) {
    return userDataRepository;
  }

  @Provides @Singleton
  LeagueRepository provideLeagueRepository(LeagueDataRepository leagueDataRepository) {
    return leagueDataRepository;
  }

  @Provides @Singleton
  PlayerRepository providePlayerRepository(PlayerDataRepository playerDataRepository) {
    return playerDataRepository;
  }

  @Provides @Singleton
  ResultsRepository provideResultsRepository(ResultsDataRepository resultsDataRepository) {
    return resultsDataRepository;
  }

  @Provides @Singleton
  MatchRepository provideMatchRepository(MatchDataRepository matchDataRepository) {
    return matchDataRepository;
  }

  @Provides @Singleton
  RulesRepository provideRulesRepository(RulesDataRepository rulesDataRepository) {
    return rulesDataRepository;
  }

  /**
   * The method name speaks of entering a league, but the binding is for FantasyTeamRepository. Its
   * factory, ApplicationModule_ProvideEnterLeagueRepositoryFactory, calls this name, so the name
   * cannot be changed here alone.
   */
  @Provides @Singleton
  FantasyTeamRepository provideEnterLeagueRepository(FantasyTeamDataRepository dataLeagueRepository) {
    return dataLeagueRepository;
  }

  /**
   * From here on the methods drop the provide prefix. The return type, not the method name,
   * decides what Dagger injects, but each factory still calls the method by its exact name.
   */
  @Provides @Singleton
  MessageRepository messageRepository(MessageDataRepository messageRepository) {
    return messageRepository;
  }

  @Provides @Singleton
  FeedbackRepository feedbackRepository(FeedbackDataRepository feedbackDataRepository) {
    return feedbackDataRepository;
  }

  @Provides @Singleton
  TransactionRepository transactionRepository(TransactionDataRepository dataRepository) {
    return dataRepository;
  }

  @Provides @Singleton
  EventsRepository eventsRepository(EventsDataRepository dataRepository) {
    return dataRepository;
  }
  @Provides @Singleton
  SettingsRepository settingsRepository(SettingsDataRepository settingsDataRepository) {
    return settingsDataRepository;
  }

  @Provides @Singleton
  BonusRepository bonusRepository(BonusDataRepository bonusDataRepository) {
    return bonusDataRepository;
  }

  /**
   * Like the others, this returns its argument unchanged, so a null coming from the graph would
   * surface as the factory's null-check failure rather than here.
   */
  @Provides @Singleton
  CollectionRepository collectionRepository(CollectionDataRepository collectionDataRepository) {
    return collectionDataRepository;
  }
}
