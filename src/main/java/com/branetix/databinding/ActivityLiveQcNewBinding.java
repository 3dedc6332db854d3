/*
 * Binds the activity_live_qc_new layout to typed final fields, so callers avoid repeated
 * findViewById calls. Inflation and binding are separate steps: the inflate overloads create the
 * tree and delegate to bind, and bind alone checks that each required ID exists before building
 * the object. Its label views use the IDs lblPublisher and lblSubscriber. Playback surfaces are
 * R5VideoView widgets. Any absent ID ends binding with a NullPointerException that carries the
 * full resource name.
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

public final class ActivityLiveQcNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout; both getRoot and the container field expose this instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accept;

  /**
   * Filled with the root view itself rather than a child lookup, so it is a second reference to
   * rootView.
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
   * Only bind reaches this constructor, and only after all twenty views were found, so no field
   * here can be null.
   */
  private ActivityLiveQcNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accept,
      @NonNull RelativeLayout container, @NonNull CTextView description,
      @NonNull ImageView imgSpeakerOff, @NonNull ImageView imgSpeakerOn,
      @NonNull CTextView lblPublisher, @NonNull CTextView lblSubscriber,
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
    this.lblPublisher = lblPublisher;
    this.lblSubscriber = lblSubscriber;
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
  public static ActivityLiveQcNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching. The returned root has no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveQcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself, because with attachToRoot true it would return
    // the parent instead of the layout root. The parent is passed only so the root's layout params
    // are generated from it.
    View root = inflater.inflate(R.layout.activity_live_qc_new, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveQcNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, so when a view is null the break leaves id
    // naming exactly that view. Example: a missing lblSubscriber leaves id equal to
    // R.id.lblSubscriber.
    missingId: {
      id = R.id.accept;
      ImageView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      // A cast of the root, not a search; if the layout's top element is not a RelativeLayout this
      // throws ClassCastException. That failure comes only after accept has been found.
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

      // Only reached with every lookup non-null; rootView is cast once more for the constructor's
      // first argument.
      return new ActivityLiveQcNewBinding((RelativeLayout) rootView, accept, container, description,
          imgSpeakerOff, imgSpeakerOn, lblPublisher, lblSubscriber, linPubStatus, linStatus,
          liveQC, logo, reject, requestScreen, stopLiveQC, swipeCamera, tvPublisherStatus,
          tvSubscribeStatus, videoPreview, videoView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
