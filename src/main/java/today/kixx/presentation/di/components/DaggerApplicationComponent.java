/*
 * Builds the app-wide object graph behind ApplicationComponent. For each domain area it chains a
 * data store factory, an entity-data repository fed by that factory and one or more entity
 * mappers, and an ApplicationModule method that exposes the data repository as its domain
 * repository interface. The private constructor calls initialize, which wires every provider once,
 * so a component exists only through Builder.build after an ApplicationModule has been supplied.
 * Each accessor then calls get() on its provider, and DoubleCheck makes most links in each chain
 * create their object on first request and reuse it afterwards.
 */
package today.kixx.presentation.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.BonusEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.CollectionEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.EventsEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.FantasyTeamEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.FeedbackEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.LeagueEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.MatchEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.MessageEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.PlayerEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.ResultsEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.RulesEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.SettingsEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.TransactionEntityDataMapper_Factory;
import today.kixx.data.entity.mapper.UserEntityDataMapper_Factory;
import today.kixx.data.repository.BonusDataRepository;
import today.kixx.data.repository.BonusDataRepository_Factory;
import today.kixx.data.repository.CollectionDataRepository;
import today.kixx.data.repository.CollectionDataRepository_Factory;
import today.kixx.data.repository.EventsDataRepository;
import today.kixx.data.repository.EventsDataRepository_Factory;
import today.kixx.data.repository.EventsDataStoreFactory;
import today.kixx.data.repository.EventsDataStoreFactory_Factory;
import today.kixx.data.repository.FantasyTeamDataRepository;
import today.kixx.data.repository.FantasyTeamDataRepository_Factory;
import today.kixx.data.repository.FeedbackDataRepository;
import today.kixx.data.repository.FeedbackDataRepository_Factory;
import today.kixx.data.repository.LeagueDataRepository;
import today.kixx.data.repository.LeagueDataRepository_Factory;
import today.kixx.data.repository.MatchDataRepository;
import today.kixx.data.repository.MatchDataRepository_Factory;
import today.kixx.data.repository.MessageDataRepository;
import today.kixx.data.repository.MessageDataRepository_Factory;
import today.kixx.data.repository.PlayerDataRepository;
import today.kixx.data.repository.PlayerDataRepository_Factory;
import today.kixx.data.repository.ResultsDataRepository;
import today.kixx.data.repository.ResultsDataRepository_Factory;
import today.kixx.data.repository.RulesDataRepository;
import today.kixx.data.repository.RulesDataRepository_Factory;
import today.kixx.data.repository.SettingsDataRepository;
import today.kixx.data.repository.SettingsDataRepository_Factory;
import today.kixx.data.repository.TransactionDataRepository;
import today.kixx.data.repository.TransactionDataRepository_Factory;
import today.kixx.data.repository.UserDataRepository;
import today.kixx.data.repository.UserDataRepository_Factory;
import today.kixx.data.repository.datasource.BonusDataStoreFactory;
import today.kixx.data.repository.datasource.BonusDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.CollectionDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.FantasyTeamDataStoreFactory;
import today.kixx.data.repository.datasource.FantasyTeamDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.FeedbackDataStoreFactory;
import today.kixx.data.repository.datasource.FeedbackDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.LeagueDataStoreFactory;
import today.kixx.data.repository.datasource.LeagueDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.MatchDataStoreFactory;
import today.kixx.data.repository.datasource.MatchDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.MessageDataStoreFactory;
import today.kixx.data.repository.datasource.MessageDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.PlayerDataStoreFactory;
import today.kixx.data.repository.datasource.PlayerDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.ResultsDataStoreFactory;
import today.kixx.data.repository.datasource.ResultsDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.RulesDataStoreFactory;
import today.kixx.data.repository.datasource.RulesDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.SettingsDataStoreFactory;
import today.kixx.data.repository.datasource.SettingsDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.TransactionDataStoreFactory;
import today.kixx.data.repository.datasource.TransactionDataStoreFactory_Factory;
import today.kixx.data.repository.datasource.UserDataStoreFactory;
import today.kixx.data.repository.datasource.UserDataStoreFactory_Factory;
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
import today.kixx.presentation.di.modules.ApplicationModule;
import today.kixx.presentation.di.modules.ApplicationModule_BonusRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_CollectionRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_EventsRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_FeedbackRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_MessageRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_ProvideEnterLeagueRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_ProvideLeagueRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_ProvideMatchRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_ProvidePlayerRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_ProvideResultsRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_ProvideRulesRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_ProvideUserRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_SettingsRepositoryFactory;
import today.kixx.presentation.di.modules.ApplicationModule_TransactionRepositoryFactory;
import today.kixx.presentation.view.activities.BaseActivity;

