/*
 * Adapts the user data store to the domain UserRepository: every method asks the factory for a
 * store at call time, forwards its arguments to the matching store call, and maps the resulting
 * ApiResponse of entities into an ApiResponse of domain objects with the shared mapper. The two
 * collaborators are the only state and are set once in the constructor. The returned Observables
 * are lazy, so the mapping runs on each emitted response after subscription, while errors from the
 * store flow past map to the subscriber unchanged.
 */
package today.kixx.data.repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

import today.kixx.data.entity.ChangeUserEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.RandomNameEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.UserMoneyInfoEntity;
import today.kixx.data.entity.mapper.UserEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.UserDataStore;
import today.kixx.data.repository.datasource.UserDataStoreFactory;
import today.kixx.domain.ChangeUser;
import today.kixx.domain.Message;
import today.kixx.domain.RandomName;
import today.kixx.domain.User;
import today.kixx.domain.UserMoneyInfo;
import today.kixx.domain.repository.UserRepository;

/**
 * {@link UserRepository} for retrieving user data.
 */
public class UserDataRepository implements UserRepository {
	/**
	 * Consulted on every call instead of holding one store, so each request gets whatever store
	 * create returns at that moment.
	 */
	private final UserDataStoreFactory userDataStoreFactory;
	/**
	 * Holds every entity-to-domain conversion used here; which transform method is picked depends
	 * on the payload type.
	 */
	private final UserEntityDataMapper userEntityDataMapper;

	/**
	 * Constructs a {@link UserRepository}.
	 * @param dataStoreFactory A factory to construct different data source implementations.
	 * @param userEntityDataMapper {@link UserEntityDataMapper}.
	 */
	public UserDataRepository(UserDataStoreFactory dataStoreFactory, UserEntityDataMapper userEntityDataMapper) {
		this.userDataStoreFactory = dataStoreFactory;
		this.userEntityDataMapper = userEntityDataMapper;
	}

	@Override public Observable<ApiResponse<User>> auth(String email, String password) {
		// create runs when auth is invoked, not when the Observable is subscribed, so the store is
		// chosen even if nobody subscribes.
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<UserEntity>> arrayData = userDataStore.auth(email, password);
		// The lambda runs once per emitted response; an error emitted by the store skips it and
		// reaches the subscriber as is.
		return arrayData.map(response -> userEntityDataMapper.transform(response));
	}

	@Override
	public Observable<ApiResponse<User>> authWithFacebook(String token) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<UserEntity>> arrayData = userDataStore.authWithFacebook(token);
		return arrayData.map(response -> userEntityDataMapper.transform(response));
	}

	@Override public Observable<ApiResponse<User>> authWithVk(String authResponse) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<UserEntity>> arrayData = userDataStore.authWithVk(authResponse);
		return arrayData.map(response -> userEntityDataMapper.transform(response));
	}

	@Override public Observable<ApiResponse<User>> authWithTwitter(String key, String secret) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<UserEntity>> arrayData = userDataStore.authWithTwitter(key, secret);
		return arrayData.map(response -> userEntityDataMapper.transform(response));
	}

	@Override public Observable<ApiResponse<User>> signup(String email, String name, String password) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<UserEntity>> arrayData = userDataStore.signup(email, name, password);
		return arrayData.map(response -> userEntityDataMapper.transform(response));
	}

	@Override public Observable<ApiResponse<Message>> sendEmail(String email) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<MessageEntity>> arrayData = userDataStore.sendEmail(email);
		// Message payloads go through transformMessage rather than transform, since the entity
		// type differs.
		return arrayData.map(response -> userEntityDataMapper.transformMessage(response));
	}

	@Override public Observable<ApiResponse<User>> getUserInfo() {
		final UserDataStore resultsDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<UserEntity>> arrayData = resultsDataStore.getUserInfo();
		// Uses transformUserInfo rather than the plain transform used by the auth methods;
		// settings below shares it, so both return users mapped the same way.
		return arrayData.map(response -> userEntityDataMapper.transformUserInfo(response));
	}

	@Override public Observable<ApiResponse<UserMoneyInfo>> getUserMoneyInfo() {
		final UserDataStore resultDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<UserMoneyInfoEntity>> arrayData = resultDataStore.getUserMoneyInfo();
		return arrayData.map(response -> userEntityDataMapper.transformUserMoneyInfo(response));
	}

	@Override public Observable<ApiResponse<User>> settings(String user, int newsletter) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		// newsletter is passed through as an int without checks.
		Observable<ApiResponse<UserEntity>> arrayData = userDataStore.settings(user, newsletter);
		return arrayData.map(response -> userEntityDataMapper.transformUserInfo(response));
	}

	@Override
	public Observable<ApiResponse<List<User>>> getUsersByLeagueId(int id, int size, int page) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<List<UserEntity>>> arrayData = userDataStore.getUsersByLeagueId(id, page, size);
		// transformList maps the whole response, turning its list of UserEntity into a list of
		// User.
		return arrayData.map(response -> userEntityDataMapper.transformList(response));
	}

	@Override
	public Observable<ApiResponse<RandomName>> getRandomTeamName() {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<RandomNameEntity>> arrayData = userDataStore.getRandomTeamName();
		return arrayData.map(response -> userEntityDataMapper.transformRandomNameResponce(response));
	}

	@Override public Observable<ApiResponse<ChangeUser>> changeUserInfo(Map<String, String> date) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		// The map is handed to the store as given; no keys are added or checked here.
		Observable<ApiResponse<ChangeUserEntity>> arrayData = userDataStore.changeUserInfo(date);
		return arrayData.map(response -> userEntityDataMapper.transformChangeUserInfo(response));
	}

	@Override public Observable<ApiResponse<ChangeUser>> upload(String src) {
		final UserDataStore userDataStore = userDataStoreFactory.create();
		Observable<ApiResponse<ChangeUserEntity>> arrayData = userDataStore.upload(src);
		// Upload yields the same ChangeUser shape as changeUserInfo, mapped by the same transform.
		return arrayData.map(response -> userEntityDataMapper.transformChangeUserInfo(response));
	}

}
