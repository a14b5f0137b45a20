/*
 * Profile tab showing the current user's nickname, country with flag and favourite club with logo.
 * onResume reads the user again from App each time, so changes made in EditProfileActivity appear
 * on return. Tapping "edit profile" always opens the editor. Tapping the nickname, country or team
 * opens it only when that field is missing. onCountry and onTeam either fill in the text, colour
 * and image, or show placeholder text and hide the image.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.model.CountryModel;
import today.kixx.presentation.model.TeamModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.activities.EditProfileActivity;
import today.kixx.presentation.view.utils.ImageUtils;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.tv_team_name)
    TextView tvTeamName;

    @BindView(R.id.tv_team)
    TextView tvTeam;

    @BindView(R.id.tv_country)
    TextView tvCountry;

    @BindView(R.id.iv_flag)
    ImageView ivFlag;

    @BindView(R.id.iv_left_team)
    ImageView ivTeam;

    @BindView(R.id.tv_edit_profile)
    TextView tvEditProfile;

    /**
     * Read once at construction and again in every onResume; the click handlers check whichever
     * copy was read last.
     */
    private UserModel user = App.getInstance().getCurrentUser();

    @OnClick(R.id.tv_edit_profile)
    public void onEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_team_name)
    public void onTeamNameClick() {

        // Opens the editor only when no nickname is set, which is when the placeholder text is
        // shown.
        if (user != null && (user.nickName == null || user.nickName.isEmpty())) {

            Intent intent = new Intent(getActivity(), EditProfileActivity.class);
            startActivity(intent);

        }

    }


    @OnClick(R.id.tv_country)
    public void onCountryClick() {

        // Opens the editor only when no country is set.
        if (user != null && user.country == null) {

            Intent intent = new Intent(getActivity(), EditProfileActivity.class);
            startActivity(intent);

        }

    }

    @OnClick(R.id.tv_team)
    public void onTeamClick() {

        // Opens the editor only when no favourite club is set.
        if (user != null && user.favoriteClub == null) {

            Intent intent = new Intent(getActivity(), EditProfileActivity.class);
            startActivity(intent);

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131427424, container, false);

        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called from onResume with the user's country; a null country shows the placeholder text in
     * the other colour and hides the flag.
     */
    public void onCountry(CountryModel country) {
        if (country != null) {
            tvCountry.setText(country.name);
            tvCountry.setTextColor(getResources().getColor(2131099731));
            // The same drawable serves as placeholder while loading and as the error image, so a
            // failed load looks like a pending one.
            Picasso.with(getActivity()).load(ImageUtils.getImageUrl(country.flag)).error(2131231083).placeholder(2131231083).into(ivFlag);
            ivFlag.setVisibility(View.VISIBLE);
        } else {
            tvCountry.setTextColor(getResources().getColor(2131099729));
            tvCountry.setText(2131755082);
            ivFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Works like onCountry for the favourite club; a null team shows its own placeholder text and
     * hides the logo.
     */
    public void onTeam(TeamModel team) {
        if (team != null) {
            tvTeam.setText(team.name);
            tvTeam.setTextColor(getResources().getColor(2131099731));
            Picasso.with(getActivity()).load(ImageUtils.getImageUrl(team.logo)).error(2131231032).placeholder(2131231032).into(ivTeam);
            ivTeam.setVisibility(View.VISIBLE);
        } else {
            tvTeam.setTextColor(getResources().getColor(2131099729));
            tvTeam.setText(2131755083);
            ivTeam.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        user = App.getInstance().getCurrentUser();

        // With no current user the views keep whatever the layout or an earlier resume put in
        // them.
        if (user != null) {

            if (user.nickName != null && !user.nickName.isEmpty()) {

                // Html.fromHtml renders markup or entities in the nickname instead of showing them
                // as raw text.
                tvTeamName.setText(Html.fromHtml(user.nickName));
            } else {
                tvTeamName.setText(2131755404);
            }
            onCountry(user.country);
            onTeam(user.favoriteClub);

        }
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.PROFILE_PERSONAL);
    }

}
