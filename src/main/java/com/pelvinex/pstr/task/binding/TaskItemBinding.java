/*
 * Base binding type for the schedule task screen. It exposes the header icons and title, card,
 * dividers, action and add buttons, task list and loading overlay as final fields, plus the view
 * model whose live values the subclass turns into enabled states, visibility and the add button
 * icon.
 */
package com.pelvinex.pstr.task.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.dme.infrastructure.uikit.dialog.LoadingView;
import com.pelvinex.pstr.task.list.ScheduleTaskListViewModel;

public abstract class TaskItemBinding extends ViewDataBinding {
  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  public final TextView titleText;

  public final View topDivider;

  public final View bottomDivider;

  public final View separator;

  public final AppCompatImageButton actionButton;

  public final CardView itemCard;

  public final FrameLayout contentContainer;

  public final TextView subtitleText;

  public final RecyclerView taskList;

  public final LoadingView loadingView;

  public final AppCompatImageButton addButton;

  /**
   * Read on each binding pass; it is set only through setViewModel so that a rebind is scheduled.
   */
  protected ScheduleTaskListViewModel viewModel;

  protected TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryIcon, ImageView secondaryIcon, TextView titleText, View topDivider,
      View bottomDivider, View separator, AppCompatImageButton actionButton,
      CardView itemCard, FrameLayout contentContainer, TextView subtitleText,
      RecyclerView taskList, LoadingView loadingView, AppCompatImageButton addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.separator = separator;
    this.actionButton = actionButton;
    this.itemCard = itemCard;
    this.contentContainer = contentContainer;
    this.subtitleText = subtitleText;
    this.taskList = taskList;
    this.loadingView = loadingView;
    this.addButton = addButton;
  }

  /**
   * Implementations must store the model and schedule a rebind so views pick up its LiveData.
   */
  public abstract void setViewModel(ScheduleTaskListViewModel viewModel);
}
