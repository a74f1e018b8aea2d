/*
 * Shows either drafts or deployments, chosen by the "deploymentType" intent extra, as two tabs
 * that sort one shared list adapter by merchant name and by date. onCreate inflates the binding
 * and then runs setupToolbar, setupPresenter and setupViewPager in that order: the first two read
 * the binding, and the adapter must exist before the pager's onReset call and before the tab
 * fragments fetch it through getDeploymentAdapter. An analytics tracker, looked up lazily through
 * Koin, tags the screen on every resume.
 */
package com.pelvinex.pstr.deployment.impl.consumer.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.pelvinex.pstr.common.app.BaseActivity;
import com.pelvinex.pstr.common.app.FontManager;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.tabs.TabPagerAdapter;
import com.pelvinex.pstr.ids.secondary.ColorResources;
import com.pelvinex.pstr.ids.secondary.StringResources;
import com.pelvinex.pstr.deployment.ui.form.PagerTabsBinding;
import com.pelvinex.pstr.iokit.api.AnalyticsTracker;
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

public final class DeploymentsConsumerBaseActivity extends BaseActivity {

	/**
	 * Synchronized lazy, so the Koin lookup happens on the first getIokit call, which is the first
	 * onResume, and the result is reused afterwards.
	 */
	private final Lazy iokitLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
			new IokitProvider(this, null, null));

	private PagerTabsBinding binding;

	public static final Companion Companion = new Companion(null);
	private DeploymentListAdapter<?> deploymentAdapter;
	/**
	 * 0 selects drafts and any other value selects deployments, for both the adapter and the
	 * title.
	 */
	private int deploymentType;

	private final AnalyticsTracker getIokit() {
		return (AnalyticsTracker) this.iokitLazy.getValue();
	}


	/**
	 * Resolves the adapter from Koin by type BaseListAdapter and a name qualifier: type 0 gives
	 * "MyDraft" with DraftScopeProvider, anything else "Deployment" with DeploymentScopeProvider.
	 * The cast requires the definition under that name to produce a DeploymentListAdapter.
	 */
	private final void setupPresenter() {
		StringQualifier qualifier;
		Function0 parameters;
		if (this.deploymentType == 0) {
			qualifier = QualifierKt.named("MyDraft");
			parameters = DraftScopeProvider.INSTANCE;
		} else {
			qualifier = QualifierKt.named("Deployment");
			parameters = DeploymentScopeProvider.INSTANCE;
		}

		BaseListAdapter resolved = (BaseListAdapter) ComponentCallbackExtKt.getKoin(this)
				.get(Reflection.getOrCreateKotlinClass(BaseListAdapter.class), qualifier, parameters);
		this.deploymentAdapter = (DeploymentListAdapter) resolved;
		DeploymentListAdapter adapter = this.deploymentAdapter;
		Intrinsics.checkNotNull(adapter);
		adapter.bindFragment(this);
		BaseListAdapter listAdapter = this.deploymentAdapter;
		Intrinsics.checkNotNull(listAdapter);
		// Shows the loading indicator while the adapter loads its items
		listAdapter.setEmptyStateListener(new Function1<Boolean, Unit>() {
			@Override
			public Unit invoke(Boolean isLoading) {
				// The binding is read when the callback fires rather than captured, and onCreate
				// sets it before this listener is registered.
				PagerTabsBinding currentBinding = DeploymentsConsumerBaseActivity.this.binding;
				if (currentBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// false uses GONE, so the indicator also frees its layout space; a null argument
				// would fail on unboxing.
				currentBinding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
				return Unit.INSTANCE;
			}
		});
	}

	private final void setupToolbar() {
		PagerTabsBinding viewBinding = this.binding;
		if (viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		viewBinding.toolbar.setTitleTextColor(this.getColor(ColorResources.toolbar_title_text));
		viewBinding = this.binding;
		if (viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		this.setSupportActionBar(viewBinding.toolbar);
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			int titleId;
			// For example, deploymentType 3 falls to my_deployments_title; only 0 shows
			// my_drafts_title.
			if (this.deploymentType == 0) {
				titleId = StringResources.my_drafts_title;
			} else {
				titleId = StringResources.my_deployments_title;
			}

			actionBar.setTitle(titleId);
		}

		actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		viewBinding = this.binding;
		if (viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		FontManager.applyRegularFontToChildren(viewBinding.contentLayout);
	}

	private final void setupViewPager() {
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
		TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager);
		DeploymentListFragment.Companion fragmentFactory = DeploymentListFragment.Companion;
		// The strategy strings must match what DeploymentListFragment compares:
		// "MerchantNameComparator" gives the merchant sort and any other value, here
		// "DateComparator", the date sort.
		DeploymentListFragment fragment = fragmentFactory.newInstance("MerchantNameComparator");
		String title = this.getString(StringResources.merchant_name);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.merchant_name)");
		pagerAdapter.addFragment(fragment, title);
		fragment = fragmentFactory.newInstance("DateComparator");
		title = this.getString(StringResources.date_text);
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.date_text)");
		pagerAdapter.addFragment(fragment, title);
		PagerTabsBinding pagerBinding = this.binding;
		if (pagerBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		pagerBinding.viewPager.setAdapter(pagerAdapter);
		PagerTabsBinding viewBinding = this.binding;
		if (viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		TabLayout tabLayout = viewBinding.tabLayout;
		viewBinding = this.binding;
		if (viewBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		tabLayout.setupWithViewPager(viewBinding.viewPager);
		DeploymentListAdapter<?> adapter = this.deploymentAdapter;
		// The null check matters only if setupPresenter has not run first.
		if (adapter != null) {
			adapter.onReset();
		}

	}

	/**
	 * Read by each DeploymentListFragment in onActivityCreated; returns null until setupPresenter
	 * has run.
	 */
	public final DeploymentListAdapter<?> getDeploymentAdapter() {
		return this.deploymentAdapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra defaults to 0, the drafts mode.
		this.deploymentType = this.getIntent().getIntExtra("deploymentType", 0);
		PagerTabsBinding inflated = PagerTabsBinding.inflate(this.getLayoutInflater());
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
		this.binding = inflated;

		if (inflated == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		this.setContentView(inflated.getRootView());
		// Keep this order: the toolbar and the loading listener need the binding, and
		// setupViewPager relies on the adapter from setupPresenter.
		this.setupToolbar();
		this.setupPresenter();
		this.setupViewPager();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// The menu item with id 16908332 goes back and closes the activity, and returning true
		// stops further handling; other items go to the base class.
		if (item.getItemId() == 16908332) {
			this.onBackPressed();
			this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same screen name is sent whether drafts or deployments are shown.
		this.getIokit().tagScreen(this, "My activities");
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
