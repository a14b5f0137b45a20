/*
 * Assigns each of EventsFragment's three injected presenters through one static method per field;
 * this works only because the fields are package-private and this class is in the same package.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.EventsPresenter;
import today.kixx.presentation.presenter.SetLastUpdatePresenter;

public final class EventsFragment_MembersInjector {

	/**
	 * This is a plain assignment with no null check, so passing null leaves the field null.
	 */
	public static void injectEventsPresenter(EventsFragment instance, EventsPresenter eventsPresenter) {
		instance.eventsPresenter = eventsPresenter;
	}

	public static void injectChangeUserInfoPresenter(EventsFragment instance, ChangeUserInfoPresenter changeUserInfoPresenter) {
		instance.changeUserInfoPresenter = changeUserInfoPresenter;
	}

	public static void injectSetLastUpdatePresenter(EventsFragment instance, SetLastUpdatePresenter setLastUpdatePresenter) {
		instance.setLastUpdatePresenter = setLastUpdatePresenter;
	}
}
