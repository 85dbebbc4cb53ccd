/*
 * Wires the application object and five screens to their collaborators. create() builds one
 * instance, and its initialize step stores five providers that each produce a fresh per-screen
 * builder. inject(App) hands the App six dispatching injectors, one per Android type, and all six
 * are fed the same five-entry map from screen class to builder provider. When a screen later asks
 * its injector, the matching builder is seeded with that screen and built into a small component.
 * That component sets the screen's fragment injectors and a new presenter built around the seeded
 * screen. Apart from the five provider fields, nothing is cached: each map, injector, builder and
 * presenter is created on demand.
 */
package com.elnedex.yuebaobao.injection;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.elnedex.yuebaobao.app.App;
import com.elnedex.yuebaobao.app.AppMembersInjector;
import com.elnedex.yuebaobao.presenter.ChatRoomTaskPresenter;
import com.elnedex.yuebaobao.presenter.IncomeDiamondHistoryPresenter;
import com.elnedex.yuebaobao.presenter.PresenterChatRoomBackgroundSetting;
import com.elnedex.yuebaobao.presenter.PresenterChatRoomPK;
import com.elnedex.yuebaobao.room.ui.RoomMasterCreatePKActivity;
import com.elnedex.yuebaobao.room.ui.RoomMasterCreatePKActivityMembersInjector;
import com.elnedex.yuebaobao.ui.activity.base.BaseDaggerActivity_MembersInjector;
import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomBackgroundSettingActivity;
import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomBackgroundSettingActivityMembersInjector;
import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomMasterCreatePKActivity;
import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomMasterCreatePKActivityMembersInjector;
import com.elnedex.yuebaobao.ui.activity.user.MineIncomeDiamonHistoryActivity;
import com.elnedex.yuebaobao.ui.activity.user.MineIncomeDiamonHistoryActivityInjector;
import com.elnedex.yuebaobao.ui.fragment.base.FragmentInjector;
import com.elnedex.yuebaobao.ui.fragment.chatroom.ChatRoomTaskFragment;
import com.elnedex.yuebaobao.ui.fragment.chatroom.ChatRoomTaskFragment_MembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * The per-screen component classes are inner classes, so they can call this instance's injector
 * methods through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The five provider fields must be set before any map is built, because
   * getMapOfClassOfAndProviderOfFactoryOf reads them. The constructor guarantees this by running
   * initialize first.
   */
  private Provider<MineIncomeDiamonHistoryComponent.Builder>
      mineIncomeDiamonHistoryBuilderProvider;

  private Provider<ChatRoomMasterCreatePKComponent.Builder>
      chatRoomMasterCreatePKBuilderProvider;

  private Provider<RoomMasterCreatePKComponent.Builder>
      roomMasterCreatePKBuilderProvider;

  private Provider<ChatRoomBackgroundSettingComponent.Builder>
      chatRoomBackgroundSettingBuilderProvider;

  private Provider<ChatRoomFragmentComponent.Builder>
      chatRoomFragmentBuilderProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(). Running initialize
   * here means the provider fields are set before inject(App) can read them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The builder carries no settings, so each call yields an independent component with its own
   * five providers.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * The builder argument holds nothing, so this step only creates the five provider objects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() returns a new builder, so two lookups for the same screen never share seeded
    // state. For example, opening MineIncomeDiamonHistoryActivity twice gives two separate
    // builders and two separate presenters.
    this.mineIncomeDiamonHistoryBuilderProvider =
        new Provider<MineIncomeDiamonHistoryComponent.Builder>() {
          @Override
          public MineIncomeDiamonHistoryComponent.Builder get() {
            return new MineIncomeDiamonHistorySubcomponentBuilder();
          }
        };
    this.chatRoomMasterCreatePKBuilderProvider =
        new Provider<ChatRoomMasterCreatePKComponent.Builder>() {
          @Override
          public ChatRoomMasterCreatePKComponent.Builder get() {
            return new ChatRoomMasterCreatePKSubcomponentBuilder();
          }
        };
    this.roomMasterCreatePKBuilderProvider =
        new Provider<RoomMasterCreatePKComponent.Builder>() {
          @Override
          public RoomMasterCreatePKComponent.Builder get() {
            return new RoomMasterCreatePKSubcomponentBuilder();
          }
        };
    this.chatRoomBackgroundSettingBuilderProvider =
        new Provider<ChatRoomBackgroundSettingComponent.Builder>() {
          @Override
          public ChatRoomBackgroundSettingComponent.Builder get() {
            return new ChatRoomBackgroundSettingSubcomponentBuilder();
          }
        };
    this.chatRoomFragmentBuilderProvider =
        new Provider<ChatRoomFragmentComponent.Builder>() {
          @Override
          public ChatRoomFragmentComponent.Builder get() {
            return new ChatRoomFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * Delegates so that the injection steps live in one private method, which also returns the
   * instance.
   */
  @Override
  public void inject(App app) {
    injectApplication(app);
  }

  private App injectApplication(App instance) {
    // Each of the six setters gets a freshly built injector. All six wrap the same five entries
    // and differ only in the Android type they are declared for: framework Activity,
    // BroadcastReceiver, framework Fragment, Service, ContentProvider and androidx Fragment.
    AppMembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    AppMembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    AppMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AppMembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    AppMembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    AppMembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    // Called last, once all six injectors are already set on the instance.
    AppMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Builds a new injector on every call. The first argument is the class-keyed factory map and the
   * other three maps are empty, so only the five classes in that map have a factory here.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Framework android.app.Fragment variant. It goes to the App and also serves as the app-fragment
   * injector of each of the four activity components.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * androidx Fragment variant. The App, the four activity components and the ChatRoomTaskFragment
   * component each receive one.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Rebuilt on each call, so every injector gets its own map, but all maps point to the same five
   * provider objects.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The expected size of 5 matches the five puts below, so adding a screen means a new field, a
    // new put and a larger size. The raw Provider casts are needed because Java generics do not
    // treat Provider<X.Builder> as a Provider<AndroidInjector.Factory<?>>, even though each
    // Builder is an AndroidInjector.Factory.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
        .put(
            MineIncomeDiamonHistoryActivity.class,
            (Provider) mineIncomeDiamonHistoryBuilderProvider)
        .put(
            ChatRoomMasterCreatePKActivity.class,
            (Provider) chatRoomMasterCreatePKBuilderProvider)
        .put(
            RoomMasterCreatePKActivity.class,
            (Provider) roomMasterCreatePKBuilderProvider)
        .put(
            ChatRoomBackgroundSettingActivity.class,
            (Provider) chatRoomBackgroundSettingBuilderProvider)
        .put(
            ChatRoomTaskFragment.class,
            (Provider) chatRoomFragmentBuilderProvider)
        .build();
  }

  /**
   * Holds no configuration. The private constructor leaves create() as the only way to obtain one
   * from outside.
   */
  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }

  /**
   * All five builders follow a two-step rule: seedInstance must receive a non-null screen before
   * build() is called. AndroidInjector.Builder.create does exactly that, seeding first and then
   * building.
   */
  private final class MineIncomeDiamonHistorySubcomponentBuilder
      extends MineIncomeDiamonHistoryComponent.Builder {
    private MineIncomeDiamonHistoryActivity activity;

    @Override
    public MineIncomeDiamonHistoryComponent build() {
      // Rejects build() without a seed. The message is the activity's canonical class name
      // followed by " must be set".
      if (activity == null) {
        throw new IllegalStateException(
            MineIncomeDiamonHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new MineIncomeDiamonHistorySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineIncomeDiamonHistoryActivity activity) {
      // checkNotNull throws on null, so the field is either unset or non-null. A second call
      // replaces the earlier seed.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ChatRoomMasterCreatePKSubcomponentBuilder
      extends ChatRoomMasterCreatePKComponent.Builder {
    private ChatRoomMasterCreatePKActivity activity;

    @Override
    public ChatRoomMasterCreatePKComponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            ChatRoomMasterCreatePKActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatRoomMasterCreatePKSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatRoomMasterCreatePKActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class RoomMasterCreatePKSubcomponentBuilder
      extends RoomMasterCreatePKComponent.Builder {
    private RoomMasterCreatePKActivity activity;

    @Override
    public RoomMasterCreatePKComponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            RoomMasterCreatePKActivity.class.getCanonicalName() + " must be set");
      }
      return new RoomMasterCreatePKSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoomMasterCreatePKActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ChatRoomBackgroundSettingSubcomponentBuilder
      extends ChatRoomBackgroundSettingComponent.Builder {
    private ChatRoomBackgroundSettingActivity activity;

    @Override
    public ChatRoomBackgroundSettingComponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            ChatRoomBackgroundSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatRoomBackgroundSettingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatRoomBackgroundSettingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same rule as the activity builders, but seeded with a fragment.
   */
  private final class ChatRoomFragmentSubcomponentBuilder
      extends ChatRoomFragmentComponent.Builder {
    private ChatRoomTaskFragment fragment;

    @Override
    public ChatRoomFragmentComponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            ChatRoomTaskFragment.class.getCanonicalName() + " must be set");
      }
      return new ChatRoomFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatRoomTaskFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Keeps the seeded activity so that its presenter can be built around it.
   */
  private final class MineIncomeDiamonHistorySubcomponentImpl
      implements MineIncomeDiamonHistoryComponent {
    private MineIncomeDiamonHistoryActivity activity;

    private MineIncomeDiamonHistorySubcomponentImpl(MineIncomeDiamonHistorySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineIncomeDiamonHistorySubcomponentBuilder builder) {
      // Copies the seed out of the builder. The builder's build() has already rejected a missing
      // one.
      this.activity = builder.activity;
    }

    /**
     * Order is support fragment injector, then framework fragment injector, then presenter. Both
     * injectors come from the enclosing component, so each call builds new injectors over the
     * shared providers.
     */
    private MineIncomeDiamonHistoryActivity injectMineIncomeDiamonHistoryActivity(
        MineIncomeDiamonHistoryActivity instance) {
      BaseDaggerActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseDaggerActivity_MembersInjector.injectAppFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The presenter wraps the seeded activity rather than the inject argument. Through
      // AndroidInjector.Builder.create both are the same object, but injecting a different
      // activity into this component would give it a presenter bound to the seed.
      MineIncomeDiamonHistoryActivityInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    /**
     * Returns a new presenter on every call; nothing is cached.
     */
    private IncomeDiamondHistoryPresenter getPresenter() {
      return new IncomeDiamondHistoryPresenter(activity);
    }

    @Override
    public void inject(MineIncomeDiamonHistoryActivity activity) {
      injectMineIncomeDiamonHistoryActivity(activity);
    }
  }

  /**
   * Same layout as the diamond-history component, with PresenterChatRoomPK as the presenter type.
   */
  private final class ChatRoomMasterCreatePKSubcomponentImpl
      implements ChatRoomMasterCreatePKComponent {
    private ChatRoomMasterCreatePKActivity activity;

    private ChatRoomMasterCreatePKSubcomponentImpl(ChatRoomMasterCreatePKSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatRoomMasterCreatePKSubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    private ChatRoomMasterCreatePKActivity injectChatRoomMasterCreatePKActivity(
        ChatRoomMasterCreatePKActivity instance) {
      BaseDaggerActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseDaggerActivity_MembersInjector.injectAppFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ChatRoomMasterCreatePKActivityMembersInjector.injectPresenter(
          instance, getPresenterChatRoomPK());
      return instance;
    }

    /**
     * RoomMasterCreatePKSubcomponentImpl also builds a PresenterChatRoomPK. The two components
     * each make their own instance, bound to their own seeded activity.
     */
    private PresenterChatRoomPK getPresenterChatRoomPK() {
      return new PresenterChatRoomPK(activity);
    }

    @Override
    public void inject(ChatRoomMasterCreatePKActivity activity) {
      injectChatRoomMasterCreatePKActivity(activity);
    }
  }

  /**
   * Differs from ChatRoomMasterCreatePKSubcomponentImpl only in the activity class and the
   * members-injector it uses. Both hand their activity a PresenterChatRoomPK.
   */
  private final class RoomMasterCreatePKSubcomponentImpl
      implements RoomMasterCreatePKComponent {
    private RoomMasterCreatePKActivity activity;

    private RoomMasterCreatePKSubcomponentImpl(RoomMasterCreatePKSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RoomMasterCreatePKSubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    private RoomMasterCreatePKActivity injectRoomMasterCreatePKActivity(
        RoomMasterCreatePKActivity instance) {
      BaseDaggerActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseDaggerActivity_MembersInjector.injectAppFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      RoomMasterCreatePKActivityMembersInjector.injectPresenter(instance, getPresenterChatRoomPK());
      return instance;
    }

    private PresenterChatRoomPK getPresenterChatRoomPK() {
      return new PresenterChatRoomPK(activity);
    }

    @Override
    public void inject(RoomMasterCreatePKActivity activity) {
      injectRoomMasterCreatePKActivity(activity);
    }
  }

  /**
   * Gives ChatRoomBackgroundSettingActivity both fragment injectors and a
   * PresenterChatRoomBackgroundSetting built around the seeded activity.
   */
  private final class ChatRoomBackgroundSettingSubcomponentImpl
      implements ChatRoomBackgroundSettingComponent {
    private ChatRoomBackgroundSettingActivity activity;

    private ChatRoomBackgroundSettingSubcomponentImpl(ChatRoomBackgroundSettingSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatRoomBackgroundSettingSubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    private ChatRoomBackgroundSettingActivity injectChatRoomBackgroundSettingActivity(
        ChatRoomBackgroundSettingActivity instance) {
      BaseDaggerActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseDaggerActivity_MembersInjector.injectAppFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ChatRoomBackgroundSettingActivityMembersInjector.injectPresenter(
          instance, getPresenterChatRoomBackgroundSetting());
      return instance;
    }

    private PresenterChatRoomBackgroundSetting getPresenterChatRoomBackgroundSetting() {
      return new PresenterChatRoomBackgroundSetting(activity);
    }

    @Override
    public void inject(ChatRoomBackgroundSettingActivity activity) {
      injectChatRoomBackgroundSettingActivity(activity);
    }
  }

  /**
   * The only component for a fragment. Its inject sets a single androidx-fragment injector through
   * FragmentInjector, instead of the two injectors that activities get.
   */
  private final class ChatRoomFragmentSubcomponentImpl implements ChatRoomFragmentComponent {
    private ChatRoomTaskFragment fragment;

    private ChatRoomFragmentSubcomponentImpl(ChatRoomFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatRoomFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    /**
     * Example trace: an injector that finds ChatRoomTaskFragment.class in the map calls
     * chatRoomFragmentBuilderProvider.get(), seeds the new builder with the fragment and builds
     * this component. Execution then reaches here, where the fragment first gets its injector and
     * then a ChatRoomTaskPresenter.
     */
    private ChatRoomTaskFragment injectChatRoomTaskFragment(ChatRoomTaskFragment instance) {
      FragmentInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ChatRoomTaskFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    /**
     * Built from the seeded fragment rather than the inject argument, like the activity
     * presenters.
     */
    private ChatRoomTaskPresenter getPresenter() {
      return new ChatRoomTaskPresenter(fragment);
    }

    @Override
    public void inject(ChatRoomTaskFragment fragment) {
      injectChatRoomTaskFragment(fragment);
    }
  }
}
