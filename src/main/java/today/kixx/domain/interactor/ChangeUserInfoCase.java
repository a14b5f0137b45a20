/*
 * Sends a map of user-info changes to UserRepository. The map given to setParams is kept by
 * reference and read when the observable is built.
 */
package today.kixx.domain.interactor;

import java.util.Map;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class ChangeUserInfoCase extends UseCase {
	private final UserRepository userRepository;
	Map<String, String> options;

	public ChangeUserInfoCase(UserRepository userRepository) {
		this.userRepository = userRepository;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return this.userRepository.changeUserInfo(options);
	}

	public void setParams(Map<String, String> options) {
		this.options = options;
	}
}
