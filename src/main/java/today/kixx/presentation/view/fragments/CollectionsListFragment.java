/*
 * Lists collections and their templates in a two-column staggered grid. onCreate builds the Dagger
 * component and injects the presenter. onViewCreated then prepares the retry helper and adapter,
 * registers this fragment as the presenter's view, shows progress and requests the collections.
 * The presenter answers through onCollectionsList, onInnerError or onConnectionError. These switch
 * between the spinner, the list card and a full-screen retry layout inside flContent. onDestroy
 * releases the presenter.
 */
package today.kixx.presentation.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.CollectionComponent;
import today.kixx.presentation.di.components.DaggerCollectionComponent;
import today.kixx.presentation.model.BaseCollectionModel;
import today.kixx.presentation.model.CollectionModel;
import today.kixx.presentation.model.TemplateModel;
import today.kixx.presentation.presenter.CollectionsPresenter;
import today.kixx.presentation.view.CollectionsListView;
import today.kixx.presentation.view.adapters.CollectionsAdapter;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class CollectionsListFragment extends BaseFragment implements CollectionsListView {
    @BindView(R.id.rv_rewards)
    RecyclerView rvRewards;

    @BindView(R.id.fl_content)
    ViewGroup flContent;

    @BindView(R.id.cv_reward_list)
    CardView cvRewardList;

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    @Inject
    CollectionsPresenter presenter;

    private CollectionsAdapter adapter;

    private ConnectionUtils connectionUtils;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_collections_list, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists here because it was injected in onCreate, which runs earlier in the
        // fragment lifecycle.
        presenter.destroy();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CollectionComponent component = DaggerCollectionComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        // Injection must finish before onViewCreated, which uses presenter straight away.
        component.inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        connectionUtils = new ConnectionUtils(flContent, R.layout.include_retry_full);
        adapter = new CollectionsAdapter();

        // The view is registered before getCollections so the presenter has a target for its
        // callbacks.
        presenter.setView(this);

        // Each callback below calls hideProgress, so the spinner stays up until the presenter
        // answers.
        showProgress();

        rvRewards.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvRewards.setAdapter(adapter);

        presenter.getCollections();
    }

    private void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
        rvRewards.setVisibility(View.GONE);
    }

    private void hideProgress() {
        pbProgress.setVisibility(View.GONE);
        rvRewards.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollectionsList(final List<CollectionModel> collectionModels) {
        hideProgress();
        // Removes any retry layout left from an earlier connection error.
        connectionUtils.hide();
        cvRewardList.setVisibility(View.VISIBLE);
        final List<BaseCollectionModel> models = new ArrayList<>();
        for (final CollectionModel model : collectionModels) {
            if (model.templates == null || model.templates.isEmpty()) {
                continue;
            }
            // logicType 0 marks a collection row, 1 a template row
            model.logicType = 0;
            models.add(model);
            for (final TemplateModel templateModel : model.templates) {
                templateModel.logicType = 1;
                models.add(templateModel);
            }
        }

        adapter.setItems(models);
    }

    @Override
    public void onInnerError() {
        hideProgress();
        // Only a message is shown; the list card keeps its current visibility and the adapter
        // keeps its items.
        message(getResources().getString(R.string.err_smth));
    }

    @Override
    public void onConnectionError() {
        hideProgress();
        cvRewardList.setVisibility(View.GONE);
        // The retry tap repeats the request without calling showProgress, so the grid stays
        // visible until a callback arrives.
        connectionUtils.full(view -> presenter.getCollections());
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.PROFILE_ACHIEVEMENTS);
    }
}
