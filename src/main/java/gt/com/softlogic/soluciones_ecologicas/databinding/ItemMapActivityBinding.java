/*
 * Binds the views of the map activity row layout, whose root LinearLayout is also exposed as
 * layoutHolder. inflate creates the detached tree, optionally adds it to parent, and calls bind.
 * bind looks up imgIcon and txtName by id and fails with a NullPointerException naming the first
 * one missing. layoutHolder and getRoot return one and the same object, so changes made through
 * either affect the whole row.
 */
package gt.com.softlogic.soluciones_ecologicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

/**
 * Holds the views of item_map_activity.
 */
public final class ItemMapActivityBinding implements ViewBinding {
  /**
   * Same object as layoutHolder; the constructor receives the root twice.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView txtName;

  private ItemMapActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutHolder, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutHolder = layoutHolder;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached row.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ItemMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater returns the row's root, which bind then
    // reads.
    View root = inflater.inflate(R.layout.item_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // layoutHolder is the root itself, so it needs no lookup.
      LinearLayout layoutHolder = (LinearLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemMapActivityBinding((LinearLayout) rootView, imgIcon, layoutHolder, txtName);
    }
    // Reached only when imgIcon or txtName was not found; the message names whichever was tried
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
