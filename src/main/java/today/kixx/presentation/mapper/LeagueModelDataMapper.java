/*
 * Maps league-related domain data into presentation models: leagues, informers with their nested
 * player, news and bonus, metadata, filter tournaments, and league news with their fantasy
 * players. It also maps whole API responses that wrap these. Response-level methods build a new
 * ApiResponse or ApiMetaResponse, map the result through the list methods here, and hand state and
 * errors over from the source. Single-object transform overloads return null for null input, each
 * list method drops null entries, and the many transform overloads are chosen by argument type.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.FilterTournament;
import today.kixx.domain.Informer;
import today.kixx.domain.League;
import today.kixx.domain.LeagueNews;
import today.kixx.domain.Meta;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.FilterTournamentModel;
import today.kixx.presentation.model.InformerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.LeagueNewsModel;
import today.kixx.presentation.model.MetaModel;

public class LeagueModelDataMapper {

    /**
     * Transform a {@link Collection} of {@link League} objects into a List of {@link LeagueModel} objects.
     *
     * @param leagueCollection Objects to be transformed.
     * @return {@link List} of {@link LeagueModel}; null {@link League} entries are skipped.
     */
    public List<LeagueModel> transform(Collection<League> leagueCollection) {
        // The list is sized to the input, and the null check is on the source League, so a null
        // entry is skipped and does not reach the list.
        List<LeagueModel> leagueList = new ArrayList<>(leagueCollection.size());
        LeagueModel leagueModel;
        for (League league : leagueCollection) {
            leagueModel = ModelUtils.transform(league);
            if (league != null) {
                leagueList.add(leagueModel);
            }
        }
        return leagueList;
    }

    public List<InformerModel> transformInformersList(Collection<Informer> informerCollection) {
        List<InformerModel> informerModelList = new ArrayList<>(informerCollection.size());
        InformerModel informerModel;
        for (Informer league : informerCollection) {
            // transform(Informer) returns null exactly for a null Informer. Skipping null sources
            // therefore drops the same entries as skipping null models.
            informerModel = transform(league);
            if (league != null) {
                informerModelList.add(informerModel);
            }
        }
        return informerModelList;
    }



    public InformerModel transform(Informer informer) {
        InformerModel informerModel = null;
        if (informer != null) {
            informerModel = new InformerModel();
            informerModel.id = informer.id;
            informerModel.type = informer.type;
            informerModel.format = informer.format;
            informerModel.button_color = informer.button_color;
            informerModel.link_web = informer.link_web;
            informerModel.link_android = informer.link_android;
            informerModel.link_ios = informer.link_ios;
            informerModel.image_web = informer.image_web;
            informerModel.image_android = informer.image_android;
            informerModel.image_ios = informer.image_ios;
            informerModel.priority = informer.priority;
            informerModel.created_at = informer.created_at;
            informerModel.title = informer.title;
            informerModel.text = informer.text;
            informerModel.button = informer.button;
            informerModel.canHide = informer.canHide;
            informerModel.action = informer.action;
            // player, news and bonus are mapped only when present, and the model field stays null
            // otherwise. news goes through transform(LeagueNews) in this class, while player and
            // bonus go through ModelUtils.
            if (informer.player != null) {
                informerModel.player = ModelUtils.transform(informer.player);
            }
            informerModel.points = informer.points;
            informerModel.winCount = informer.winCount;
            informerModel.topCount = informer.topCount;
            if (informer.news != null) {
                informerModel.news = transform(informer.news);
            }
            if (informer.bonus != null) {
                informerModel.bonus = ModelUtils.transform(informer.bonus);
            }
        }
        return informerModel;
    }


    public ApiMetaResponse<List<LeagueModel>, MetaModel, List<InformerModel>>
        transformMetaList(ApiMetaResponse<List<League>, Meta, List<Informer>> listApiResponse) {
        // The result and informers lists pass through the list mappers above, which call size() on
        // their input, so both must be non-null in the source. meta may be null because
        // transform(Meta) returns null for it. State and errors go straight from the source to the
        // new response.
        ApiMetaResponse<List<LeagueModel>, MetaModel, List<InformerModel>> apiResponse = new ApiMetaResponse<>();
        apiResponse.setResult(transform(listApiResponse.getResult()));
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        apiResponse.setInformers(transformInformersList(listApiResponse.getInformers()));
        apiResponse.setMeta(transform(listApiResponse.getMeta()));
        return apiResponse;
    }

    /**
     * A null Meta yields null, which transformMetaList then stores as the response's meta.
     */
    public MetaModel transform(Meta meta) {
        MetaModel metaModel = null;
        if (meta != null) {
            metaModel = new MetaModel();
            metaModel.newEvents = meta.newEvents;
            metaModel.lastEventsDate = meta.lastEventsDate;
            metaModel.datetime = meta.datetime;
        }
        return metaModel;
    }

    /**
     * Works like transformMetaList without informers or meta. The source result list must be
     * non-null because transform(Collection) calls size() on it.
     */
    public ApiResponse<List<LeagueModel>> transformList(ApiResponse<List<League>> listApiResponse) {
        ApiResponse<List<LeagueModel>> apiResponse = new ApiResponse<>();
        apiResponse.setResult(transform(listApiResponse.getResult()));
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }


    /**
     * This overload differs from the list version below only by parameter type. It wraps that
     * version and carries over state and errors.
     */
    public ApiResponse<List<FilterTournamentModel>> transformFilterTournamentList(ApiResponse<List<FilterTournament>> listApiResponse) {
        ApiResponse<List<FilterTournamentModel>> apiResponse = new ApiResponse<>();
        apiResponse.setResult(transformFilterTournamentList(listApiResponse.getResult()));
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }


    /**
     * Unlike the league list, this skips entries by their mapped model, so any FilterTournament
     * for which ModelUtils returns null is dropped from the output.
     */
    public List<FilterTournamentModel> transformFilterTournamentList(List<FilterTournament> filterTournamentList) {
        List<FilterTournamentModel> filterTournamentModelList = new ArrayList<>(filterTournamentList.size());
        FilterTournamentModel filterTournamentModel;
        for (FilterTournament filterTournament : filterTournamentList) {
            filterTournamentModel = ModelUtils.transform(filterTournament);
            if (filterTournamentModel != null) {
                filterTournamentModelList.add(filterTournamentModel);
            }
        }
        return filterTournamentModelList;
    }

    /**
     * Null LeagueNews sources are skipped. Each kept entry is built field by field by
     * transform(LeagueNews) below.
     */
    public List<LeagueNewsModel> transformNews(Collection<LeagueNews> leagueCollection) {
        List<LeagueNewsModel> leagueNewsModelList = new ArrayList<>(leagueCollection.size());
        LeagueNewsModel leagueNewsModel;
        for (LeagueNews leagueNews : leagueCollection) {
            leagueNewsModel = transform(leagueNews);
            if (leagueNews != null) {
                leagueNewsModelList.add(leagueNewsModel);
            }
        }
        return leagueNewsModelList;
    }

    public LeagueNewsModel transform(LeagueNews leagueNews) {
        LeagueNewsModel leagueNewsModel = null;
        if (leagueNews != null) {
            leagueNewsModel = new LeagueNewsModel();
            leagueNewsModel.id = leagueNews.id;
            leagueNewsModel.active = leagueNews.active;
            leagueNewsModel.statusModeration = leagueNews.statusModeration;
            leagueNewsModel.publicatedAt = leagueNews.publicatedAt;
            leagueNewsModel.createdAt = leagueNews.createdAt;
            leagueNewsModel.language = leagueNews.language;
            leagueNewsModel.source = leagueNews.source;
            leagueNewsModel.title = leagueNews.title;
            leagueNewsModel.content = leagueNews.content;
            leagueNewsModel.link = leagueNews.link;
            leagueNewsModel.transfer = leagueNews.transfer;
            leagueNewsModel.disqualification = leagueNews.disqualification;
            leagueNewsModel.injury = leagueNews.injury;
            leagueNewsModel.possibleInjOrDsq = leagueNews.possibleInjOrDsq;
            // Checked because transformLeagueNewsPlayers calls size() on the list. Without
            // players, the model's players field stays null.
            if (leagueNews.players != null) {
                leagueNewsModel.players = transformLeagueNewsPlayers(leagueNews.players);
            }
        }
        return leagueNewsModel;
    }

    /**
     * Drops any FantasyPlayer whose ModelUtils result is null, so the output can be shorter than
     * the input: four players with one null model give three.
     */
    public List<FantasyPlayerModel> transformLeagueNewsPlayers(List<FantasyPlayer> fantasyPlayers) {
        List<FantasyPlayerModel> fantasyPlayerModels = new ArrayList<>(fantasyPlayers.size());
        FantasyPlayerModel fantasyPlayerModel;
        for (FantasyPlayer fantasyPlayer : fantasyPlayers) {
            fantasyPlayerModel = ModelUtils.transform(fantasyPlayer);
            if (fantasyPlayerModel != null) {
                fantasyPlayerModels.add(fantasyPlayerModel);
            }
        }
        return fantasyPlayerModels;
    }

}
