/*
 * Wraps the live QC WebRTC activity layout: inflate expands R.layout.activity_live_qc_webrtc and
 * hands its root to bind, which finds each child view by id and keeps it in a public final field,
 * so callers reach views without their own findViewById calls. Required views are checked one at a
 * time, and the first one missing stops binding with a NullPointerException that names that id.
 * The two SurfaceViewRenderer views and the two R5VideoView views are looked up without a check
 * and may be null. The root must be a RelativeLayout, because bind casts it both for rootView and
 * for container.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.red5pro.streaming.view.R5VideoView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Holds one reference per bound view. Instances come only from bind, since the constructor is
 * private, and each instance belongs to the single view tree it was built from.
 */
public final class ActivityLiveQcWebrtcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accept;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CTextView description;

  @NonNull
  public final ImageView imgSpeakerOff;

  @NonNull
  public final ImageView imgSpeakerOn;

  @NonNull
  public final CTextView labelPublisher;

  @NonNull
  public final CTextView labelSubscriber;

  @NonNull
  public final LinearLayout linPubStatus;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final RelativeLayout liveQC;

  @NonNull
  public final ImageView logo;

  /**
   * Null when the inflated layout has no view with R.id.publisherView, so callers must check
   * before use; subscriberView, videoPreview and videoView follow the same rule.
   */
  @Nullable
  public final SurfaceViewRenderer publisherView;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final RelativeLayout requestScreen;

  @NonNull
  public final TextView stopLiveQC;

  @Nullable
  public final SurfaceViewRenderer subscriberView;

  @NonNull
  public final ImageView swipeCamera;

  @NonNull
  public final CTextView tvPublisherStatus;

  @NonNull
  public final CTextView tvSubscribeStatus;

  @Nullable
  public final R5VideoView videoPreview;

  @Nullable
  public final R5VideoView videoView;

  private ActivityLiveQcWebrtcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accept,
      @NonNull RelativeLayout container, @NonNull CTextView description,
      @NonNull ImageView imgSpeakerOff, @NonNull ImageView imgSpeakerOn,
      @NonNull CTextView labelPublisher, @NonNull CTextView labelSubscriber,
      @NonNull LinearLayout linPubStatus, @NonNull LinearLayout linStatus,
      @NonNull RelativeLayout liveQC, @NonNull ImageView logo,
      @Nullable SurfaceViewRenderer publisherView, @NonNull ImageView reject,
      @NonNull RelativeLayout requestScreen, @NonNull TextView stopLiveQC,
      @Nullable SurfaceViewRenderer subscriberView, @NonNull ImageView swipeCamera,
      @NonNull CTextView tvPublisherStatus, @NonNull CTextView tvSubscribeStatus,
      @Nullable R5VideoView videoPreview, @Nullable R5VideoView videoView) {
    this.rootView = rootView;
    this.accept = accept;
    this.container = container;
    this.description = description;
    this.imgSpeakerOff = imgSpeakerOff;
    this.imgSpeakerOn = imgSpeakerOn;
    this.labelPublisher = labelPublisher;
    this.labelSubscriber = labelSubscriber;
    this.linPubStatus = linPubStatus;
    this.linStatus = linStatus;
    this.liveQC = liveQC;
    this.logo = logo;
    this.publisherView = publisherView;
    this.reject = reject;
    this.requestScreen = requestScreen;
    this.stopLiveQC = stopLiveQC;
    this.subscriberView = subscriberView;
    this.swipeCamera = swipeCamera;
    this.tvPublisherStatus = tvPublisherStatus;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.videoPreview = videoPreview;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, which is also the container field.
    return rootView;
  }

  @NonNull
  public static ActivityLiveQcWebrtcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveQcWebrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and the view is added by hand, so the view handed to bind is
    // always the inflated layout and never the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_live_qc_webrtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveQcWebrtcBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id in id before the null check, so a break leaves id holding
    // the view that was missing. For example, if logo is absent, id holds R.id.logo when control
    // reaches the throw below.
    missingId: {
      id = R.id.accept;
      ImageView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before any of the
      // later lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.description;
      CTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_speaker_off;
      ImageView imgSpeakerOff = rootView.findViewById(id);
      if (imgSpeakerOff == null) {
        break missingId;
      }

      id = R.id.img_speaker_on;
      ImageView imgSpeakerOn = rootView.findViewById(id);
      if (imgSpeakerOn == null) {
        break missingId;
      }

      id = R.id.labelPublisher;
      CTextView labelPublisher = rootView.findViewById(id);
      if (labelPublisher == null) {
        break missingId;
      }

      id = R.id.labelSubscriber;
      CTextView labelSubscriber = rootView.findViewById(id);
      if (labelSubscriber == null) {
        break missingId;
      }

      id = R.id.linPubStatus;
      LinearLayout linPubStatus = rootView.findViewById(id);
      if (linPubStatus == null) {
        break missingId;
      }

      id = R.id.linStatus;
      LinearLayout linStatus = rootView.findViewById(id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.liveQC;
      RelativeLayout liveQC = rootView.findViewById(id);
      if (liveQC == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      SurfaceViewRenderer publisherView = rootView.findViewById(R.id.publisherView);

      id = R.id.reject;
      ImageView reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.requestScreen;
      RelativeLayout requestScreen = rootView.findViewById(id);
      if (requestScreen == null) {
        break missingId;
      }

      id = R.id.stopLiveQC;
      TextView stopLiveQC = rootView.findViewById(id);
      if (stopLiveQC == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      SurfaceViewRenderer subscriberView = rootView.findViewById(R.id.subscriberView);

      id = R.id.swipeCamera;
      ImageView swipeCamera = rootView.findViewById(id);
      if (swipeCamera == null) {
        break missingId;
      }

      id = R.id.tvPublisherStatus;
      CTextView tvPublisherStatus = rootView.findViewById(id);
      if (tvPublisherStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscribeStatus;
      CTextView tvSubscribeStatus = rootView.findViewById(id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      R5VideoView videoPreview = rootView.findViewById(R.id.videoPreview);

      R5VideoView videoView = rootView.findViewById(R.id.videoView);

      // Reached only when every required lookup succeeded; the optional views go in as found,
      // possibly null.
      return new ActivityLiveQcWebrtcBinding((RelativeLayout) rootView, accept, container,
          description, imgSpeakerOff, imgSpeakerOn, labelPublisher, labelSubscriber, linPubStatus,
          linStatus, liveQC, logo, publisherView, reject, requestScreen, stopLiveQC, subscriberView,
          swipeCamera, tvPublisherStatus, tvSubscribeStatus, videoPreview, videoView);
    }
    // Reached only through a break out of the block above, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the "package:type/entry" form, for example
    // "com.branetix:id/accept", so the message names the id and not just its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
