package com.pelvinex.pstr.main.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * The type Drawer base binding.
 */
public abstract class DrawerBaseBinding extends ViewDataBinding {
  /**
   * The Drawer layout.
   */
  public final DrawerLayout drawerLayout;

  /**
   * The Tab layout.
   */
  public final TabLayout tabLayout;

  /**
   * The Content frame.
   */
  public final FrameLayout contentFrame;

  /**
   * The Overlay view.
   */
  public final View overlayView;

  /**
   * The Divider view.
   */
  public final View dividerView;

  /**
   * Instantiates a new Drawer base binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param drawerLayout      the drawer layout
   * @param tabLayout         the tab layout
   * @param contentFrame      the content frame
   * @param view              the view
   * @param dividerView       the divider view
   */
  protected DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, TabLayout tabLayout, FrameLayout contentFrame, View view,
      View dividerView) {
    // Views are assigned once and never change afterwards; subclasses must pass them in this exact
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.tabLayout = tabLayout;
    this.contentFrame = contentFrame;
    // The parameter named view is stored as overlayView; it and dividerView share the View type,
    // so swapping them still compiles.
    this.overlayView = view;
    this.dividerView = dividerView;
  }
}
