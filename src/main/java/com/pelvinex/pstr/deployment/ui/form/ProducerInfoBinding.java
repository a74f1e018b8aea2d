/*
 * Binds the producer info layout, whose root is a FrameLayout. It exposes two buttons, a toolbar,
 * a content frame and the competitor, merchant and POS info views. inflate builds
 * LayoutIds.producerInfo and passes the root to bind. bind resolves eight views in order and
 * throws with the resource name of the first one missing. Because the constructor is private,
 * every instance holds all eight views.
 */
package com.pelvinex.pstr.deployment.ui.form;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.CompetitorInfoView;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.MerchantInfoView;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.VisaPosInfoView;
import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;

public final class ProducerInfoBinding {
  /**
   * Typed as FrameLayout, unlike the ConstraintLayout roots of the other bindings here; bind casts
   * the root to match.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CompetitorInfoView competitorInfoView;

  /**
   * A separate FrameLayout found under ViewIds.contentFrame; it is not taken to be the root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MerchantInfoView merchantInfoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VisaPosInfoView visaPosInfoView;

  private ProducerInfoBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout contentLayout,
      @NonNull CompetitorInfoView competitorInfoView, @NonNull FrameLayout contentFrame,
      @NonNull MerchantInfoView merchantInfoView, @NonNull Toolbar toolbar,
      @NonNull VisaPosInfoView visaPosInfoView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.competitorInfoView = competitorInfoView;
    this.contentFrame = contentFrame;
    this.merchantInfoView = merchantInfoView;
    this.toolbar = toolbar;
    this.visaPosInfoView = visaPosInfoView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Uses the same labeled-block pattern as the other bindings. If only the toolbar is absent, the
   * first six lookups succeed and the message names ViewIds.toolbar.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static ProducerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.firstButton;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.competitorInfoView;
      CompetitorInfoView competitorInfoView = rootView.findViewById(id);
      if (competitorInfoView == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.merchantInfoView;
      MerchantInfoView merchantInfoView = rootView.findViewById(id);
      if (merchantInfoView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.visaPosInfoView;
      VisaPosInfoView visaPosInfoView = rootView.findViewById(id);
      if (visaPosInfoView == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after every lookup has succeeded. A root of another
      // type throws ClassCastException here.
      return new ProducerInfoBinding((FrameLayout) rootView, firstButton, secondButton,
          contentLayout, competitorInfoView, contentFrame, merchantInfoView, toolbar,
          visaPosInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRootView to a
   * container.
   */
  @NonNull
  public static ProducerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProducerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the inflated FrameLayout itself. Attaching
    // is done by addView below, before bind, so a missing view throws with the root already in
    // parent.
    View root = inflater.inflate(LayoutIds.producerInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
