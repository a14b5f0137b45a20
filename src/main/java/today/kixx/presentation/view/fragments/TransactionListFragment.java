/*
 * Shows the current user's transaction history as a paged list in one of four modes: point or
 * money entries, each either flat or grouped by league. onViewCreated picks the starting mode from
 * the user's money flag and the grouping saved in SPUtils, sends the first request and attaches
 * the endless scroll listener. Later pages, spinner changes and the adapter's grouping toggle all
 * go through getData with currentMode. The presenter answers through onTransactionList for flat
 * modes or onGroupTransactionList for grouped ones. Both answers append or replace rows depending
 * on whether lastMode still equals currentMode, and lastRequestedPage lets a retry repeat the
 * failed page.
 */
package today.kixx.presentation.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.MoneyAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerTransactionComponent;
import today.kixx.presentation.di.components.TransactionComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.TransactionModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.TransactionListPresenter;
import today.kixx.presentation.view.TransactionListView;
import today.kixx.presentation.view.adapters.TransactionListAdapter;
import today.kixx.presentation.view.adapters.callback.TransactionListCallback;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.LuckyItemDecoration;
import today.kixx.presentation.view.utils.ConnectionUtils;
import today.kixx.presentation.view.utils.SPUtils;

public class TransactionListFragment extends BaseFragment implements TransactionListView {

    @BindView(R.id.rv_transaction_list) RecyclerView rvTransactionList;
    @BindView(R.id.ll_content) ViewGroup llContent;
    @BindView(R.id.cv_transaction_list) CardView cvTransactionList;
    @BindView(R.id.sp_transaction_filter) AppCompatSpinner spTransactionFilter;
    @BindView(R.id.ll_transaction_filter) LinearLayout llTransactionFilter;


    @Inject TransactionListPresenter presenter;

    /**
     * currentMode is the mode being requested, and lastMode is the mode of the rows already in the
     * adapter. They differ between a mode switch and its first answer, and that answer then
     * replaces the list instead of appending to it.
     */
    private TRANSACTION_MODE currentMode;
    private TRANSACTION_MODE lastMode;
    private TransactionListAdapter adapter;
    private ConnectionUtils utils;
    private EndlessListener listener;
    /**
     * Page passed to the most recent getData call; onRetryListener requests it again.
     */
    private int lastRequestedPage;

    private UserModel user;
    private SPUtils spUtils;

