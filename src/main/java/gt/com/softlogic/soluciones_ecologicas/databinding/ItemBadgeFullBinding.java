/*
 * Binds the views of the badge row layout, whose root is a LinearLayout. Both inflate overloads
 * build the tree without attaching it, add it to parent only on request, then pass the root to
 * bind. bind looks up each child by id, stops at the first one absent, and turns that id into a
 * resource name for the NullPointerException message. A finished binding holds fixed references:
 * callers read imgIcon, txtDescription and txtName directly.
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
 * Holds the views of item_badge_full.
 */
public final class ItemBadgeFullBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind cast from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  private ItemBadgeFullBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView txtDescription, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container, and attachToParent
    // false keeps the addView step from running on null.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ItemBadgeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the layout's own root rather than parent, so bind
    // searches the right tree; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.item_badge_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeFullBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing child: if
    // txtDescription is absent, id equals R.id.txtDescription.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemBadgeFullBinding((LinearLayout) rootView, imgIcon, txtDescription, txtName);
    }
    // Reached only through a break; getResourceName resolves the id the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
