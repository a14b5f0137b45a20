/*
 * Shows tournament groups fetched by an injected presenter and returns the one the user taps to
 * the calling activity. onCreate builds the dependency component and injects the presenter. It
 * then sets up the toolbar, the status bar and an empty adapter with progress enabled, and only
 * then registers as the presenter's view and requests the list. The presenter answers through
 * onFilterTournamentList, which puts a locally built entry ahead of the received models. A tap
 * puts the chosen model into the launching intent under "tournament_arg", sets RESULT_OK and
 * finishes.
 */
package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onesignal.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.FilterTournamentModel;
import today.kixx.presentation.presenter.FilterTournamentListPresenter;
import today.kixx.presentation.view.FilterTournamentListView;
import today.kixx.presentation.view.adapters.TournamentListAdapter;
import today.kixx.presentation.view.adapters.callback.TournamentCallback;
import today.kixx.presentation.view.holders.TournamentHolder;

public class SelectTournamentActivity extends BaseActivity implements FilterTournamentListView {

  @Inject FilterTournamentListPresenter filterTournamentListPresenter;

  @BindView(R.id.recycler_view) RecyclerView rvTournamentList;

  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Kept as a field so the click callback can read the tapped item from it.
   */
  TournamentListAdapter adapterTournament;
  private LeagueComponent leagueComponent;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean b;

    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        b = true;
        break;
      default:
        b = super.onOptionsItemSelected(item);
    }

    return b;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427369);
    ButterKnife.bind(this);

    // Must be built and injected before onCreate's last lines use the presenter, which stays null
    // until inject runs.
    leagueComponent = DaggerLeagueComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
    leagueComponent.inject(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setBackgroundResource(2131099810);

    // setStatusBarColor exists only from API 21 (LOLLIPOP), so older devices keep their default
    // status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      // let the window draw the status bar background in our colour
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(2131099810));
    }

    RecyclerView.LayoutManager mLayoutManager;
    mLayoutManager = new LinearLayoutManager(this);

    // Starts empty with progress shown; rows arrive later through onFilterTournamentList.
    adapterTournament = new TournamentListAdapter.Builder(this, rvTournamentList).setFilterTournamentModels(
        new ArrayList<FilterTournamentModel>())
        .callback(new TournamentCallback() {
          @Override public void onClick(TournamentHolder holder) {
            super.onClick(holder);
            // The launching intent is reused as the result, so the caller also gets back any
            // extras it put in, plus the selection.
            Intent intent = getIntent();
            intent.putExtra("tournament_arg", adapterTournament.getItem(holder.getAdapterPosition()));
            setResult(RESULT_OK, intent);
            finish();
          }
        }).withProgress(true).build();

    rvTournamentList.setHasFixedSize(true);
    rvTournamentList.setLayoutManager(mLayoutManager);
    rvTournamentList.setAdapter(adapterTournament);

    // The view is attached before the request so the response has a receiver.
    filterTournamentListPresenter.setView(this);
    filterTournamentListPresenter.getTournamentList();
  }

  @Override
  public void onFilterTournamentList(List<FilterTournamentModel> tournamentModelList) {
    ArrayList<FilterTournamentModel> localFilterTournamentModelList = new ArrayList<>();
    // A locally built entry with fixed dark colours, a name from resources and an empty
    // tournaments list always comes first.
    FilterTournamentModel allTournamentsModel = new FilterTournamentModel();
    allTournamentsModel.name = getString(2131755058);
    allTournamentsModel.color = "#2D2D2D";
    allTournamentsModel.additionalColor = "#2D2D2D";
    allTournamentsModel.tournaments = new ArrayList<>();
    localFilterTournamentModelList.add(allTournamentsModel);
    // The presenter's models follow in their given order; for example, 3 received models become 4
    // items passed to the adapter.
    localFilterTournamentModelList.addAll(tournamentModelList);
    adapterTournament.addItems(localFilterTournamentModelList);
  }

}