    public TransactionListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transaction_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionComponent component = DaggerTransactionComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
        // Read once here; onViewCreated calls isMoneyUser on it without a null check, so the
        // fragment needs a logged-in user.
        user = App.getInstance().getCurrentUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Swallows the first spinner callback. A Spinner reports its initial selection after its
     * adapter is set, and that call would otherwise send a second request on top of the one from
     * onViewCreated. The flag is set to true again on each view creation.
     */
    private boolean triggeredOnLayoutCreated = true;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
        triggeredOnLayoutCreated = true;
        lastRequestedPage = 0;
        utils = new ConnectionUtils(llContent, 2131427451);
        spUtils = new SPUtils(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        rvTransactionList.setLayoutManager(manager);
        // Called by the adapter when grouping is toggled. grouped=true gives MODE_DEFAULT_GROUPED
        // from MODE_DEFAULT and MODE_MONEY_GROUPED from any other mode; grouped=false gives
        // MODE_DEFAULT from MODE_DEFAULT_GROUPED and MODE_MONEY from any other mode. The choice is
        // saved in the point or money flag so the next visit starts the same way.
        adapter = new TransactionListAdapter(getContext(), new TransactionListCallback() {
            @Override
            public void onDataRearrange(boolean grouped) {
                TRANSACTION_MODE mode;
                if (grouped) {
                    if (currentMode == TRANSACTION_MODE.MODE_DEFAULT) {
                        mode = TRANSACTION_MODE.MODE_DEFAULT_GROUPED;
                        spUtils.setKixxTransactionsGrouped(true);
                    } else {
                        mode = TRANSACTION_MODE.MODE_MONEY_GROUPED;
                        spUtils.setEuroTransactionsGrouped(true);
                    }
                }
                else {
                    if (currentMode == TRANSACTION_MODE.MODE_DEFAULT_GROUPED) {
                        mode = TRANSACTION_MODE.MODE_DEFAULT;
                        spUtils.setKixxTransactionsGrouped(false);
                    } else {
                        mode = TRANSACTION_MODE.MODE_MONEY;
                        spUtils.setEuroTransactionsGrouped(false);
                    }
                }

                // The old rows are removed before the request, so only the new mode's rows show
                // once its answer arrives.
                adapter.clearData();
                adapter.showProgress();
                onTransactionFilterChanged(mode);
            }
        });

        // Money users get the spinner and start on money entries. adapter.mode 1 also makes
        // filterTransactions drop type 3 entries whose league has no fantasy team.
        if (user.isMoneyUser()) {
            // money users can switch between money and point entries
            ArrayAdapter<String> transactionModeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_transactio_filter,
                    getResources().getStringArray(R.array.transaction_filter));
            transactionModeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_transactio_filter);
            spTransactionFilter.setAdapter(transactionModeAdapter);
            llTransactionFilter.setVisibility(View.VISIBLE);
            adapter.mode = 1;
            adapter.setHeaderTitle(getString(R.string.money_entry));
            // The saved grouping flag for this side chooses both the first request and
            // adapter.type, which is 1 for grouped and 0 for flat.
            if (spUtils.getEuroTransactionsGrouped()) {
                presenter.getGroupedMoneyTransactionList(getResources().getInteger(R.integer.transaction_page_count), 0);
                currentMode = TRANSACTION_MODE.MODE_MONEY_GROUPED;
                adapter.type = 1;
            } else {
                presenter.getMoneyTransactionList(getResources().getInteger(R.integer.transaction_page_count), 0);
                currentMode = TRANSACTION_MODE.MODE_MONEY;
                adapter.type = 0;
            }
        } else {
            // points
            llTransactionFilter.setVisibility(View.GONE);
            adapter.mode = 0;
            adapter.setHeaderTitle(getString(R.string.point_entry));
            if (spUtils.getKixxTransactionsGrouped()) {
                presenter.getGroupedTransactionList(getResources().getInteger(R.integer.transaction_page_count), 0);
                currentMode = TRANSACTION_MODE.MODE_DEFAULT_GROUPED;
                adapter.type = 1;
            } else {
                presenter.getTransactionList(getResources().getInteger(R.integer.transaction_page_count), 0);
                currentMode = TRANSACTION_MODE.MODE_DEFAULT;
                adapter.type = 0;
            }
        }

        rvTransactionList.setAdapter(adapter);
        adapter.addHeader();
        // Matching lastMode to currentMode makes the first answer go through add rather than set
        // whenever the adapter already reports items.
        lastMode = currentMode;
        // Each further page is loaded in whatever currentMode holds at scroll time, so scrolling
        // continues the new mode after a switch; onTransactionFilterChanged resets this listener's
        // paging with clearCache.
        listener = new EndlessListener(manager) {
            @Override
            public void onLoadMore(int page) {
                adapter.showProgress();
                getData(currentMode, page);
            }
        };
        rvTransactionList.addOnScrollListener(listener);
        rvTransactionList.setHasFixedSize(true);
        rvTransactionList.addItemDecoration(new LuckyItemDecoration(getActivity(), null));
    }

    /**
     * Runs on every spinner selection after the first. Position 0 means money entries and any
     * other position means point entries. For the chosen side, the saved grouping flag sets
     * currentMode and adapter.type; the header and adapter.mode are updated, an analytics event
     * records the side, and the list is cleared and reloaded from page 0.
     */
    @OnItemSelected(R.id.sp_transaction_filter)
    public void onTransactionFilter() {
        if (triggeredOnLayoutCreated) {
            triggeredOnLayoutCreated = false;
        }
        else {
            if (spTransactionFilter.getSelectedItemPosition() == 0) {
                // money entry
                if (spUtils.getEuroTransactionsGrouped()) {
                    currentMode = TRANSACTION_MODE.MODE_MONEY_GROUPED;
                    adapter.type = 1;
                } else {
                    currentMode = TRANSACTION_MODE.MODE_MONEY;
                    adapter.type = 0;
                }
                adapter.setHeaderTitle(getString(R.string.money_entry));
                adapter.mode = 1;
                AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(
                        MoneyAnalyticsModel.Money.TRANSACTIONS, "euro"), getScreenAnalytics()));
            } else {
                // point entry
                if (spUtils.getKixxTransactionsGrouped()) {
                    currentMode = TRANSACTION_MODE.MODE_DEFAULT_GROUPED;
                    adapter.type = 1;
                } else {
                    currentMode = TRANSACTION_MODE.MODE_DEFAULT;
                    adapter.type = 0;
                }
                adapter.setHeaderTitle(getString(R.string.point_entry));
                adapter.mode = 0;
                AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(
                        MoneyAnalyticsModel.Money.TRANSACTIONS, "kixx"), getScreenAnalytics()));
            }

            adapter.clearData();
            adapter.showProgress();
            onTransactionFilterChanged(currentMode);
        }
    }


    /**
     * Resets the scroll listener's paging only when the mode actually changed, then requests page
     * 0 of the new mode.
     */
    private void onTransactionFilterChanged(TRANSACTION_MODE transactionMode) {
        currentMode = transactionMode;
        if (lastMode != currentMode && listener != null) {
            listener.clearCache();
        }
        getData(currentMode, 0);
    }

    /**
     * Records the page before sending it so that a retry repeats it. Each mode maps to one
     * presenter call, with the page size read from R.integer.transaction_page_count.
     */
    private void getData(TRANSACTION_MODE transactionMode, int page) {
        lastRequestedPage = page;
        switch (transactionMode) {
            case MODE_DEFAULT:
                presenter.getTransactionList(getResources().getInteger(R.integer.transaction_page_count), page);
                break;
            case MODE_DEFAULT_GROUPED:
                presenter.getGroupedTransactionList(getResources().getInteger(R.integer.transaction_page_count), page);
                break;
            case MODE_MONEY:
                presenter.getMoneyTransactionList(getResources().getInteger(R.integer.transaction_page_count), page);
                break;
            case MODE_MONEY_GROUPED:
                presenter.getGroupedMoneyTransactionList(getResources().getInteger(R.integer.transaction_page_count), page);
                break;
        }
    }

    @Override
    public void onTransactionList(List<TransactionModel> transactionModels) {
        adapter.type = 0;
        adapter.hideProgress();

        adapter.type = 0;

        // Type 4 entries are removed in place from the received list, walking backwards so that
        // each removal leaves the indices still to be visited unchanged.
        for (int i = transactionModels.size() - 1; i >= 0; i-- ) {
            if (transactionModels.get(i).type == 4)
                transactionModels.remove(i);
        }
        List<TransactionModel> filteredModels = filterTransactions(transactionModels);
        // Appends while the mode is unchanged and rows exist; otherwise replaces every row and
        // records currentMode as lastMode.
        if (lastMode == currentMode && adapter.getItemCount() != 0) {
            adapter.add(filteredModels);
        } else {
            lastMode = currentMode;
            adapter.set(filteredModels);
        }
        rvTransactionList.requestLayout();
    }

    /**
     * Flattens each league into a header row of type -1 followed by that league's transactions.
     * The header carries a new LeagueModel holding only name and fantasyTeam, and each transaction
     * is pointed at that same object. Example: leagues with 2 and 0 transactions give 4 rows:
     * header, 2 entries, header. A null transactions list yields just the header.
     */
    @Override
    public void onGroupTransactionList(List<LeagueModel> transactionModels) {
        // proccess grouped transactions for list
        List<TransactionModel> transactions = new ArrayList<>();
        for (int i = 0; i < transactionModels.size(); i++ ) {
            TransactionModel header = new TransactionModel();
            header.type = -1;
            LeagueModel leagueModel = new LeagueModel(0);
            leagueModel.name = transactionModels.get(i).name;
            leagueModel.fantasyTeam = transactionModels.get(i).fantasyTeam;
            header.league = leagueModel;
            transactions.add(header);
            if (transactionModels.get(i).transactions != null) {
                for (int j = 0; j < transactionModels.get(i).transactions.size(); j++) {
                    transactionModels.get(i).transactions.get(j).league = leagueModel;
                    transactions.add(transactionModels.get(i).transactions.get(j));
                }
            }
        }

        // Grouped data sets adapter.type to 1; the append-or-replace rule is the same as in
        // onTransactionList.
        adapter.type = 1;
        adapter.hideProgress();
        List<TransactionModel> filteredModels = filterTransactions(transactions);
        if (lastMode == currentMode && adapter.getItemCount() != 0) {
            adapter.add(filteredModels);
        } else {
            lastMode = currentMode;
            adapter.set(filteredModels);
        }
        rvTransactionList.requestLayout();
    }

    /**
     * Removes type 3 transactions (in money mode only) and type 5 transactions
     * whose league has no fantasy team.
     */
    private List<TransactionModel> filterTransactions(List<TransactionModel> transactions) {
        // Walks backwards so that removals keep the remaining indices valid. Both checks read
        // transaction.league.fantasyTeam, so league must be set on every type 5 entry and, in
        // money mode, on type 3 entries; onGroupTransactionList sets it on every grouped entry.
        for (int i = transactions.size() - 1; i >= 0; i--) {
            TransactionModel transaction = transactions.get(i);
            if (adapter.mode == 1
                    && transaction.type == 3
                    && transaction.league.fantasyTeam == null) {
                transactions.remove(i);
            } else if(transaction.type == 5
                    && transaction.league.fantasyTeam == null) {
                transactions.remove(i);
            }

        }

        return transactions;
    }

    @Override
    public void onTransactionListConnectionError() {
        // Errors show only while a progress row is pending. More than one item gives the partial
        // error, otherwise the full-screen one is shown. Progress is hidden in both cases, and
        // onRetryListener shows it again before requesting.
        if (adapter.hasProgress) {
            if (adapter.getItemCount() > 1) {
                utils.part(onRetryListener);
            } else {
                utils.full(onRetryListener);
            }
            adapter.hideProgress();
        }
    }

    /**
     * Unlike a mode switch, a retry does not clear rows, so a later page that failed is appended
     * to the rows already shown.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            utils.hide();
            // A retry requests the last requested page of the current mode.
            adapter.showProgress();
            getData(currentMode, lastRequestedPage);
        }
    };

    /**
     * The four data sources: money or point entries, each either flat or grouped by league.
     */
    private enum TRANSACTION_MODE {MODE_MONEY, MODE_DEFAULT, MODE_MONEY_GROUPED, MODE_DEFAULT_GROUPED}

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    /**
     * Both the screen view and the spinner events report the profile transactions screen.
     */
    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.PROFILE_TRANSACTIONS);
    }
}
