/*
 * Wires the login, signup, e-mail, settings and profile-editing fragments to presenters backed by
 * the user repository of a parent ApplicationComponent. Builder.build() requires both an
 * ActivityModule and the parent. initialize() then stores the parent and wraps the activity
 * factory and the UserModelDataMapper factory in DoubleCheck, giving one instance of each per
 * component. Each inject overload hands off to a private helper that builds new use cases and
 * presenters on every call and writes them into the fragment through its members injector.
 * Presenters are not shared between fragments or between injections; the mapper instance is.
 */
package today.kixx.presentation.di.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.AuthCase;
import today.kixx.domain.interactor.ChangeUserInfoCase;
import today.kixx.domain.interactor.RandomTeamNameCase;
import today.kixx.domain.interactor.SendEmailCase;
import today.kixx.domain.interactor.SettingsCase;
import today.kixx.domain.interactor.SignupCase;
import today.kixx.domain.interactor.UploadAvatarCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.di.modules.ActivityModule_ActivityFactory;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.mapper.UserModelDataMapper_Factory;
import today.kixx.presentation.presenter.AuthPresenter;
import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.RandomteamNamePresenter;
import today.kixx.presentation.presenter.SendEmailPresenter;
import today.kixx.presentation.presenter.SettingsPresenter;
import today.kixx.presentation.presenter.SignupPresenter;
import today.kixx.presentation.presenter.UploadAvatarPresenter;
import today.kixx.presentation.view.fragments.EditProfileFragment;
import today.kixx.presentation.view.fragments.EditProfileFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LoginEMailFragment;
import today.kixx.presentation.view.fragments.LoginEMailFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LoginFragment;
import today.kixx.presentation.view.fragments.LoginFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LoginSignupEmailFragment;
import today.kixx.presentation.view.fragments.LoginSignupEmailFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LoginSignupFragment;
import today.kixx.presentation.view.fragments.LoginSignupFragment_MembersInjector;
import today.kixx.presentation.view.fragments.SendEmailFragment;
import today.kixx.presentation.view.fragments.SendEmailFragment_MembersInjector;
import today.kixx.presentation.view.fragments.SettingsFragment;
import today.kixx.presentation.view.fragments.SettingsFragment_MembersInjector;

public final class DaggerUserComponent implements UserComponent {
  /**
   * One instance per component, shared by the settings, auth, signup, random team name and upload
   * avatar presenters built here.
   */
  private Provider<UserModelDataMapper> userModelDataMapperProvider;

