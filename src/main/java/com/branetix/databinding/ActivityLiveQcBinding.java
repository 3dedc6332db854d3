/*
 * Gives typed, non-null access to the child views of the activity_live_qc layout. Either inflate
 * overload builds the view tree and passes its root to bind, and bind can also be called directly
 * on a tree that is already inflated. bind resolves every required child by resource ID and then
 * calls the private constructor. Because of that, a layout that lacks any listed ID fails at bind
 * time with an exception naming that ID, instead of leaving a null field to fail later. The two
 * video fields hold R5VideoView widgets from the Red5 Pro streaming library.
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

public final class ActivityLiveQcBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the container field below refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accept;

  /**
   * Not found by ID: bind stores the root itself here, so container and getRoot() are the same
   * RelativeLayout.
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

  @NonNull
  public final ImageView reject;

  @NonNull
  public final RelativeLayout requestScreen;

  @NonNull
  public final TextView stopLiveQC;

  @NonNull
  public final ImageView swipeCamera;

  @NonNull
  public final CTextView tvPublisherStatus;

  @NonNull
  public final CTextView tvSubscribeStatus;

  @NonNull
  public final R5VideoView videoPreview;

  @NonNull
  public final R5VideoView videoView;

  /**
   * Private and called only from bind, after every argument has been checked non-null, so each
   * public field is assigned once and stays non-null.
   */
  private ActivityLiveQcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accept,
      @NonNull RelativeLayout container, @NonNull CTextView description,
      @NonNull ImageView imgSpeakerOff, @NonNull ImageView imgSpeakerOn,
      @NonNull CTextView labelPublisher, @NonNull CTextView labelSubscriber,
      @NonNull LinearLayout linPubStatus, @NonNull LinearLayout linStatus,
      @NonNull RelativeLayout liveQC, @NonNull ImageView logo, @NonNull ImageView reject,
      @NonNull RelativeLayout requestScreen, @NonNull TextView stopLiveQC,
      @NonNull ImageView swipeCamera, @NonNull CTextView tvPublisherStatus,
      @NonNull CTextView tvSubscribeStatus, @NonNull R5VideoView videoPreview,
      @NonNull R5VideoView videoView) {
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
    this.reject = reject;
    this.requestScreen = requestScreen;
    this.stopLiveQC = stopLiveQC;
    this.swipeCamera = swipeCamera;
    this.tvPublisherStatus = tvPublisherStatus;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.videoPreview = videoPreview;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveQcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies the layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_live_qc, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveQcBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the ID that was not found.
    // This skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.accept;
      ImageView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here. This happens after the accept lookup, so a missing accept is
      // reported first.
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

      id = R.id.videoPreview;
      R5VideoView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.videoView;
      R5VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again to fill the rootView
      // parameter.
      return new ActivityLiveQcBinding((RelativeLayout) rootView, accept, container, description,
          imgSpeakerOff, imgSpeakerOn, labelPublisher, labelSubscriber, linPubStatus, linStatus,
          liveQC, logo, reject, requestScreen, stopLiveQC, swipeCamera, tvPublisherStatus,
          tvSubscribeStatus, videoPreview, videoView);
    }
    // Example: if img_speaker_on is absent, id still equals R.id.img_speaker_on. getResourceName
    // gives a name of the form package:id/img_speaker_on, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
