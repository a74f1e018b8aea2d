/*
 * Binds the task screen views to three Boolean LiveData values of ScheduleTaskListViewModel. Slot
 * 0 watches getLoadingIndicator and drives the enabled state of the icons and title and the
 * loading view's visibility; slot 1 watches getMapFullScreenMode and picks the add button
 * drawable; slot 2 watches getReloading and hides the primary icon. Changes arrive through
 * onFieldChange, which sets one dirty bit per slot; setViewModel and invalidateAll set bits shared
 * by all three groups. executeBindings reads the bits, re-registers and re-reads only the groups
 * marked dirty, then writes only those groups' views.
 */
package com.pelvinex.pstr.task.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.dme.infrastructure.uikit.dialog.LoadingView;
import com.pelvinex.pstr.task.BR;
import com.pelvinex.pstr.task.ScheduleTaskResIdsD;
import com.pelvinex.pstr.task.ViewIds;
import com.pelvinex.pstr.task.list.ScheduleTaskListViewModel;

public class TaskItemBindingImpl extends TaskItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id to array index for 6 to 13; indices 0 to 5 are found by their binding tags, which the
    // constructor clears afterwards.
    sViewsWithIds.put(ViewIds.contentContainer, 6);
    sViewsWithIds.put(ViewIds.separator, 7);
    sViewsWithIds.put(ViewIds.actionButton, 8);
    // The taskCard id is stored in the itemCard field.
    sViewsWithIds.put(ViewIds.taskCard, 9);
    sViewsWithIds.put(ViewIds.topDivider, 10);
    sViewsWithIds.put(ViewIds.bottomDivider, 11);
    sViewsWithIds.put(ViewIds.taskSubtitleText, 12);
    sViewsWithIds.put(ViewIds.taskList, 13);
  }

  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set so the first pass treats every group as dirty.
   */
  private long dirtyFlags = -1L;

  public TaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots: the root at 0, five tagged views at 1 to 5 and eight id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed fields, one per LiveData slot registered in executeBindings.
    super(bindingComponent, root, 3
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (View) bindings[10]
        , (View) bindings[11]
        , (View) bindings[7]
        , (AppCompatImageButton) bindings[8]
        , (CardView) bindings[9]
        , (FrameLayout) bindings[6]
        , (TextView) bindings[12]
        , (RecyclerView) bindings[13]
        , (LoadingView) bindings[5]
        , (AppCompatImageButton) bindings[1]
        );
    this.primaryIcon.setTag(null);
    this.secondaryIcon.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingView.setTag(null);
    this.addButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets fresh
      // bits and causes another pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    boolean viewModelLoadingGetValue = false;
    int primaryIconVisibility = 0;
    LiveData<Boolean> viewModelEmpty = null;
    boolean viewModelErrorGetValue = false;
    Boolean viewModelLoading = null;
    Drawable addButtonDrawable = null;
    ScheduleTaskListViewModel viewModel = this.viewModel;
    LiveData<Boolean> viewModelError = null;
    boolean notLoading = false;
    LiveData<Boolean> viewModelLoading1 = null;
    int loadingViewVisibility = 0;

    // 0x1f covers bits 0 to 4, so any dirty state reaches the reads below.
    if ((flags & 0x1fL) != 0) {
            boolean viewModelEmptyGetValue = false;


      // 0x19 is loading 0x1, view model 0x8 and full rebind 0x10. Example: a loading change alone
      // gives flags 0x1, so this block runs while 0x1a and 0x1c test zero and their blocks are
      // skipped.
      if ((flags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading1 = viewModel.getLoadingIndicator();
        }
        // Moves slot 0's observer to the current LiveData; with no view model it gets null and the
        // old observer is dropped.
        updateLiveDataRegistration(0, viewModelLoading1);


        viewModelLoading = viewModelLoading1 != null ? viewModelLoading1.getValue() : null;
        // safeUnbox turns a missing or null value into false, so views stay enabled until the
        // indicator is true.
        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading);
        if((flags & 0x19L) != 0) {
          if(viewModelLoadingGetValue) {
                  flags |= 0x400L;
          }
          else {
                  flags |= 0x200L;
          }
        }
        notLoading = ViewDataBinding.safeUnbox(!viewModelLoadingGetValue);
        // True shows the overlay and false removes it from layout with GONE.
        loadingViewVisibility = viewModelLoadingGetValue ? LoadingView.VISIBLE : LoadingView.GONE;
      }

      if ((flags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.mapFullScreenMode
          viewModelEmpty = viewModel.getMapFullScreenMode();
        }
        // Slot 1 observes getMapFullScreenMode; its change bit is 0x2.
        updateLiveDataRegistration(1, viewModelEmpty);


        viewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
        if((flags & 0x1aL) != 0) {
          if(viewModelEmptyGetValue) {
                  flags |= 0x100L;
          }
          else {
                  flags |= 0x80L;
          }
        }
        // A true value selects addButtonEmptyIcon, false or null selects addButtonIcon, each
        // resolved with the button's own context.
        if(viewModelEmptyGetValue) {
                addButtonDrawable = AppCompatResources.getDrawable(addButton.getContext(), ScheduleTaskResIdsD.addButtonEmptyIcon);
        }
        else {
                addButtonDrawable = AppCompatResources.getDrawable(addButton.getContext(), ScheduleTaskResIdsD.addButtonIcon);
        }
      }

      if ((flags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.reloading
          viewModelError = viewModel.getReloading();
        }
        // Slot 2 observes getReloading; its change bit is 0x4.
        updateLiveDataRegistration(2, viewModelError);


        viewModelErrorGetValue = ViewDataBinding.safeUnbox(viewModelError != null ? viewModelError.getValue() : null);
        if((flags & 0x1cL) != 0) {
          if(viewModelErrorGetValue) {
                  flags |= 0x40L;
          }
          else {
                  flags |= 0x20L;
          }
        }
        // INVISIBLE keeps the icon's space in the layout while it is hidden.
        primaryIconVisibility = viewModelErrorGetValue ? View.INVISIBLE : View.VISIBLE;
      }
    }
    // View writes are gated by the same masks as the reads, so a pass changes only the views whose
    // inputs were refreshed.
    if ((flags & 0x19L) != 0) {

      this.primaryIcon.setEnabled(notLoading);
      this.secondaryIcon.setEnabled(notLoading);
      this.titleText.setEnabled(notLoading);
      this.loadingView.setVisibility(loadingViewVisibility);
    }
    if ((flags & 0x1cL) != 0) {

      this.primaryIcon.setVisibility(primaryIconVisibility);
    }
    if ((flags & 0x1aL) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.addButton, addButtonDrawable);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of all three group masks, so the next pass re-reads and rewrites every group.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((ScheduleTaskListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // The slot index is the one given to updateLiveDataRegistration; returning true tells the
    // runtime to schedule a rebind.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLoading((MutableLiveData<Boolean>) observable, fieldId);
      }
      case 1: {
        return onChangeViewModelEmpty((MutableLiveData<Boolean>) observable, fieldId);
      }
      case 2: {
        return onChangeViewModelError((MutableLiveData<Boolean>) observable, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // Only BR._all marks loading dirty. Other field ids return false and trigger no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 counterpart of the loading handler, marking bit 0x2.
   */
  private boolean onChangeViewModelEmpty(MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 counterpart, marking bit 0x4.
   */
  private boolean onChangeViewModelError(MutableLiveData<Boolean> ViewModelError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ScheduleTaskListViewModel ViewModel) {
    // The field is written before the dirty bit is set, so a pass triggered by that bit reads the
    // new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 belongs to every group mask, so all three LiveData are registered again against the
      // new model.
      dirtyFlags |= 0x8L;
    }
    // Lets any outer binding that observes this binding's viewModel property update.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.empty
      flag 2 (0x4L): viewModel.error
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
