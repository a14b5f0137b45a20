/*
 * Checks that server-shaped JSON, parsed by Gson into response entities, survives both mapping
 * steps into presentation models. Each test parses a literal string, maps it entity to domain to
 * model, then asserts selected fields, including how absent or null parts come out.
 */
package today.kixx.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

import today.kixx.data.entity.FilterTournamentEntity;
import today.kixx.data.entity.InformerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.MetaEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.mapper.LeagueEntityDataMapper;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.League;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.InformerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.MetaModel;
import today.kixx.presentation.model.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The entity → domain → model mappers on JSON shaped as the server sends it, parsed with Gson as
 * Retrofit's converter does.
 */
public class MapperTest {
    /**
     * Default naming policy: snake_case keys such as users_count only fill fields whose name or
     * declared serialized name matches exactly.
     */
    private final Gson gson = new Gson();

    @Test
    public void lobbyResponseKeepsLeaguesMetaAndInformers() {
        // The result array holds one league and a null entry, and state is a fourth top-level
        // object beside result, meta and informers.
        String json = "{\"result\":[{\"id\":101,\"name\":\"Sunday Cup\",\"cost\":150,\"status\":1,"
                + "\"users_count\":3,\"users_count_max\":10,\"players_count_max\":5,"
                + "\"tournament\":{\"id\":2,\"name\":\"Premier\",\"color\":\"#3366ff\"}},null],"
                + "\"meta\":{\"new_events\":true,\"last_events_date\":1700000000},"
                + "\"informers\":[{\"id\":7,\"type\":2,\"can_hide\":1,\"title\":\"Bonus\","
                + "\"bonuses\":{\"id\":3,\"percent\":50}}],\"state\":{\"total\":24}}";
        ApiMetaResponse<List<LeagueEntity>, MetaEntity, List<InformerEntity>> entity = gson.fromJson(json,
                new TypeToken<ApiMetaResponse<List<LeagueEntity>, MetaEntity, List<InformerEntity>>>() {}.getType());

        // The inner mapper goes entity to domain; its output feeds the outer mapper, which goes
        // domain to model.
        ApiMetaResponse<List<LeagueModel>, MetaModel, List<InformerModel>> model = new LeagueModelDataMapper()
                .transformMetaList(new LeagueEntityDataMapper().transformMetaList(entity));

        // Two array entries in, one league out: the null element is dropped along the way.
        assertEquals(1, model.getResult().size());
        LeagueModel league = model.getResult().get(0);
        assertEquals("Sunday Cup", league.name);
        assertEquals(150, league.cost);
        assertEquals(10, league.usersCountMax);
        assertEquals("#3366ff", league.tournament.color);
        assertTrue(model.getMeta().newEvents);
        assertEquals(1700000000L, model.getMeta().lastEventsDate);
        // The state total of 24 must reach the model, though the type parameters name only result,
        // meta and informers.
        assertEquals(24, model.getState().total);
        InformerModel informer = model.getInformers().get(0);
        assertEquals(1, informer.canHide);
        assertEquals(50, informer.bonus.percent);
        // The JSON key is bonuses and carries no news object, so bonus is filled and news stays
        // null.
        assertNull(informer.news);
    }

    @Test
    public void userWithMissingPartsMapsToEmptyListsAndNulls() {
        // No achievements, license or country keys are present.
        UserEntity entity = gson.fromJson("{\"id\":1,\"name\":\"Alex\",\"money\":1234.5,\"level\":3,"
                + "\"favorite_club\":{\"id\":9,\"name\":\"Rovers\"},\"next_license\":{\"id\":4,\"name\":\"Pro\"}}",
                UserEntity.class);

        // EntityUtils goes entity to domain, ModelUtils domain to model.
        UserModel user = ModelUtils.transform(EntityUtils.transform(entity));

        assertEquals(1, user.id);
        // 1234.5 is exactly representable as a float, so a zero delta holds.
        assertEquals(1234.5f, user.money, 0f);
        assertEquals("Rovers", user.favoriteClub.name);
        // A missing list becomes an empty list, whereas missing objects such as license and
        // country stay null.
        assertNotNull(user.achievements);
        assertTrue(user.achievements.isEmpty());
        assertNull(user.license);
        assertEquals("Pro", user.nextLicense.name);
        assertNull(user.country);
    }

    @Test
    public void errorResponsesKeepTheirErrors() {
        // A body with errors only and no result key, parsed as two response types.
        String json = "{\"errors\":[{\"status\":409,\"message\":\"Your level does not fit\"}]}";
        ApiResponse<List<LeagueEntity>> leagues = gson.fromJson(json,
                new TypeToken<ApiResponse<List<LeagueEntity>>>() {}.getType());
        ApiResponse<List<FilterTournamentEntity>> filters = gson.fromJson(json,
                new TypeToken<ApiResponse<List<FilterTournamentEntity>>>() {}.getType());
        LeagueEntityDataMapper mapper = new LeagueEntityDataMapper();

        ApiResponse<List<League>> mapped = mapper.transformList(leagues);

        // With no result in the JSON, the league list result stays null while the errors are
        // carried over.
        assertNull(mapped.getResult());
        assertEquals(409, mapped.getErrors().get(0).status);
        assertEquals("Your level does not fit", mapped.getErrors().get(0).message);
        // The filter mapping turns the same absent result into an empty list, unlike the league
        // list mapping.
        assertTrue(mapper.transformFilterEntities(filters).getResult().isEmpty());
    }
}