/**
 * Holds one provider for each link of each repository chain; initialize assigns the fields once,
 * and afterwards only the accessors and the providers built from them read them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The fields come in store factory, data repository and domain repository triples for each area,
   * and each member of a triple is built from the ones before it.
   */
  private Provider<UserDataStoreFactory> userDataStoreFactoryProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<LeagueDataStoreFactory> leagueDataStoreFactoryProvider;

  private Provider<LeagueDataRepository> leagueDataRepositoryProvider;

  private Provider<LeagueRepository> provideLeagueRepositoryProvider;

  private Provider<PlayerDataStoreFactory> playerDataStoreFactoryProvider;

  private Provider<PlayerDataRepository> playerDataRepositoryProvider;

  private Provider<PlayerRepository> providePlayerRepositoryProvider;

  private Provider<ResultsDataStoreFactory> resultsDataStoreFactoryProvider;

  private Provider<ResultsDataRepository> resultsDataRepositoryProvider;

  private Provider<ResultsRepository> provideResultsRepositoryProvider;

  private Provider<MatchDataStoreFactory> matchDataStoreFactoryProvider;

  private Provider<MatchDataRepository> matchDataRepositoryProvider;

  private Provider<MatchRepository> provideMatchRepositoryProvider;

  private Provider<RulesDataStoreFactory> rulesDataStoreFactoryProvider;

  private Provider<RulesDataRepository> rulesDataRepositoryProvider;

  private Provider<RulesRepository> provideRulesRepositoryProvider;

  private Provider<FantasyTeamDataStoreFactory> fantasyTeamDataStoreFactoryProvider;

  /**
   * This field is given a factory that is not wrapped in DoubleCheck, so any caching of the
   * FantasyTeamDataRepository comes only from the DoubleCheck around the domain provider that
   * consumes it.
   */
  private Provider<FantasyTeamDataRepository> fantasyTeamDataRepositoryProvider;

  private Provider<FantasyTeamRepository> provideEnterLeagueRepositoryProvider;

  private Provider<MessageDataStoreFactory> messageDataStoreFactoryProvider;

  private Provider<MessageDataRepository> messageDataRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<FeedbackDataStoreFactory> feedbackDataStoreFactoryProvider;

  private Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<TransactionDataStoreFactory> transactionDataStoreFactoryProvider;

  private Provider<TransactionDataRepository> transactionDataRepositoryProvider;

  private Provider<TransactionRepository> transactionRepositoryProvider;

  private Provider<EventsDataStoreFactory> eventsDataStoreFactoryProvider;

  private Provider<EventsDataRepository> eventsDataRepositoryProvider;

  private Provider<EventsRepository> eventsRepositoryProvider;

  private Provider<SettingsDataStoreFactory> settingsDataStoreFactoryProvider;

  private Provider<SettingsDataRepository> settingsDataRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<BonusDataStoreFactory> bonusDataStoreFactoryProvider;

  private Provider<BonusDataRepository> bonusDataRepositoryProvider;

  private Provider<BonusRepository> bonusRepositoryProvider;

  /**
   * The collection chain has only two fields, because its data store factory provider is created
   * inline in initialize and never stored.
   */
  private Provider<CollectionDataRepository> collectionDataRepositoryProvider;

  private Provider<CollectionRepository> collectionRepositoryProvider;

  /**
   * Private, so the only way to get an instance is Builder.build, which has already checked that
   * the ApplicationModule is set; initialize finishes before the object is returned, so no
   * accessor can see an unassigned provider.
   */
  private DaggerApplicationComponent(Builder builder) {  initialize(builder);}

  /**
   * Callers must pass an ApplicationModule to the returned Builder before calling build, or build
   * throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: a line may pass only providers assigned above it,
   * because the current field value is captured when the factory is created, and a provider not
   * yet assigned would be captured as null. DoubleCheck.provider only wraps the factory, so no
   * repository is created here; the first get() creates it, and later calls return the same
   * object.
   */
  private void initialize(final Builder builder) {
    // In the user chain the store factory and the data repository are each cached, and the module
    // turns the data repository into the UserRepository returned by userRepository(); two calls to
    // userRepository() therefore run the module method once and return one object.
    this.userDataStoreFactoryProvider = DoubleCheck.provider(UserDataStoreFactory_Factory.create());
    this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create(userDataStoreFactoryProvider, UserEntityDataMapper_Factory.create()));
    // This line reads builder.applicationModule, as does every later module factory, so all domain
    // repositories come from the single module instance given to the Builder.
    this.provideUserRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUserRepositoryFactory.create(builder.applicationModule, userDataRepositoryProvider));
    this.leagueDataStoreFactoryProvider = DoubleCheck.provider(LeagueDataStoreFactory_Factory.create());
    this.leagueDataRepositoryProvider = DoubleCheck.provider(LeagueDataRepository_Factory.create(leagueDataStoreFactoryProvider, LeagueEntityDataMapper_Factory.create()));
    this.provideLeagueRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLeagueRepositoryFactory.create(builder.applicationModule, leagueDataRepositoryProvider));
    this.playerDataStoreFactoryProvider = DoubleCheck.provider(PlayerDataStoreFactory_Factory.create());
    this.playerDataRepositoryProvider = DoubleCheck.provider(PlayerDataRepository_Factory.create(playerDataStoreFactoryProvider, PlayerEntityDataMapper_Factory.create()));
    this.providePlayerRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePlayerRepositoryFactory.create(builder.applicationModule, playerDataRepositoryProvider));
    this.resultsDataStoreFactoryProvider = DoubleCheck.provider(ResultsDataStoreFactory_Factory.create());
    // The results repository also receives the League entity mapper factory as an extra dependency
    // alongside its own mapper.
    this.resultsDataRepositoryProvider = DoubleCheck.provider(ResultsDataRepository_Factory.create(resultsDataStoreFactoryProvider, ResultsEntityDataMapper_Factory.create(), LeagueEntityDataMapper_Factory.create()));
    this.provideResultsRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideResultsRepositoryFactory.create(builder.applicationModule, resultsDataRepositoryProvider));
    this.matchDataStoreFactoryProvider = DoubleCheck.provider(MatchDataStoreFactory_Factory.create());
    this.matchDataRepositoryProvider = DoubleCheck.provider(MatchDataRepository_Factory.create(matchDataStoreFactoryProvider, MatchEntityDataMapper_Factory.create()));
    this.provideMatchRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMatchRepositoryFactory.create(builder.applicationModule, matchDataRepositoryProvider));
    this.rulesDataStoreFactoryProvider = DoubleCheck.provider(RulesDataStoreFactory_Factory.create());
    // Unlike the user, league, player, results and match data repositories, this provider is not
    // wrapped in DoubleCheck; the DoubleCheck on the next line still caches the RulesRepository
    // built from it.
    this.rulesDataRepositoryProvider = RulesDataRepository_Factory.create(rulesDataStoreFactoryProvider, RulesEntityDataMapper_Factory.create());
    this.provideRulesRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideRulesRepositoryFactory.create(builder.applicationModule, rulesDataRepositoryProvider));
    this.fantasyTeamDataStoreFactoryProvider = DoubleCheck.provider(FantasyTeamDataStoreFactory_Factory.create());
    this.fantasyTeamDataRepositoryProvider = FantasyTeamDataRepository_Factory.create(fantasyTeamDataStoreFactoryProvider, FantasyTeamEntityDataMapper_Factory.create());
    // This provider is served by enterLeagueRepository(); the fantasy team data repository it
    // wraps is not cached itself, the same arrangement as in the rules, feedback and bonus chains.
    this.provideEnterLeagueRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideEnterLeagueRepositoryFactory.create(builder.applicationModule, fantasyTeamDataRepositoryProvider));
    this.messageDataStoreFactoryProvider = DoubleCheck.provider(MessageDataStoreFactory_Factory.create());
    // The message repository takes the FantasyTeam entity mapper factory as a second mapper
    // dependency.
    this.messageDataRepositoryProvider = DoubleCheck.provider(MessageDataRepository_Factory.create(messageDataStoreFactoryProvider, MessageEntityDataMapper_Factory.create(), FantasyTeamEntityDataMapper_Factory.create()));
    this.messageRepositoryProvider = DoubleCheck.provider(ApplicationModule_MessageRepositoryFactory.create(builder.applicationModule, messageDataRepositoryProvider));
    this.feedbackDataStoreFactoryProvider = DoubleCheck.provider(FeedbackDataStoreFactory_Factory.create());
    // This factory is not wrapped in DoubleCheck, so only the cached FeedbackRepository on the
    // next line keeps a single instance per component.
    this.feedbackDataRepositoryProvider = FeedbackDataRepository_Factory.create(feedbackDataStoreFactoryProvider, FeedbackEntityDataMapper_Factory.create());
    this.feedbackRepositoryProvider = DoubleCheck.provider(ApplicationModule_FeedbackRepositoryFactory.create(builder.applicationModule, feedbackDataRepositoryProvider));
    this.transactionDataStoreFactoryProvider = DoubleCheck.provider(TransactionDataStoreFactory_Factory.create());
    // The transaction repository takes the League mapper factory as a second mapper, the same
    // extra dependency the results chain uses.
    this.transactionDataRepositoryProvider = DoubleCheck.provider(TransactionDataRepository_Factory.create(transactionDataStoreFactoryProvider, TransactionEntityDataMapper_Factory.create(), LeagueEntityDataMapper_Factory.create()));
    this.transactionRepositoryProvider = DoubleCheck.provider(ApplicationModule_TransactionRepositoryFactory.create(builder.applicationModule, transactionDataRepositoryProvider));
    this.eventsDataStoreFactoryProvider = DoubleCheck.provider(EventsDataStoreFactory_Factory.create());
    // The events repository is built with both the Events mapper factory and the Message mapper
    // factory.
    this.eventsDataRepositoryProvider = DoubleCheck.provider(EventsDataRepository_Factory.create(eventsDataStoreFactoryProvider, EventsEntityDataMapper_Factory.create(), MessageEntityDataMapper_Factory.create()));
    this.eventsRepositoryProvider = DoubleCheck.provider(ApplicationModule_EventsRepositoryFactory.create(builder.applicationModule, eventsDataRepositoryProvider));
    this.settingsDataStoreFactoryProvider = DoubleCheck.provider(SettingsDataStoreFactory_Factory.create());
    this.settingsDataRepositoryProvider = DoubleCheck.provider(SettingsDataRepository_Factory.create(settingsDataStoreFactoryProvider, SettingsEntityDataMapper_Factory.create()));
    this.settingsRepositoryProvider = DoubleCheck.provider(ApplicationModule_SettingsRepositoryFactory.create(builder.applicationModule, settingsDataRepositoryProvider));
    this.bonusDataStoreFactoryProvider = DoubleCheck.provider(BonusDataStoreFactory_Factory.create());
    // This factory is not wrapped in DoubleCheck either, so the single BonusDataRepository in
    // practice comes from the cached bonus domain provider on the next line.
    this.bonusDataRepositoryProvider = BonusDataRepository_Factory.create(bonusDataStoreFactoryProvider, BonusEntityDataMapper_Factory.create());
    this.bonusRepositoryProvider = DoubleCheck.provider(ApplicationModule_BonusRepositoryFactory.create(builder.applicationModule, bonusDataRepositoryProvider));
    // The collection chain passes its store factory straight into the repository factory instead
    // of keeping it in a DoubleCheck-wrapped field, so the store factory is requested only when
    // the cached data repository is first built.
    this.collectionDataRepositoryProvider = DoubleCheck.provider(CollectionDataRepository_Factory.create(CollectionDataStoreFactory_Factory.create(), CollectionEntityDataMapper_Factory.create()));
    // No field is reassigned after this point, so every accessor below reads the provider set
    // here; a provider left unset would make its accessor throw NullPointerException.
    this.collectionRepositoryProvider = DoubleCheck.provider(ApplicationModule_CollectionRepositoryFactory.create(builder.applicationModule, collectionDataRepositoryProvider));
  }

  /**
   * No-op: it reads nothing from the graph and sets nothing on the BaseActivity it is given.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
  }

  /**
   * Each accessor below calls get() on its DoubleCheck-wrapped domain provider, so repeated calls
   * return the same instance for the life of this component; the first call for an area also
   * builds that area's store factory and data repository.
   */
  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public LeagueRepository leagueRepository() {
    return provideLeagueRepositoryProvider.get();
  }

  @Override
  public PlayerRepository playerRepository() {
    return providePlayerRepositoryProvider.get();
  }

  @Override
  public ResultsRepository resultsRepository() {
    return provideResultsRepositoryProvider.get();
  }

  @Override
  public MatchRepository matchRepository() {
    return provideMatchRepositoryProvider.get();
  }

  @Override
  public RulesRepository rulesRepository() {
    return provideRulesRepositoryProvider.get();
  }

  @Override
  public FantasyTeamRepository enterLeagueRepository() {
    return provideEnterLeagueRepositoryProvider.get();
  }

  @Override
  public MessageRepository messageRepository() {
    return messageRepositoryProvider.get();
  }

  @Override
  public FeedbackRepository feedbackRepository() {
    return feedbackRepositoryProvider.get();
  }

  @Override
  public TransactionRepository transactionRepository() {
    return transactionRepositoryProvider.get();
  }

  @Override
  public EventsRepository eventsRepository() {
    return eventsRepositoryProvider.get();
  }

  /**
   * The lowercase r in this name matches the interface declaration, so renaming one means renaming
   * the other.
   */
  @Override
  public SettingsRepository settingsrepository() {
    return settingsRepositoryProvider.get();
  }

  @Override
  public BonusRepository bonusRepository() {
    return bonusRepositoryProvider.get();
  }

  @Override
  public CollectionRepository collectionRepository() {
    // The first call here creates the collection store factory inside the cached data repository
    // provider.
    return collectionRepositoryProvider.get();
  }

  /**
   * Collects the one required ApplicationModule; its constructor is private, so instances come
   * only from DaggerApplicationComponent.builder().
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called; initialize reads it directly from this
     * Builder.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Validates, then builds: a missing module fails here with an IllegalStateException that names
     * ApplicationModule's canonical class name, rather than later as a null module inside a
     * provider.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Passes the Builder itself, so the constructor reads the module from it, and the return
      // type is the interface rather than this class.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Returns this so the call can be chained with build(); calling it again replaces the module
     * set before.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so this setter never
      // stores null, and the null check in build only catches a module that was never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
