/*
 * Declares the app-wide dependency graph: one injection method for BaseActivity and one accessor
 * for each domain repository interface, fourteen in all. DaggerApplicationComponent implements it
 * and caches each domain repository, so an accessor returns the same object on every call.
 */
package today.kixx.presentation.di.components;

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
import today.kixx.presentation.view.activities.BaseActivity;

public interface ApplicationComponent {

    /**
     * DaggerApplicationComponent implements this as a no-op, so calling it sets nothing on the
     * activity.
     */
    void inject(BaseActivity baseActivity);

    UserRepository userRepository();
    LeagueRepository leagueRepository();
    PlayerRepository playerRepository();
    ResultsRepository resultsRepository();
    MatchRepository matchRepository();
    RulesRepository rulesRepository();
    /**
     * Returns the FantasyTeamRepository even though the accessor name does not match the type, so
     * look for enterLeague when tracing the fantasy team wiring.
     */
    FantasyTeamRepository enterLeagueRepository();
    MessageRepository messageRepository();
    FeedbackRepository feedbackRepository();
    TransactionRepository transactionRepository();
    EventsRepository eventsRepository();
    SettingsRepository settingsrepository();
    BonusRepository bonusRepository();
    CollectionRepository collectionRepository();
}
