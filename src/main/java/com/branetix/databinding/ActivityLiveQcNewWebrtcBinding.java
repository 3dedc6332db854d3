/*
 * Exposes the views of the activity_live_qc_new_webrtc layout through typed final fields. inflate
 * creates the tree and hands it to bind; bind can also wrap a tree the caller inflated. bind looks
 * up each required child by ID in a fixed order, stops at the first one that is missing, and
 * raises a NullPointerException naming it. Otherwise it passes every view to the private
 * constructor. The publisher and subscriber video areas are SurfaceViewRenderer instances from the
 * org.webrtc library.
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

import org.webrtc.SurfaceViewRenderer;

public final class ActivityLiveQcNewWebrtcBinding implements ViewBinding {
  /**
   * The tree root, returned from getRoot; container holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accept;

  /**
   * Set by bind to the root itself, not found among its children, so container == getRoot() for
   * every instance.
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
  public final CTextView lblPublisher;

  @NonNull
  public final CTextView lblSubscriber;

  @NonNull
  public final LinearLayout linPubStatus;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final RelativeLayout liveQC;

  @NonNull
  public final ImageView logo;

  /**
   * Required renderer looked up under R.id.publisherView; bind fails if the layout lacks it or if
   * it has a different view type at that ID.
   */
  @NonNull
  public final SurfaceViewRenderer publisherView;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final RelativeLayout requestScreen;

  @NonNull
  public final TextView stopLiveQC;

  /**
   * Required renderer looked up under R.id.subscriberView, checked between stopLiveQC and
   * swipeCamera in bind.
   */
  @NonNull
  public final SurfaceViewRenderer subscriberView;

  @NonNull
  public final ImageView swipeCamera;

  @NonNull
  public final CTextView tvPublisherStatus;

  @NonNull
  public final CTextView tvSubscribeStatus;

  /**
   * Private, so instances come only from bind, which passes nothing until every view has been
   * found non-null.
   */
  private ActivityLiveQcNewWebrtcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accept, @NonNull RelativeLayout container,
      @NonNull CTextView description, @NonNull ImageView imgSpeakerOff,
      @NonNull ImageView imgSpeakerOn, @NonNull CTextView lblPublisher,
      @NonNull CTextView lblSubscriber, @NonNull LinearLayout linPubStatus,
      @NonNull LinearLayout linStatus, @NonNull RelativeLayout liveQC, @NonNull ImageView logo,
      @NonNull SurfaceViewRenderer publisherView, @NonNull ImageView reject,
      @NonNull RelativeLayout requestScreen, @NonNull TextView stopLiveQC,
      @NonNull SurfaceViewRenderer subscriberView, @NonNull ImageView swipeCamera,
      @NonNull CTextView tvPublisherStatus, @NonNull CTextView tvSubscribeStatus) {
    this.rootView = rootView;
    this.accept = accept;
    this.container = container;
    this.description = description;
    this.imgSpeakerOff = imgSpeakerOff;
    this.imgSpeakerOn = imgSpeakerOn;
    this.lblPublisher = lblPublisher;
    this.lblSubscriber = lblSubscriber;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveQcNewWebrtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; no container supplies layout params, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveQcNewWebrtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root, which bind requires; a
    // given parent is still used to create that root's layout params.
    View root = inflater.inflate(R.layout.activity_live_qc_new_webrtc, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView, so
    // callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveQcNewWebrtcBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any failed lookup into a jump past the constructor call, leaving id
    // set to the ID that was searched last and not found.
    missingId: {
      id = R.id.accept;
      ImageView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, after accept has already been found.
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

      id = R.id.lblPublisher;
      CTextView lblPublisher = rootView.findViewById(id);
      if (lblPublisher == null) {
        break missingId;
      }

      id = R.id.lblSubscriber;
      CTextView lblSubscriber = rootView.findViewById(id);
      if (lblSubscriber == null) {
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

      id = R.id.publisherView;
      SurfaceViewRenderer publisherView = rootView.findViewById(id);
      if (publisherView == null) {
        break missingId;
      }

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

      id = R.id.subscriberView;
      SurfaceViewRenderer subscriberView = rootView.findViewById(id);
      if (subscriberView == null) {
        break missingId;
      }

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

      // Runs only when every lookup above returned a view; rootView is cast again for the first
      // argument.
      return new ActivityLiveQcNewWebrtcBinding((RelativeLayout) rootView, accept, container,
          description, imgSpeakerOff, imgSpeakerOn, lblPublisher, lblSubscriber, linPubStatus,
          linStatus, liveQC, logo, publisherView, reject, requestScreen, stopLiveQC, subscriberView,
          swipeCamera, tvPublisherStatus, tvSubscribeStatus);
    }
    // Example: with subscriberView missing, id equals R.id.subscriberView. The resource lookup
    // gives a name ending in id/subscriberView, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
