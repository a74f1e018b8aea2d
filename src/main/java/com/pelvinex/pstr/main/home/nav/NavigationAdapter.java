/*
 * Shows a list of NavigationItem entries in a RecyclerView, each row an icon and a title inflated
 * from the nav list item layout. onCreateViewHolder inflates a row, and NavigationViewHolder looks
 * up its views once. onBindViewHolder fills those views from the item at the position and wires a
 * click listener. A click does not run the item's action directly: it posts the action to the
 * adapter's Handler, so it runs on a later turn of that Handler's looper.
 */
package com.pelvinex.pstr.main.home.nav;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.main.LayoutIds;
import com.pelvinex.pstr.main.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {
    private final List<NavigationItem> items;
    private final Handler handler;

    public NavigationAdapter(List<NavigationItem> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        // The no-argument Handler binds to the looper of the thread that constructs the adapter,
        // so that thread must have one, and posted actions run there.
        this.handler = new Handler();
    }

    private static final void onItemClick(NavigationAdapter adapter, NavigationItem navigationItem, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(navigationItem, "$navigationItem");
        // Posting defers the action until the current click dispatch has returned.
        adapter.getHandler().post(() -> runAction(navigationItem));
    }

    private static final void runAction(NavigationItem navigationItem) {
        Intrinsics.checkNotNullParameter(navigationItem, "$navigationItem");
        navigationItem.getAction().invoke();
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NavigationItem navigationItem = items.get(position);
        holder.getIcon().setImageResource(navigationItem.getIcon());
        holder.getTitle().setText(navigationItem.getTitle());
        // A new listener replaces the old one on every bind, so a recycled holder always runs the
        // action of the item it now shows.
        holder.getContainer().setOnClickListener(view -> {
            onItemClick(this, navigationItem, view);
        });
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.navListItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n                .inflate(R.layout.nav_list_item, parent, false)");
        return new NavigationViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Handler getHandler() {
        return handler;
    }


    public static final class NavigationViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView icon;
        private TextView title;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The inflated row root is itself the container and must be a LinearLayout, or this
            // cast throws.
            LinearLayout linearLayout = (LinearLayout) itemView;
            this.container = linearLayout;
            // A missing id in the row layout fails here at the non-null check, when the holder is
            // built, rather than later at bind time.
            View findViewById = itemView.findViewById(ViewIds.ivNavItem);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_nav_item)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(ViewIds.navItemTitle);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.nav_item_title)");
            this.title = (TextView) findViewById2;
        }

        public final ImageView getIcon() {
            return icon;
        }

        public final LinearLayout getContainer() {
            return container;
        }

        public final TextView getTitle() {
            return title;
        }
    }
}
