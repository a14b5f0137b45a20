/*
 * Shows a searchable, paged list of countries and hands the tapped one back to the calling
 * activity as its result. A FilterCountryListPresenter is injected in onCreate, bound to this view
 * and asked for page 0 straight away; results come back through onCountryList, which appends them
 * to the adapter. Typing sends a new request filtered by name, and scrolling near the end asks for
 * further pages with the same option map. The option map is the one piece of state shared by the
 * initial load, typed searches, paging and retry, so each of them requests the same filter.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.presentation.di.components.DaggerSettingsComponent;
import today.kixx.presentation.di.components.SettingsComponent;
import today.kixx.presentation.model.CountryModel;
import today.kixx.presentation.presenter.FilterCountryListPresenter;
import today.kixx.presentation.view.GetCountryListView;
import today.kixx.presentation.view.adapters.CountryListAdapter;
import today.kixx.presentation.view.adapters.callback.SearchCallback;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class SearchCountryFragment extends BaseFragment implements GetCountryListView, SearchViewFragment {

    private ConnectionUtils utils;
    /**
     * Query filter sent with every request; cleared and refilled with a single "name" key on each
     * text change.
     */
    private HashMap<String, String> option = new HashMap<>();
    private CountryListAdapter mAdapter;

    @BindView(R.id.rvPlayer)
    RecyclerView rvPlayer;

    @BindView(R.id.ltContainer)
    FrameLayout ltContainer;

    @Inject
    FilterCountryListPresenter countryListPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        countryListPresenter.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_country, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onShowProgress() {
        // Adds the progress row at most once, and does nothing before onViewCreated has built the
        // adapter.
        if (mAdapter != null
                && !mAdapter.isShowProgress()) {
            mAdapter.showProgress();
        }
    }

    @Override
    public void onRemoveItems() {
        if (mAdapter != null) {
            // Both branches clear the list and show progress again; while progress is already
            // shown the threshold is 1, so a count of exactly 1 leaves the list untouched, and
            // without progress any count above 0 is cleared.
            if (mAdapter.isShowProgress()) {
                if (mAdapter.getItemCount() > 1) {
                    mAdapter.removeItems();
                    mAdapter.showProgress();
                }
            } else {
                if (mAdapter.getItemCount() > 0) {
                    mAdapter.removeItems();
                    mAdapter.showProgress();
                }
            }
        }
    }

    @Override
    public void onTextChanged(String query) {
        utils.hide();
        countryListPresenter.unssubscribe();
        mAdapter.removeItems();
        mAdapter.showProgress();
        option.clear();
        option.put("name", query);
        countryListPresenter.getCountryList(getResources().getInteger(R.integer.article_limit), 0, option);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Error and empty states are drawn inside ltContainer; hide, empty and the retry path
        // switch between them and the list.
        utils = new ConnectionUtils(
                ltContainer,
                R.layout.connection_error,
                R.layout.empty,
                2131755505
        );

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mAdapter = new CountryListAdapter.Builder(getActivity(), rvPlayer)
                .callback(new SearchCallback() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder) {
                        // Puts the tapped country into the activity's own launching intent and
                        // returns it with RESULT_OK under the "search_for_country" key, then
                        // closes the activity.
                        super.onClick(holder);
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("search_for_country", mAdapter.getItem(holder.getAdapterPosition()));
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                })
                .setEndlessListener(new EndlessListener(manager) {
                    @Override
                    public void onLoadMore(int page) {
                        // Each further page reuses the current option map, so paging continues the
                        // latest search.
                        countryListPresenter.getCountryList(getResources().getInteger(R.integer.article_limit), page, option);
                    }
                })
                .withProgress(true)
                .build();
        // The adapter is built with progress support but starts with the row hidden.
        mAdapter.hideProgress();
        rvPlayer.setLayoutManager(manager);
        rvPlayer.setHasFixedSize(true);
        rvPlayer.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        SettingsComponent settingsComponent = DaggerSettingsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        // Injection must come before setView and the first request, because countryListPresenter
        // is null until inject runs.
        settingsComponent.inject(SearchCountryFragment.this);
        countryListPresenter.setView(this);
        // Page 0 with the still empty option map, so the first request carries no name filter.
        countryListPresenter.getCountryList(getResources().getInteger(R.integer.article_limit), 0, option);
    }

    @Override
    public void onCountryList(List<CountryModel> countryList) {


        // Results are appended, not replaced; clearing before a new search happens in
        // onTextChanged.
        mAdapter.addItems(countryList);

        // With nothing in the adapter the empty state is shown and the list hidden; otherwise the
        // overlay is hidden and the list shown.
        if (mAdapter.getItemCount() == 0) {
            utils.empty();
            rvPlayer.setVisibility(View.INVISIBLE);
        } else {
            utils.hide();
            rvPlayer.setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            utils.hide();
            // Retry always reloads page 0 with the current filter.
            countryListPresenter.getCountryList(getResources().getInteger(R.integer.article_limit), 0, option);
        }
    };
}
