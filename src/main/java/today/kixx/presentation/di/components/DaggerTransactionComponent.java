/*
 * Builds the object graph for the transaction list screen on top of a parent ApplicationComponent
 * that must be supplied before build(). Builder.build() passes the parent to initialize(), which
 * stores it and wraps the two mapper factories in DoubleCheck so each mapper is created once per
 * component instance. inject(TransactionListFragment) assembles a new TransactionListPresenter and
 * writes it into the fragment. The presenter gets four use cases, each built around the parent's
 * TransactionRepository, plus the two cached mappers. The repository accessors inherited through
 * TransactionComponent forward to the parent and throw NullPointerException if it returns null.
 */
package today.kixx.presentation.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.GroupedMoneyTransactionListCase;
import today.kixx.domain.interactor.GroupedTransactionListCase;
import today.kixx.domain.interactor.MoneyTransactionListCase;
import today.kixx.domain.interactor.TransactionListCase;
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
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.mapper.LeagueModelDataMapper_Factory;
import today.kixx.presentation.mapper.TransactionModelDataMapper;
import today.kixx.presentation.mapper.TransactionModelDataMapper_Factory;
import today.kixx.presentation.presenter.TransactionListPresenter;
import today.kixx.presentation.view.activities.BaseActivity;
import today.kixx.presentation.view.fragments.TransactionListFragment;
import today.kixx.presentation.view.fragments.TransactionListFragment_MembersInjector;

public final class DaggerTransactionComponent implements TransactionComponent {
  /**
   * Wrapped in DoubleCheck in initialize(), so every presenter built by this component instance
   * receives the same mapper object.
   */
  private Provider<TransactionModelDataMapper> transactionModelDataMapperProvider;

  /**
   * Cached the same way as the transaction mapper and handed to the presenter alongside it.
   */
  private Provider<LeagueModelDataMapper> leagueModelDataMapperProvider;

  /**
   * Parent that supplies every repository; assigned once in initialize() and not null there,
   * because build() rejects a missing parent.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private so instances come only from Builder.build(), which has already checked that the parent
   * is present.
   */
  private DaggerTransactionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private TransactionListCase getTransactionListCase() {
    // A new use case is built on each call and the repository is fetched from the parent each
    // time; a null result throws NullPointerException with this message instead of reaching the
    // constructor.
    return new TransactionListCase(
        Preconditions.checkNotNull(
            applicationComponent.transactionRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private MoneyTransactionListCase getMoneyTransactionListCase() {
    return new MoneyTransactionListCase(
        Preconditions.checkNotNull(
            applicationComponent.transactionRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private GroupedTransactionListCase getGroupedTransactionListCase() {
    return new GroupedTransactionListCase(
        Preconditions.checkNotNull(
            applicationComponent.transactionRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private GroupedMoneyTransactionListCase getGroupedMoneyTransactionListCase() {
    // Same pattern as the other three use cases, so one presenter build calls
    // transactionRepository() on the parent four times, once per use case.
    return new GroupedMoneyTransactionListCase(
        Preconditions.checkNotNull(
            applicationComponent.transactionRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private TransactionListPresenter getTransactionListPresenter() {
    // Not cached: each injection gets a fresh presenter and four fresh use cases, while both
    // mapper get() calls return instances already created. For example, injecting two fragments
    // yields two presenters that share one TransactionModelDataMapper.
    return new TransactionListPresenter(
        getTransactionListCase(),
        getMoneyTransactionListCase(),
        getGroupedTransactionListCase(),
        getGroupedMoneyTransactionListCase(),
        transactionModelDataMapperProvider.get(),
        leagueModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned before any getter runs, since every use case and repository accessor
    // dereferences it.
    this.applicationComponent = builder.applicationComponent;
    // DoubleCheck creates the mapper on the first get() and returns that same object afterwards,
    // locking so that concurrent first calls still produce a single instance.
    this.transactionModelDataMapperProvider =
        DoubleCheck.provider(
            TransactionModelDataMapper_Factory.create());
    this.leagueModelDataMapperProvider =
        DoubleCheck.provider(
            LeagueModelDataMapper_Factory.create());
  }

  @Override
  public void inject(BaseActivity baseActivity) {}

  @Override
  public UserRepository userRepository() {
    // Each repository accessor forwards to the parent method of the same name with the same null
    // check, so callers receive exactly what the parent returns.
    return Preconditions.checkNotNull(
        applicationComponent.userRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LeagueRepository leagueRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.leagueRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PlayerRepository playerRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.playerRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ResultsRepository resultsRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.resultsRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MatchRepository matchRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.matchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RulesRepository rulesRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.rulesRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FantasyTeamRepository enterLeagueRepository() {
    // Its name differs from its FantasyTeamRepository return type; like the others, it only
    // delegates to the parent's enterLeagueRepository().
    return Preconditions.checkNotNull(
        applicationComponent.enterLeagueRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MessageRepository messageRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.messageRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeedbackRepository feedbackRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.feedbackRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TransactionRepository transactionRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.transactionRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EventsRepository eventsRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.eventsRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsRepository settingsrepository() {
    return Preconditions.checkNotNull(
        applicationComponent.settingsrepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BonusRepository bonusRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.bonusRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CollectionRepository collectionRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.collectionRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(TransactionListFragment transactionListFragment) {
    // Delegates to the private helper; the returned fragment is discarded.
    injectTransactionListFragment(transactionListFragment);
  }

  private TransactionListFragment injectTransactionListFragment(
      TransactionListFragment instance) {
    // The presenter is built at injection time, so a null repository from the parent surfaces
    // during inject() rather than during build().
    TransactionListFragment_MembersInjector.injectPresenter(
        instance, getTransactionListPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checked here rather than in the setter, so leaving out applicationComponent(...) fails at
     * build() with an IllegalStateException that names ApplicationComponent.
     */
    public TransactionComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransactionComponent(this);
    }

    /**
     * @deprecated The module instance is not used in this component; it is only checked for null.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected immediately with NullPointerException; a second call replaces the earlier
      // parent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
