/*
 * Binds the views of the map filter row layout, whose root LinearLayout doubles as layoutHolder.
 * inflate builds the detached tree, adds it to parent when asked, and passes the root to bind.
 * bind casts the root first and then looks up only txtName, throwing a NullPointerException with
 * its resource name when it is absent. Each binding keeps the same three references for its whole
 * life.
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
 * Holds the views of item_map_filter.
 */
public final class ItemMapFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored again as layoutHolder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView txtName;

  private ItemMapFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHolder,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.layoutHolder = layoutHolder;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ItemMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own top view, since the inflater attaches nothing.
    View root = inflater.inflate(R.layout.item_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapFilterBinding bind(@NonNull View rootView) {
    // The only lookup is txtName, so a break always leaves id equal to R.id.txtName.
    int id;
    missingId: {
      // layoutHolder is the root itself, so it needs no lookup.
      LinearLayout layoutHolder = (LinearLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemMapFilterBinding((LinearLayout) rootView, layoutHolder, txtName);
    }
    // Only the txtName lookup can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
