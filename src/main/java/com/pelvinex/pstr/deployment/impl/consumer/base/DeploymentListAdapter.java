package com.pelvinex.pstr.deployment.impl.consumer.base;

import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base abstract class for all deployment lists in deployments module.
 *
 * @param <T> item type
 */
public abstract class DeploymentListAdapter<T> extends BaseListAdapter<T> {


	public static final Companion Companion = new Companion(null);
	// 1 limits the list to at most 3 deployments
	private final int sortType;

	/**
	 * sortType 1 caps the row count at 3; see getItemCount.
	 */
	public DeploymentListAdapter(int sortType) {
		this.sortType = sortType;
	}

	public abstract void sortByDate();

	public abstract void sortByMerchantName();

	/**
	 * With sortType 1: 5 items give 3 rows, 2 items give 2, and 0 items give 1. Any other sortType
	 * shows every item.
	 */
	@Override
	public int getItemCount() {
		// An empty list still shows one row
		if (this.getItems().size() == 0) {
			return 1;
		} else {
			int count = this.getItems().size();
			if (this.sortType == 1) {
				int size = this.getItems().size();
				if (1 <= size && size <= 3) {
					count = this.getItems().size();
				} else {
					count = 3;
				}
			}

			return count;
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
