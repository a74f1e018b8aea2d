/*
 * Shows a vertical RecyclerView whose adapter comes through a static field instead of fragment
 * arguments. newInstance stores the adapter statically, onCreate copies it into the instance, and
 * setupRecyclerView later reads the static field. onDestroy clears the static field only when this
 * instance still owns it and the activity is not being recreated for a configuration change, so a
 * recreated fragment can pick the adapter up again.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.adapter.PosItemSelectionAdapter;

public final class PosItemListFragment extends Fragment {
    /**
     * Shared by all instances, and setupRecyclerView reads this field rather than ownAdapter, so a
     * view uses whichever adapter was set most recently.
     */
    private static PosItemSelectionAdapter adapter;
    private PosItemSelectionAdapter ownAdapter;
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownAdapter = adapter;
    }

    @Override
    public void onDestroy() {
        // Clearing only when the activity is finishing or gone keeps the adapter across a
        // rotation, where the recreated fragment's onCreate reads it again; a null activity counts
        // as no configuration change.
        if (adapter == ownAdapter && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            adapter = null;
        }
        ownAdapter = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_pos_item_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    public static final void setAdapter(PosItemSelectionAdapter posItemSelectionAdapter) {
        adapter = posItemSelectionAdapter;
    }

    private void setupRecyclerView() {
        final View view = getView();
        // getView is not null here because this runs from onViewCreated.
        View findViewById = view.findViewById(ViewIds.rv_pos_abc_selection_list);

        RecyclerView recyclerView = (RecyclerView) findViewById;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static final class Companion {

        private Companion() {
        }

        public static PosItemListFragment newInstance(PosItemSelectionAdapter adapter) {
            PosItemListFragment posItemSelectionFragment = new PosItemListFragment();
            PosItemListFragment.setAdapter(adapter);
            return posItemSelectionFragment;
        }
    }
}
