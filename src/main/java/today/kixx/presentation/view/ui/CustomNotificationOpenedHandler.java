/*
 * Handles OneSignal push callbacks: an opened notification is routed to an activity chosen by
 * which keys its additional data carries, and a received one only logs an analytics event. On
 * open, "league_id" goes to the lineup screen (with a back stack) or the league list or splash,
 * "tournament_id" goes to the league list with a tournament filter, and anything else goes to
 * splash. Each path sends a PushAnalyticsModel event, OPEN on open and GET on receipt, with an id
 * string built the same way in both. Both callbacks catch exceptions and print them, so a
 * malformed payload stops the remaining steps without crashing.
 */
package today.kixx.presentation.view.ui;

import android.app.TaskStackBuilder;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.PushAnalyticsModel;
import today.kixx.presentation.model.FilterTournamentModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SplashActivity;

public class CustomNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler, OneSignal.NotificationReceivedHandler {
    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // Any Throwable is caught below; for example, a tournament payload without "color" makes
        // getString throw, so no activity starts and no OPEN event is sent.
        try {
            JSONObject additionalData = result.notification.payload.additionalData;

            if (additionalData != null){
                // "league_id" is tested before "tournament_id", so a payload carrying both is
                // handled as a league push.
                if (additionalData.has("league_id"))  {

                    if (additionalData.has("lineup")){
                        // The stack places LeagueListActivity and its parent stack under
                        // CompleteTeamActivity, so Back from the lineup screen leads to the league
                        // list rather than leaving the app.
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(App.getInstance().getBaseContext());
                        stackBuilder.addNextIntentWithParentStack(new Intent(App.getInstance(), LeagueListActivity.class));
                        Intent activityIntent = new Intent(App.getInstance(), CompleteTeamActivity.class)
                                .putExtra("league_id", additionalData.getInt("league_id"));
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        stackBuilder.addNextIntent(activityIntent);
                        stackBuilder.startActivities();
                    } else {
                        Intent myIntent;
                        // Without a logged-in user the league id is handed to the splash screen
                        // instead of the league list.
                        if (App.getInstance().getCurrentUser() != null) {
                            myIntent = new Intent(App.getInstance(), LeagueListActivity.class)
                                    .putExtra("league_id", additionalData.getInt("league_id"));
                        } else {
                            myIntent = new Intent(App.getInstance(), SplashActivity.class)
                                    .putExtra("league_id", additionalData.getInt("league_id"));
                        }

                        // NEW_TASK is needed because the start comes from the application context
                        // rather than an activity; REORDER_TO_FRONT brings an existing instance
                        // forward.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        App.getInstance().startActivity(myIntent);
                    }

                    AnalyticsNew.event(new EventAnalyticsModel(new PushAnalyticsModel(PushAnalyticsModel.Push.OPEN, String.valueOf(additionalData.getInt("league_id"))), null));
                } else if (additionalData.has("tournament_id")){
                    FilterTournamentModel selectedTournament = new FilterTournamentModel();
                    ArrayList<Integer> list = new ArrayList<>();
                    // A "tournaments" array takes precedence over the single "tournament_id"; each
                    // element is cast straight to Integer, so each must already be parsed as an
                    // int.
                    if (additionalData.has("tournaments")) {
                        JSONArray jArray = additionalData.getJSONArray("tournaments");
                        if (jArray != null) {
                            for (int i=0;i<jArray.length();i++){
                                list.add((Integer) jArray.get(i));
                            }
                        }
                    } else {
                        list.add(additionalData.getInt("tournament_id"));
                    }
                    selectedTournament.tournaments = list;
                    // These three keys are read with getString, which throws JSONException when a
                    // key is absent.
                    selectedTournament.color = additionalData.getString("color");
                    selectedTournament.additionalColor = additionalData.getString("additional_color");
                    selectedTournament.name = additionalData.getString("name");

                    Intent myIntent = new Intent(App.getInstance(), LeagueListActivity.class)
                            .putExtra("tournament_id", selectedTournament);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    App.getInstance().startActivity(myIntent);

                    // Brackets are stripped from the list text, so [12, 34] is logged as "12, 34"
                    // and a single id 12 as "12".
                    AnalyticsNew.event(new EventAnalyticsModel(new PushAnalyticsModel(PushAnalyticsModel.Push.OPEN, list.toString().replace("[","").replace("]","")), null));
                } else {
                    // Data with neither recognised key gets the same handling as a push with no
                    // data: plain splash and an empty analytics id.
                    Intent myIntent = new Intent(App.getInstance(), SplashActivity.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getInstance().startActivity(myIntent);
                    AnalyticsNew.event(new EventAnalyticsModel(new PushAnalyticsModel(PushAnalyticsModel.Push.OPEN, ""), null));
                }
                Timber.tag("OneSignalExample").d("Full json:\n%s", additionalData.toString());
            } else {
                Intent myIntent = new Intent(App.getInstance(), SplashActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(myIntent);
                AnalyticsNew.event(new EventAnalyticsModel(new PushAnalyticsModel(PushAnalyticsModel.Push.OPEN, ""), null));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void notificationReceived(OSNotification notification) {

        try {
            // getId returns null when there is no data or neither id key, which is logged as an
            // empty id.
            String id = getId(notification.payload.additionalData);
            if (id != null) {
                AnalyticsNew.event(new EventAnalyticsModel(new PushAnalyticsModel(PushAnalyticsModel.Push.GET, id), null));

            } else {
                AnalyticsNew.event(new EventAnalyticsModel(new PushAnalyticsModel(PushAnalyticsModel.Push.GET, ""), null));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same analytics id as notificationOpened: the league id as a decimal string, or
     * the tournament ids joined with ", ".
     */
    private String getId(JSONObject additionalData) throws JSONException {
        String id = null;
        if (additionalData != null) {
            if (additionalData.has("league_id"))  {
                id = String.valueOf(additionalData.getInt("league_id"));
            } else if (additionalData.has("tournament_id")){
                ArrayList<Integer> list = new ArrayList<>();
                if (additionalData.has("tournaments")) {
                    JSONArray jArray = additionalData.getJSONArray("tournaments");
                    if (jArray != null) {
                        for (int i=0;i<jArray.length();i++){
                            // Elements are read with getInt rather than a cast, so org.json's
                            // numeric coercion applies here.
                            list.add(jArray.getInt(i));
                        }
                    }
                } else {
                    list.add(additionalData.getInt("tournament_id"));
                }
                id = list.toString().replace("[","").replace("]","");
            }
        }
        return id;
    }
}
