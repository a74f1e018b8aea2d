/*
 * Shows one tab of deployments in a vertical RecyclerView whose adapter belongs to the hosting
 * DeploymentsConsumerBaseActivity, so every such fragment shares the same adapter. The lifecycle
 * sets the order of work: onCreate stores the sort strategy from the arguments, onCreateView sets
 * up the list, onActivityCreated attaches the activity's adapter, and onResume sorts that adapter
 * by this fragment's strategy.
 */
package com.pelvinex.pstr.deployment.impl.consumer.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.ids.secondary.LayoutResources;
import com.pelvinex.pstr.ids.secondary.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeploymentListFragment extends Fragment {

	private RecyclerView recyclerView;
	private DeploymentListAdapter<?> adapter;

	public static final Companion Companion = new Companion(null);
	private String sortStrategyName;

	/**
	 * Any name other than "MerchantNameComparator", such as "DateComparator", sorts by date;
	 * nothing happens while no adapter is attached.
	 */
	private final void applySortStrategy() {
		if (Intrinsics.areEqual(this.sortStrategyName, "MerchantNameComparator")) {
			DeploymentListAdapter<?> current = this.adapter;
			if (current != null) {
				current.sortByMerchantName();
			}
		} else {
			DeploymentListAdapter<?> current = this.adapter;
			if (current != null) {
				current.sortByDate();
			}
		}

	}

	private final void setupRecyclerView(View v) {
		View listView = v.findViewById(ViewIds.my_deployment_list);
		Intrinsics.checkNotNullExpressionValue(listView, "v.findViewById(R.id.my_deployment_list)");
		// The view with that id must be a RecyclerView, or the cast throws.
		this.recyclerView = (RecyclerView) listView;
		LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		RecyclerView list = this.recyclerView;
		if (list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rv");
			throw null;
		}

		list.setLayoutManager(layoutManager);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Throws ClassCastException under any other host activity; the adapter itself can still be
		// null if the activity has not resolved it yet.
		DeploymentsConsumerBaseActivity activity = (DeploymentsConsumerBaseActivity) this.getActivity();
		Intrinsics.checkNotNull(activity);
		DeploymentListAdapter<?> activityAdapter = activity.getDeploymentAdapter();
		this.adapter = activityAdapter;
		RecyclerView list = this.recyclerView;
		if (list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rv");
			throw null;
		}

		list.setAdapter(activityAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		String sortStrategy;
		if (arguments == null) {
			sortStrategy = null;
		} else {
			// The default applies when the key is absent; with no arguments at all the value stays
			// null and the check below throws, so create the fragment through newInstance.
			sortStrategy = arguments.getString("sortStrategy", "MerchantNameComparator");
		}

		Intrinsics.checkNotNull(sortStrategy);
		this.sortStrategyName = sortStrategy;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View v = inflater.inflate(LayoutResources.fragment_deployment_list, container, false);
		Intrinsics.checkNotNullExpressionValue(v, "v");
		this.setupRecyclerView(v);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sorting again on every resume matters because the adapter is shared: when the user
		// returns to this tab, the other tab's fragment may have sorted it its own way.
		this.applySortStrategy();
	}

	public static final class Companion {


		private Companion() {

		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}

		public final DeploymentListFragment newInstance(String sortStrategy) {
			Intrinsics.checkNotNullParameter(sortStrategy, "sortStrategy");
			Bundle args = new Bundle();
			args.putString("sortStrategy", sortStrategy);
			DeploymentListFragment fragment = new DeploymentListFragment();
			fragment.setArguments(args);
			return fragment;
		}
	}
}
