/*
 * Inflates or wraps the activity_dispatch layout and gives typed access to its LinearLayout root
 * and txtVersion. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so an instance exists only when txtVersion was found.
 */
package gt.com.softlogic.soluciones_ecologicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

/**
 * Holds the views of activity_dispatch.
 */
public final class ActivityDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtVersion;

  private ActivityDispatchBinding(@NonNull LinearLayout rootView, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new view itself, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the code after the block can tell which view was
      // missing.
      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ActivityDispatchBinding((LinearLayout) rootView, txtVersion);
    }
    // getResourceName turns the id into a name like package:id/txtVersion for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
