/*
 * Binds the fragment_twoway layout: a FrameLayout root holding two WebRTC SurfaceViewRenderer
 * views, publisherView and subscriberView. Both inflate overloads build the view tree and pass it
 * to bind, which looks up the two renderers by id and throws if either is absent. The resulting
 * object only exposes those references and the root.
 */
package com.branetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branetix.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * A view binding class for the {@code fragment_twoway.xml} layout.
 */
public final class FragmentTwowayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceViewRenderer publisherView;

  @NonNull
  public final SurfaceViewRenderer subscriberView;

  private FragmentTwowayBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceViewRenderer publisherView, @NonNull SurfaceViewRenderer subscriberView) {
    this.rootView = rootView;
    this.publisherView = publisherView;
    this.subscriberView = subscriberView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwowayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwowayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_twoway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwowayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this labeled block lets the code
    // below name exactly the view that was not found.
    missingId: {
      id = R.id.publisherView;
      SurfaceViewRenderer publisherView = rootView.findViewById(id);
      if (publisherView == null) {
        break missingId;
      }

      id = R.id.subscriberView;
      SurfaceViewRenderer subscriberView = rootView.findViewById(id);
      if (subscriberView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentTwowayBinding((FrameLayout) rootView, publisherView, subscriberView);
    }
    // The resource name of the missing id goes into the exception message, so the error identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
