/*
 * Maps the league-related API responses onto domain objects: league lists, with or without meta
 * and informers, a single league, filter tournaments, news, messages, public profiles and
 * achievements. Response wrappers always copy errors, and copy state where the wrapper type has
 * it, then convert the result through a matching list or single-object method. Leaf objects are
 * either copied here field by field (meta, informers, news) or handed to EntityUtils overloads.
 * Single-object methods return null for null input, and list methods return an empty list for null
 * input and skip null elements.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import today.kixx.data.entity.AchievementEntity;
import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.FilterTournamentEntity;
import today.kixx.data.entity.InformerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.LeagueNewsEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.MetaEntity;
import today.kixx.data.entity.PublicProfileEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Achievement;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.FilterTournament;
import today.kixx.domain.Informer;
import today.kixx.domain.League;
import today.kixx.domain.LeagueNews;
import today.kixx.domain.Message;
import today.kixx.domain.Meta;
import today.kixx.domain.PublicProfile;

public class LeagueEntityDataMapper {

    /**
     * Used for league lists that arrive with extra metadata: besides the result, state and errors,
     * it also converts the informers list and the meta object.
     */
    public ApiMetaResponse<List<League>, Meta, List<Informer>> transformMetaList(
            ApiMetaResponse<List<LeagueEntity>, MetaEntity, List<InformerEntity>> listApiResponse) {
        ApiMetaResponse<List<League>, Meta, List<Informer>> apiResponse = new ApiMetaResponse<>();
        if (listApiResponse.getResult() != null) {
            // The result is a List of LeagueEntity, so this call resolves to the Collection
            // overload of transform, not to the ApiResponse overload.
            apiResponse.setResult(transform(listApiResponse.getResult()));
        }
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        // Informers are converted with no outer check because transformInformersList already turns
        // null into an empty list, so this field is never null.
        apiResponse.setInformers(transformInformersList(listApiResponse.getInformers()));
        // Meta, by contrast, stays null when absent, since transform(MetaEntity) returns null for
        // null input.
        apiResponse.setMeta(transform(listApiResponse.getMeta()));
        return apiResponse;
    }

    /**
     * The same mapping as transformMetaList without informers or meta; a missing result leaves the
     * domain result unset rather than giving an empty list.
     */
    public ApiResponse<List<League>> transformList(ApiResponse<List<LeagueEntity>> listApiResponse) {
        ApiResponse<List<League>> apiResponse = new ApiResponse<>();
        if (listApiResponse.getResult() != null) {
            apiResponse.setResult(transform(listApiResponse.getResult()));
        }
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Null in, null out; otherwise the three meta fields are copied one to one.
     */
    public Meta transform(MetaEntity metaEntity) {
        Meta meta = null;
        if (metaEntity != null) {
            meta = new Meta();
            meta.newEvents = metaEntity.newEvents;
            meta.lastEventsDate = metaEntity.lastEventsDate;
            meta.datetime = metaEntity.datetime;
        }
        return meta;
    }

    /**
     * Wraps a single league: EntityUtils maps the result and the errors are copied, but the state
     * is not carried across on this path.
     */
    public ApiResponse<League> transform(ApiResponse<LeagueEntity> leagueEntityApiResponse) {
        ApiResponse<League> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(leagueEntityApiResponse.getResult()));
        apiResponse.setErrors(leagueEntityApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Public, so callers can map bare league collections too. Null input gives an empty list, and
     * leagues that EntityUtils returns as null are dropped.
     */
    public List<League> transform(Collection<LeagueEntity> leagueEntityCollection) {
        List<League> leagueList = new ArrayList<>();
        if (leagueEntityCollection != null) {
            // The empty list created above is replaced by one presized to the input, so an input
            // of size 4 reserves room for 4 leagues even if some are later skipped.
            leagueList = new ArrayList<>(leagueEntityCollection.size());
            for (LeagueEntity leagueEntity : leagueEntityCollection) {
                League league = EntityUtils.transform(leagueEntity);
                if (league != null) {
                    leagueList.add(league);
                }
            }
        }

        return leagueList;
    }

    /**
     * Null input gives an empty list. For example, [a, null, b] gives two informers, because null
     * entries are skipped.
     */
    public List<Informer> transformInformersList(Collection<InformerEntity> informerEntityCollection) {
        List<Informer> informers = new ArrayList<>();
        if (informerEntityCollection != null) {
            informers = new ArrayList<>(informerEntityCollection.size());
            for (InformerEntity informerEntity : informerEntityCollection) {
                Informer informer = transform(informerEntity);
                // The check is on the entity, not on the mapped informer. Since
                // transform(InformerEntity) returns null only for a null entity, this skips
                // exactly the same elements.
                if (informerEntity != null) {
                    informers.add(informer);
                }
            }
        }
        return informers;
    }

    /**
     * Copies every informer field, including the per-platform link and image fields, and converts
     * the player, news and bonus sub-objects only when they are present.
     */
    public Informer transform(InformerEntity informerEntity) {
        Informer informer = null;
        if (informerEntity != null) {
            informer = new Informer();
            informer.id = informerEntity.id;
            informer.type = informerEntity.type;
            informer.format = informerEntity.format;
            informer.button_color = informerEntity.button_color;
            informer.link_web = informerEntity.link_web;
            informer.link_android = informerEntity.link_android;
            informer.link_ios = informerEntity.link_ios;
            informer.image_web = informerEntity.image_web;
            informer.image_android = informerEntity.image_android;
            informer.image_ios = informerEntity.image_ios;
            informer.priority = informerEntity.priority;
            informer.created_at = informerEntity.created_at;
            informer.title = informerEntity.title;
            informer.text = informerEntity.text;
            informer.button = informerEntity.button;
            informer.canHide = informerEntity.canHide;
            informer.action = informerEntity.action;
            // Each nested object is guarded here, so a missing player, news item or bonus leaves
            // that domain field unset, and the converters are never called with null.
            if (informerEntity.player != null) {
                informer.player = EntityUtils.transform(informerEntity.player);
            }
            informer.points = informerEntity.points;
            informer.winCount = informerEntity.winCount;
            informer.topCount = informerEntity.topCount;
            if (informerEntity.news != null) {
                // News is mapped by one of this class's own transform overloads, chosen by the
                // field's type.
                informer.news = transform(informerEntity.news);
            }
            if (informerEntity.bonus != null) {
                // Bonus goes through the same EntityUtils.transformBonus call that the bonus
                // mapper uses, so an informer's bonus and a standalone bonus are converted the
                // same way.
                informer.bonus = EntityUtils.transformBonus(informerEntity.bonus);
            }
        }
        return informer;
    }

    /**
     * The result is always set: a missing result becomes an empty list, because the collection
     * overload below handles null.
     */
    public ApiResponse<List<FilterTournament>> transformFilterEntities(ApiResponse<List<FilterTournamentEntity>> listApiResponse) {
        ApiResponse<List<FilterTournament>> apiResponse = new ApiResponse<>();
        apiResponse.setResult(transformFilterEntities(listApiResponse.getResult()));
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Overload chosen by the Collection parameter; null elements, and elements that EntityUtils
     * maps to null, are dropped.
     */
    public List<FilterTournament> transformFilterEntities(Collection<FilterTournamentEntity> filterTournamentEntityCollection) {
        List<FilterTournament> tournamentArrayList = new ArrayList<>();
        if (filterTournamentEntityCollection != null) {
            tournamentArrayList = new ArrayList<>(filterTournamentEntityCollection.size());
            for (FilterTournamentEntity filterTournamentEntity : filterTournamentEntityCollection) {
                FilterTournament tournament = EntityUtils.transform(filterTournamentEntity);
                if (tournament != null) {
                    tournamentArrayList.add(tournament);
                }
            }
        }
        return tournamentArrayList;
    }

    /**
     * Like the filter path, this always sets a result, and that result is an empty list when the
     * response has no news.
     */
    public ApiResponse<List<LeagueNews>> transformNewsList(ApiResponse<List<LeagueNewsEntity>> listApiResponse) {
        ApiResponse<List<LeagueNews>> apiResponse = new ApiResponse<>();
        apiResponse.setResult(transformNews(listApiResponse.getResult()));
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Null input gives an empty list; each element goes through transform(LeagueNewsEntity).
     */
    public List<LeagueNews> transformNews(Collection<LeagueNewsEntity> leagueNewsEntityCollection) {
        List<LeagueNews> leagueNewsList = new ArrayList<>();
        if (leagueNewsEntityCollection != null) {
            leagueNewsList = new ArrayList<>(leagueNewsEntityCollection.size());
            for (LeagueNewsEntity leagueNewsEntity : leagueNewsEntityCollection) {
                LeagueNews leagueNews = transform(leagueNewsEntity);
                // The check is on the entity; since the news transform returns null only for null
                // input, null entries are still the ones skipped.
                if (leagueNewsEntity != null) {
                    leagueNewsList.add(leagueNews);
                }
            }
        }
        return leagueNewsList;
    }

    /**
     * Null in, null out. It copies moderation, publication and content fields along with the
     * transfer, disqualification and injury fields.
     */
    public LeagueNews transform(LeagueNewsEntity leagueNewsEntity) {
        LeagueNews leagueNews = null;
        if (leagueNewsEntity != null) {
            leagueNews = new LeagueNews();
            leagueNews.id = leagueNewsEntity.id;
            leagueNews.active = leagueNewsEntity.active;
            leagueNews.statusModeration = leagueNewsEntity.statusModeration;
            leagueNews.publicatedAt = leagueNewsEntity.publicatedAt;
            leagueNews.createdAt = leagueNewsEntity.createdAt;
            leagueNews.language = leagueNewsEntity.language;
            leagueNews.source = leagueNewsEntity.source;
            leagueNews.title = leagueNewsEntity.title;
            leagueNews.content = leagueNewsEntity.content;
            leagueNews.link = leagueNewsEntity.link;
            leagueNews.transfer = leagueNewsEntity.transfer;
            leagueNews.disqualification = leagueNewsEntity.disqualification;
            leagueNews.injury = leagueNewsEntity.injury;
            leagueNews.possibleInjOrDsq = leagueNewsEntity.possibleInjOrDsq;
            // Players are converted only when present; otherwise the field stays unset, even
            // though transformLeagueNewsPlayers itself would return an empty list for null.
            if (leagueNewsEntity.players != null) {
                leagueNews.players = transformLeagueNewsPlayers(leagueNewsEntity.players);
            }
        }
        return leagueNews;
    }

    /**
     * Public so it can be reused; it gives an empty list for null input and drops players that
     * EntityUtils maps to null.
     */
    public List<FantasyPlayer> transformLeagueNewsPlayers(List<FantasyPlayerEntity> fantasyPlayerEntities) {
        List<FantasyPlayer> fantasyPlayers = new ArrayList<>();
        if (fantasyPlayerEntities != null) {
            fantasyPlayers = new ArrayList<>(fantasyPlayerEntities.size());
            for (FantasyPlayerEntity fantasyPlayerEntity : fantasyPlayerEntities) {
                FantasyPlayer fantasyPlayer = EntityUtils.transform(fantasyPlayerEntity);
                if (fantasyPlayer != null) {
                    fantasyPlayers.add(fantasyPlayer);
                }
            }
        }
        return fantasyPlayers;
    }

    /**
     * Wraps a single message: EntityUtils maps the result and the errors are copied, while the
     * state is not carried across.
     */
    public ApiResponse<Message> transformMessage(ApiResponse<MessageEntity> entityApiResponse) {
        ApiResponse<Message> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(entityApiResponse.getResult()));
        apiResponse.setErrors(entityApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Same shape as transformMessage, but for a public profile, with no state copied.
     */
    public ApiResponse<PublicProfile> transformPublicProfile(ApiResponse<PublicProfileEntity> leagueEntityApiResponse) {
        ApiResponse<PublicProfile> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(leagueEntityApiResponse.getResult()));
        apiResponse.setErrors(leagueEntityApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Always sets a result, which is an empty list when the response has none, and carries state
     * and errors across.
     */
    public ApiResponse<List<Achievement>> transformAchievementList(ApiResponse<List<AchievementEntity>> listApiResponse) {
        ApiResponse<List<Achievement>> apiResponse = new ApiResponse<>();
        apiResponse.setResult(transformAchievements(listApiResponse.getResult()));
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }

    public List<Achievement> transformAchievements(Collection<AchievementEntity> achievementEntityCollection) {
        List<Achievement> achievementList = new ArrayList<>();
        if (achievementEntityCollection != null) {
            achievementList = new ArrayList<>(achievementEntityCollection.size());
            for (AchievementEntity achievementEntity : achievementEntityCollection) {
                Achievement achievement = EntityUtils.transform(achievementEntity);
                // The check is on the entity rather than on the mapped achievement, so a non-null
                // entity that EntityUtils maps to null would still be added.
                if (achievementEntity != null) {
                    achievementList.add(achievement);
                }
            }
        }
        return achievementList;
    }

}
