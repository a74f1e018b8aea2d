/*
 * Runs the home screen: a toolbar with a navigation drawer whose rows come from buildHomeItems,
 * one tab, and a HomeListFragment in the main container. onCreate builds the view model from a
 * Koin-supplied factory, inflates the layout, binds views, wires the drawer, logout button and
 * tab, then binds BackgroundRefreshService, which onDestroy unbinds. Collaborators sit behind
 * synchronized lazies, each fetched from Koin on first use and then reused. UserSessionApi's
 * offline-session flag decides which drawer rows appear, whether back and logout ask for
 * confirmation, and whether settings are applied on resume.
 */
package com.pelvinex.pstr.main.home;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.common.app.BaseActivity;
import com.pelvinex.pstr.common.app.FontManager;
import com.pelvinex.pstr.common.app.LoadingDialog;
import com.pelvinex.pstr.iokit.api.AnalyticsTracker;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.iokit.api.AppInfo;
import com.pelvinex.pstr.iokit.api.EventAttributes;
import com.pelvinex.pstr.iokit.api.ServiceConfig;
import com.pelvinex.pstr.main.R;
import com.pelvinex.pstr.main.home.nav.NavigationAdapter;
import com.pelvinex.pstr.main.home.nav.NavigationItem;
import com.pelvinex.pstr.main.home2.HomeListFragment;
import com.pelvinex.pstr.setting.api.AppNavigator;
import com.pelvinex.pstr.task.api.ActivityAttacher;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MainActivity extends BaseActivity {
	/**
	 * Filled only by onServiceConnected, so it stays null until the asynchronous bind completes.
	 */
	private BackgroundRefreshService backgroundService;
	/**
	 * Set true on connect. Only onServiceDisconnected sets it false; unbinding does not touch it.
	 */
	private boolean serviceBound;
	private final ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder binder) {
			// The cast requires the service to return its LocalBinder; any other binder type
			// throws ClassCastException here.
			BackgroundRefreshService.LocalBinder localBinder = (BackgroundRefreshService.LocalBinder) binder;
			backgroundService = localBinder.getService();
			serviceBound = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Android calls this when a bound connection is lost, not as a result of
			// unbindService, so backgroundService keeps its last reference.
			serviceBound = false;
		}
	};
	/**
	 * Passing this gives each Inject function the activity as ComponentCallbacks for reaching
	 * Koin. SYNCHRONIZED makes the first getValue run the lookup once under a lock, and later
	 * calls return the cached instance.
	 */
	private final Lazy analyticsDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectAnalytics(this, null, null));
	private final Lazy appInfoDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectAppInfo(this, null, null));
	private final Lazy appNavigatorDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectAppNavigator(this, null, null));
	private final Lazy settingsDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectSettings(this, null, null));
	private final Lazy sessionManagerDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectSessionManager(this, null, null));
	private final Lazy taskManagerDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectTaskManager(this, null, null));
	private final Lazy userManagerDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectUserManager(this, null, null));
	private final Lazy userSessionDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectUserSession(this, null, null));
	private final Lazy viewModelFactoryDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectViewModelFactory(this, null, null));
	/**
	 * Assigned in onCreate and read by the loading observer, onResume and logout confirmation;
	 * none of these may run before onCreate.
	 */
	private MainActivityViewModel viewModel;
	private ActionBarDrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;
	private FrameLayout fragmentContainer;
	private Button logoutButton;
	private TextView versionTextView;
	private Toolbar toolbar;
	/**
	 * Created in onCreate before the loading observer is registered, because onLoadingChanged
	 * shows and dismisses this dialog.
	 */
	private LoadingDialog loadingDialog;

	private void bindRefreshService() {
		// BIND_AUTO_CREATE starts the service if needed; the binder arrives later through
		// serviceConnection, not during this call.
		this.bindService(new Intent(this, BackgroundRefreshService.class), this.serviceConnection, BIND_AUTO_CREATE);
	}

	private void bindViews() {
		// Must run after setContentView: findViewById searches the inflated layout, and a missing
		// view leaves a field null for initUi to dereference.
		this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
		this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
		this.fragmentContainer = (FrameLayout) this.findViewById(R.id.main_fragment_container);
		this.logoutButton = (Button) this.findViewById(R.id.logout_btn);
		this.versionTextView = (TextView) this.findViewById(R.id.drawer_version_tv);
	}

	private EventAttributes getUserSession() {
		return (EventAttributes) this.userSessionDelegate.getValue();
	}

	private AnalyticsTracker getAnalytics() {
		return (AnalyticsTracker) this.analyticsDelegate.getValue();
	}

	private DeploymentNavigator getAppNavigator() {
		return (DeploymentNavigator) this.appNavigatorDelegate.getValue();
	}

	private AppInfo getAppInfo() {
		return (AppInfo) this.appInfoDelegate.getValue();
	}

	/**
	 * Package-visible so RecyclerTouchListener can close the drawer after a row is tapped.
	 */
	DrawerLayout getDrawerLayout() {
		return this.drawerLayout;
	}

	private HomeViewModelFactory getViewModelFactory() {
		return (HomeViewModelFactory) this.viewModelFactoryDelegate.getValue();
	}

	private ApiEnvironment getSessionManager() {
		return (ApiEnvironment) this.sessionManagerDelegate.getValue();
	}

	private AppNavigator getSettings() {
		return (AppNavigator) this.settingsDelegate.getValue();
	}

	/**
	 * Builds the drawer rows in display order. Home, Deployments, deployment type 0 and Terms are
	 * always present. With isOnline true, deployment type 1 and Settings are added, giving
	 * 6 rows, or 7 with task sync for a staff-scheduling user. Otherwise there are 4.
	 */
	private final List<NavigationItem> buildHomeItems() {
		// True when the session is not offline. It is read once, so the rows reflect the state
		// when the list is built.
		boolean isOnline = !this.getUserManager().isOfflineSession();
		// Each local class is one row's action. invoke runs execute and returns Unit, the value
		// Function0 callers expect.
		final class openDefaultItem extends Lambda implements Function0 {
			@Override
			public Object invoke() { this.execute(); return Unit.INSTANCE; }
			public final void execute() {
				// The Deployments row opens the deployment screen with an empty bundle, unlike the
				// typed rows below.
				MainActivity.this.getAppNavigator().openDeployment(MainActivity.this, new Bundle());
			}

			openDefaultItem() {
				super(0);
			}
		}

		final class runTaskSync extends Lambda implements Function0 {
			@Override
			public Object invoke() { this.execute(); return Unit.INSTANCE; }
			public final void execute() {
				MainActivity.this.getTaskManager().attachActivity(MainActivity.this);
			}

			runTaskSync() {
				super(0);
			}
		}

		final class openDeploymentZero extends Lambda implements Function0 {
			@Override
			public Object invoke() { this.execute(); return Unit.INSTANCE; }
			public final void execute() {
				Bundle bundle = new Bundle();
				// The two deployment-type rows differ only in this value, 0 here and 1 below,
				// passed to openMerchantSetup.
				bundle.putInt("deploymentType", 0);
				MainActivity.this.getAppNavigator().openMerchantSetup(MainActivity.this, bundle);
			}

			openDeploymentZero() {
				super(0);
			}
		}

		final class openDeploymentOne extends Lambda implements Function0 {
			@Override
			public Object invoke() { this.execute(); return Unit.INSTANCE; }
			public final void execute() {
				Bundle bundle = new Bundle();
				bundle.putInt("deploymentType", 1);
				MainActivity.this.getAppNavigator().openMerchantSetup(MainActivity.this, bundle);
			}

			openDeploymentOne() {
				super(0);
			}
		}

		final class openSettingsItem extends Lambda implements Function0 {
			@Override
			public Object invoke() { this.execute(); return Unit.INSTANCE; }
			public final void execute() {
				// Backs the Terms row: despite the class name it calls openTerms.
				MainActivity.this.getSettings().openTerms(MainActivity.this);
			}

			openSettingsItem() {
				super(0);
			}
		}

		final class openSettingsUpgrade extends Lambda implements Function0 {
			@Override
			public Object invoke() { this.execute(); return Unit.INSTANCE; }
			public final void execute() {
				// Backs the Settings row, which exists only when the session is not offline.
				MainActivity.this.getSettings().openSettings(MainActivity.this);
			}

			openSettingsUpgrade() {
				super(0);
			}
		}

		// Home's action is the shared NoOpAction, so tapping it only resets row backgrounds and
		// closes the drawer in RecyclerTouchListener.
		List<NavigationItem> result = CollectionsKt.mutableListOf(new NavigationItem[] {
				new com.pelvinex.pstr.main.home.nav.NavigationItem(R.drawable.ic_home, R.string.menu_home, NoOpAction.INSTANCE),
				new com.pelvinex.pstr.main.home.nav.NavigationItem(R.drawable.ic_deployments, R.string.menu_deployments, new openDefaultItem())
		});
		// Task sync is offered only to a staff-scheduling user whose session is not offline.
		if (isOnline && this.getUserManager().isStaffSchedulingEnabled()) {
			result.add(new com.pelvinex.pstr.main.home.nav.NavigationItem(R.drawable.ic_task_sync, R.string.menu_task_sync, new runTaskSync()));
		}

		// Rows are appended in display order. For example, an online user without staff scheduling
		// gets Home, Deployments, type 0, type 1, Terms, Settings.
		result.add(new com.pelvinex.pstr.main.home.nav.NavigationItem(R.drawable.ic_deployment_type_0, R.string.menu_deployment_type_0, new openDeploymentZero()));
		if (isOnline) {
			result.add(new com.pelvinex.pstr.main.home.nav.NavigationItem(R.drawable.ic_deployment_type_1, R.string.menu_deployment_type_1, new openDeploymentOne()));
		}

		result.add(new com.pelvinex.pstr.main.home.nav.NavigationItem(R.drawable.ic_terms, R.string.menu_terms, new openSettingsItem()));
		if (isOnline) {
			result.add(new com.pelvinex.pstr.main.home.nav.NavigationItem(R.drawable.ic_settings, R.string.menu_settings, new openSettingsUpgrade()));
		}

		return result;
	}

	private ActivityAttacher getTaskManager() {
		return (ActivityAttacher) this.taskManagerDelegate.getValue();
	}

	private UserSessionApi getUserManager() {
		return (UserSessionApi) this.userManagerDelegate.getValue();
	}

	private final void initUi() {
		TextView versionView = this.versionTextView;
		// The drawer footer shows the version name taken from AppInfo.
		versionView.setText(this.getAppInfo().getVersionName());
		// The long-press that opens the debug activity is wired only when AppInfo reports a debug
		// build.
		if (this.getAppInfo().isDebug()) {
			versionView.setOnLongClickListener(it -> onVersionLongClick(this, it));
		}

		Button logoutBtn = this.logoutButton;
		// With an offline session, the button reads "exit" and leaves without confirmation.
		// Otherwise a confirmation dialog comes first.
		if (this.getUserManager().isOfflineSession()) {
			logoutBtn.setText(R.string.exit);
			logoutBtn.setOnClickListener(it -> onLogoutClick(this, it));
		} else {
			logoutBtn.setOnClickListener(it -> onLogoutButtonClicked(this, it));
		}

		RecyclerView rvView = (RecyclerView) this.findViewById(R.id.drawer_item_list);
		// The adapter gets the list once, so the drawer rows keep the offline state read at this
		// moment for the activity's lifetime.
		rvView.setAdapter(new NavigationAdapter(this.buildHomeItems()));
		rvView.setLayoutManager(new LinearLayoutManager(this));
		// Registering the toggle as a drawer listener lets the toolbar's drawer icon follow the
		// drawer as it opens and closes.
		this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
		this.drawerLayout.addDrawerListener(this.drawerToggle);
		// Both flags need the action bar from setSupportActionBar, which onCreate calls before
		// initUi; each lookup is null-checked.
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
		}

		// Taps on drawer rows are detected by the gesture detector and handled by the touch listener
		TapConsumer gtc = new TapConsumer();
		GestureDetector gd = new GestureDetector(this, gtc);
		// The touch listener needs this activity to reach getDrawerLayout and the row background
		// color.
		rvView.addOnItemTouchListener(new RecyclerTouchListener(gd, this));
	}

	/**
	 * True shows the loading dialog and false dismisses it. A null value would throw on unboxing.
	 */
	private static void onLoadingChanged(MainActivity activity, Boolean it) {
		if (it.booleanValue()) {
			activity.loadingDialog.show();
		} else {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back acts as logout: it logs the same event,
		// then goes straight to login when offline or asks for confirmation otherwise.
		this.getAnalytics().logEvent("Logout clicked", this.getUserSession());
		if (this.getUserManager().isOfflineSession()) {
			this.getUserManager().openLogin(this);
			this.finish();
		} else {
			this.showLogoutConfirm();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarding keeps the drawer toggle's icon sized for the new configuration; drawerToggle
		// is set in initUi.
		this.drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtained before any UI work so the loading observer and later callbacks have it.
		// ViewModelProviders returns the same instance after a configuration change.
		viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(MainActivityViewModel.class);
		setContentView(R.layout.activity_main);
		loadingDialog = new LoadingDialog(this);
		bindViews();
		setSupportActionBar(toolbar);
		// initUi runs after bindViews and setSupportActionBar, because it uses the bound views and
		// the action bar.
		initUi();
		applyWindowInsets();
		setupTabs();
		// The observer is tied to this activity's lifecycle, so loading updates reach the dialog
		// only while the activity is active.
		viewModel.getLoading().observe(this, q -> onLoadingChanged(MainActivity.this, (Boolean) q));
		// The session manager is reset only while the session is not offline.
		if (!getUserManager().isOfflineSession()) {
			getSessionManager().reset();
		}

		// Binding last means the service connects only after the UI is built; onDestroy undoes it.
		bindRefreshService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unbindService throws IllegalArgumentException for a connection that is not bound, so
		// this relies on bindRefreshService having run in onCreate.
		unbindRefreshService();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the toolbar's home button to open or close the drawer; every
		// other item falls through to the superclass.
		return drawerToggle.onOptionsItemSelected(item) ? true : super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after state restore so the drawer indicator matches whether the drawer was left
		// open.
		drawerToggle.syncState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The screen is tagged on every resume, including returns from screens opened by the
		// drawer.
		getAnalytics().tagScreen(this, "Home screen");
		if (!getUserManager().isOfflineSession()) {
			// Settings are re-applied on each resume, but only for a session that is not offline.
			viewModel.applySettings(this);
		}
	}

	private static boolean onVersionLongClick(MainActivity activity, View it) {
		// Returning true consumes the long click so no ordinary click follows it.
		ServiceConfig.Companion.openDebugActivity(activity);
		return true;
	}

	private static void onLogoutClick(MainActivity activity, View it) {
		// Offline path: logs the event, opens login and finishes this activity with no
		// confirmation.
		activity.getAnalytics().logEvent("Logout clicked", activity.getUserSession());
		activity.getUserManager().openLogin(activity);
		activity.finish();
	}

	private static void onLogoutButtonClicked(MainActivity activity, View it) {
		activity.getAnalytics().logEvent("Logout clicked", activity.getUserSession());
		// Online path: logs the event, and logout waits for the user's answer in
		// showLogoutConfirm.
		activity.showLogoutConfirm();
	}

	private final void applyWindowInsets() {
		ViewGroup root = (ViewGroup) this.findViewById(R.id.drawer_layout);
		// Despite its name, this only applies the regular font to the drawer layout's child views.
		FontManager.applyRegularFontToChildren(root);
	}

	private final void setupTabs() {
		TabLayout tl = (TabLayout) this.findViewById(R.id.home_tab_layout);
		FontManager.applyMediumFontToChildren(tl);
		TabLayout.Tab tab = tl.newTab().setText(R.string.main_tab_title);
		tl.addTab(tab);
		// A new HomeListFragment is added only when the container holds none; commit runs
		// asynchronously after this returns.
		if (this.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) == null) {
			Fragment homeFragment = new HomeListFragment();
			this.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_container, homeFragment).commit();
		}
	}

	private final void showLogoutConfirm() {
		// Yes and No use the platform's standard strings; each button's handler dismisses the
		// dialog itself.
		new AlertDialog.Builder(this)
				.setMessage(R.string.logout_confirm_message)
				.setPositiveButton(android.R.string.yes, (dialog, which) -> onLogoutConfirmed(this, dialog, which))
				.setNegativeButton(android.R.string.no, (dialog, which) -> onLogoutCancelled(this, dialog, which))
				.create().show();
	}

	private static void onLogoutConfirmed(MainActivity activity, DialogInterface dialog, int which) {
		// Order on Yes: tag the analytics event, dismiss the dialog, then let the view model
		// perform the logout.
		activity.getAnalytics().tagCustomerLoggedIn(activity.getUserSession());
		dialog.dismiss();
		activity.viewModel.logout();
	}

	private static void onLogoutCancelled(MainActivity activity, DialogInterface dialog, int which) {
		// Cancelling only logs and dismisses; the user stays on this screen.
		activity.getAnalytics().logEvent("Logout confirmation dialog - clicked cancel", activity.getUserSession());
		dialog.dismiss();
	}

	private final void unbindRefreshService() {
		this.unbindService(this.serviceConnection);
	}
}
