/*
 * Holds one navigation entry: an icon resource, a title resource and the action to run when the
 * entry is picked. Equality and hashing are value-style over all three fields.
 */
package com.pelvinex.pstr.main.home.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationItem {
    private final int icon;
    private final int title;
    private final Function0<Unit> action;

    public NavigationItem(int icon, int title, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.icon = icon;
        this.title = title;
        this.action = action;
    }

    public final Function0<Unit> getAction() {
        return action;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationItem)) {
            return false;
        }
        NavigationItem navigationItem = (NavigationItem) other;
        if (this.icon != navigationItem.icon) {
            return false;
        }
        if (this.title != navigationItem.title) {
            return false;
        }
        // action is compared with equals, so two items built from separate lambda instances are
        // normally unequal even when the icon and title match.
        if (!Intrinsics.areEqual(this.action, navigationItem.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.valueOf(this.icon).hashCode();
        // Integer hashes are the values themselves, so icon 1 and title 2 give (1*31+2)*31 = 1023,
        // plus the action's hash.
        return (((hashCode * 31) + Integer.valueOf(this.title).hashCode()) * 31) + this.action.hashCode();
    }

    @Override
    public String toString() {
        return "NavigationItem(icon=" + this.icon + ", title=" + this.title + ", action=" + this.action + ')';
    }

}
