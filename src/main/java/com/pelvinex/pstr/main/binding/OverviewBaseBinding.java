package com.pelvinex.pstr.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvinex.pstr.main.home2.MetaDataViewModel;

/**
 * The type Overview base binding.
 */
public abstract class OverviewBaseBinding extends ViewDataBinding {
  /**
   * The Leading icon.
   */
  public final ImageView leadingIcon;

  /**
   * The Title text.
   */
  public final TextView titleText;

  /**
   * The Header layout.
   */
  public final RelativeLayout headerLayout;

  /**
   * The Trailing icon.
   */
  public final ImageView trailingIcon;

  /**
   * The Subtitle text.
   */
  public final TextView subtitleText;

  /**
   * The Divider one.
   */
  public final View dividerOne;

  /**
   * The Section one layout.
   */
  public final ConstraintLayout sectionOneLayout;

  /**
   * The Section one list.
   */
  public final RecyclerView sectionOneList;

  /**
   * The Section one title.
   */
  public final TextView sectionOneTitle;

  /**
   * The Section one count.
   */
  public final TextView sectionOneCount;

  /**
   * The Divider two.
   */
  public final View dividerTwo;

  /**
   * The Section two layout.
   */
  public final ConstraintLayout sectionTwoLayout;

  /**
   * The Section two list.
   */
  public final RecyclerView sectionTwoList;

  /**
   * The Section two title.
   */
  public final TextView sectionTwoTitle;

  /**
   * The Section two count.
   */
  public final TextView sectionTwoCount;

  /**
   * The Section three title.
   */
  public final TextView sectionThreeTitle;

  /**
   * The Divider three.
   */
  public final View dividerThree;

  /**
   * The Section three layout.
   */
  public final ConstraintLayout sectionThreeLayout;

  /**
   * The Section three list.
   */
  public final RecyclerView sectionThreeList;

  /**
   * The Section three title text.
   */
  public final TextView sectionThreeTitleText;

  /**
   * The Section three count text.
   */
  public final TextView sectionThreeCountText;

  /**
   * The Content layout.
   */
  public final LinearLayout contentLayout;

  /**
   * The Scroll view.
   */
  public final NestedScrollView scrollView;

  /**
   * The Refresh layout.
   */
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Set through setModel; this class itself never reads it.
   */
  protected MetaDataViewModel model;

  /**
   * Instantiates a new Overview base binding.
   *
   * @param _bindingComponent  the binding component
   * @param _root              the root
   * @param _localFieldCount   the local field count
   * @param leadingIcon        the leading icon
   * @param titleText          the title text
   * @param headerLayout       the header layout
   * @param trailingIcon       the trailing icon
   * @param subtitleText       the subtitle text
   * @param dividerOne         the divider one
   * @param sectionOneLayout   the section one layout
   * @param sectionOneList     the section one list
   * @param sectionOneTitle    the section one title
   * @param sectionOneCount    the section one count
   * @param dividerTwo         the divider two
   * @param sectionTwoLayout   the section two layout
   * @param sectionTwoList     the section two list
   * @param sectionTwoTitle    the section two title
   * @param sectionTwoCount    the section two count
   * @param sectionThreeTitle  the section three title
   * @param dividerThree       the divider three
   * @param sectionThreeLayout the section three layout
   * @param sectionThreeList   the section three list
   * @param sectionThreeTitle1 the section three title text
   * @param navInsights        the section three count text
   * @param contentLayout      the content layout
   * @param scrollView         the scroll view
   * @param refreshLayout      the refresh layout
   */
  protected OverviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, TextView titleText, RelativeLayout headerLayout,
      ImageView trailingIcon, TextView subtitleText, View dividerOne,
      ConstraintLayout sectionOneLayout, RecyclerView sectionOneList, TextView sectionOneTitle,
      TextView sectionOneCount, View dividerTwo, ConstraintLayout sectionTwoLayout,
      RecyclerView sectionTwoList, TextView sectionTwoTitle, TextView sectionTwoCount,
      TextView sectionThreeTitle, View dividerThree, ConstraintLayout sectionThreeLayout,
      RecyclerView sectionThreeList, TextView sectionThreeTitle1, TextView navInsights,
      LinearLayout contentLayout, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout) {
    // Every view is assigned exactly once here. Many parameters share a type (TextView, View,
    // RecyclerView, ConstraintLayout), so a caller that swaps two of them still compiles while the
    // fields point at the wrong views; the order must match the subclass's casts exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.dividerOne = dividerOne;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionOneList = sectionOneList;
    this.sectionOneTitle = sectionOneTitle;
    this.sectionOneCount = sectionOneCount;
    this.dividerTwo = dividerTwo;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionTwoList = sectionTwoList;
    this.sectionTwoTitle = sectionTwoTitle;
    this.sectionTwoCount = sectionTwoCount;
    this.sectionThreeTitle = sectionThreeTitle;
    this.dividerThree = dividerThree;
    this.sectionThreeLayout = sectionThreeLayout;
    this.sectionThreeList = sectionThreeList;
    // The parameter sectionThreeTitle1 feeds sectionThreeTitleText; the field sectionThreeTitle
    // comes from the separate sectionThreeTitle parameter above.
    this.sectionThreeTitleText = sectionThreeTitle1;
    // The parameter navInsights feeds sectionThreeCountText; the names differ, so match by
    // position and the parameter documentation rather than by name.
    this.sectionThreeCountText = navInsights;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    // refreshLayout is the last parameter, and OverviewBinding passes the root view from slot 0
    // here.
    this.refreshLayout = refreshLayout;
  }

  /**
   * Sets model.
   *
   * @param model the model
   */
  public abstract void setModel(MetaDataViewModel model);
}