  /**
   * Built from the ActivityModule in initialize(); DoubleCheck means the module's activity factory
   * is asked at most once for this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Parent supplying userRepository(), on which every use case in this component depends.
   */
  private ApplicationComponent applicationComponent;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private SendEmailCase getSendEmailCase() {
    // Each use case takes the parent's user repository; a null return throws NullPointerException
    // before the constructor runs.
    return new SendEmailCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private SendEmailPresenter getSendEmailPresenter() {
    // Takes only the use case, so no mapper is fetched.
    return new SendEmailPresenter(getSendEmailCase());
  }

  @SuppressWarnings("unchecked")
  private SettingsCase getSettingsCase() {
    return new SettingsCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private SettingsPresenter getSettingsPresenter() {
    // The mapper get() returns the cached instance, while the use case is new on each call.
    return new SettingsPresenter(getSettingsCase(), userModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private AuthCase getAuthCase() {
    return new AuthCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private AuthPresenter getAuthPresenter() {
    // Called by four inject helpers (both login fragments and both signup fragments), each call
    // producing a separate presenter and AuthCase, so those fragments never share a presenter
    // instance.
    return new AuthPresenter(getAuthCase(), userModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private SignupCase getSignupCase() {
    return new SignupCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private SignupPresenter getSignupPresenter() {
    // Argument order here is mapper first and use case second, the reverse of the other
    // presenters, and must match the SignupPresenter constructor.
    return new SignupPresenter(userModelDataMapperProvider.get(), getSignupCase());
  }

  @SuppressWarnings("unchecked")
  private RandomTeamNameCase getRandomTeamNameCase() {
    return new RandomTeamNameCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private RandomteamNamePresenter getRandomteamNamePresenter() {
    // The first of the three presenters that EditProfileFragment receives.
    return new RandomteamNamePresenter(getRandomTeamNameCase(), userModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private ChangeUserInfoCase getChangeUserInfoCase() {
    return new ChangeUserInfoCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private ChangeUserInfoPresenter getChangeUserInfoPresenter() {
    // Like the e-mail presenter, it receives no mapper.
    return new ChangeUserInfoPresenter(getChangeUserInfoCase());
  }

  @SuppressWarnings("unchecked")
  private UploadAvatarCase getUploadAvatarCase() {
    return new UploadAvatarCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private UploadAvatarPresenter getUploadAvatarPresenter() {
    return new UploadAvatarPresenter(getUploadAvatarCase(), userModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.activityModule, which build() has already checked is non-null; the module
    // itself is not kept as a field.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
    // Created on the first get() and reused afterwards, so every presenter from this component
    // gets the same mapper object.
    this.userModelDataMapperProvider =
        DoubleCheck.provider(UserModelDataMapper_Factory.create());
  }

  @Override
  public void inject(SendEmailFragment sendEmailFragment) {
    injectSendEmailFragment(sendEmailFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(LoginEMailFragment loginEMailFragment) {
    injectLoginEMailFragment(loginEMailFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(LoginSignupEmailFragment loginSignupEmailFragment) {
    injectLoginSignupEmailFragment(loginSignupEmailFragment);
  }

  @Override
  public void inject(LoginSignupFragment loginSignupFragment) {
    injectLoginSignupFragment(loginSignupFragment);
  }

  @Override
  public void inject(EditProfileFragment settingsFragment) {
    // Routes to the helper that fills the profile-editing fragment with three presenters.
    injectEditProfileFragment(settingsFragment);
  }

  private SendEmailFragment injectSendEmailFragment(SendEmailFragment instance) {
    SendEmailFragment_MembersInjector.injectSendEmailPresenter(instance, getSendEmailPresenter());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectSettingsPresenter(instance, getSettingsPresenter());
    return instance;
  }

  private LoginEMailFragment injectLoginEMailFragment(LoginEMailFragment instance) {
    LoginEMailFragment_MembersInjector.injectAuthPresenter(instance, getAuthPresenter());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectAuthPresenter(instance, getAuthPresenter());
    return instance;
  }

  /**
   * Two presenters are injected in sequence, signup first and then auth. Each getter builds its
   * own use case, so one injection creates two separate use cases over the parent's repository.
   */
  private LoginSignupEmailFragment injectLoginSignupEmailFragment(LoginSignupEmailFragment instance) {
    LoginSignupEmailFragment_MembersInjector.injectSignupPresenter(instance, getSignupPresenter());
    LoginSignupEmailFragment_MembersInjector.injectAuthPresenter(instance, getAuthPresenter());
    return instance;
  }

  private LoginSignupFragment injectLoginSignupFragment(LoginSignupFragment instance) {
    LoginSignupFragment_MembersInjector.injectSignupPresenter(instance, getSignupPresenter());
    LoginSignupFragment_MembersInjector.injectAuthPresenter(instance, getAuthPresenter());
    return instance;
  }

  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    // Three use cases and three presenters are created; the random team name and upload avatar
    // presenters get the same cached mapper, and the change-user-info presenter gets none.
    EditProfileFragment_MembersInjector.injectRandomteamNamePresenter(
        instance, getRandomteamNamePresenter());
    EditProfileFragment_MembersInjector.injectChangeUserInfoPresenter(
        instance, getChangeUserInfoPresenter());
    EditProfileFragment_MembersInjector.injectUploadAvatarPresenter(
        instance, getUploadAvatarPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run in this order, so if both values are missing, the error names ActivityModule.
     */
    public UserComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at once with NullPointerException; a second call overwrites the first
      // module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
