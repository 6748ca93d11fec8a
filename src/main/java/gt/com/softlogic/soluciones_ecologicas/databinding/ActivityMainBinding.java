/*
 * Binds the activity_main layout: an ImageView, a nested LinearLayout, a TextView and six
 * CardViews under a LinearLayout root. Both inflate overloads hand the new tree to bind. bind
 * checks all nine views in field order before the private constructor runs, so every public field
 * of an instance is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

/**
 * Holds the views of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgContact;

  /**
   * A LinearLayout found by id under the root, separate from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView txtUserName;

  /**
   * The six menu cards are looked up one after another, viewMenu1 first and viewMenu6 last.
   */
  @NonNull
  public final CardView viewMenu1;

  @NonNull
  public final CardView viewMenu2;

  @NonNull
  public final CardView viewMenu3;

  @NonNull
  public final CardView viewMenu4;

  @NonNull
  public final CardView viewMenu5;

  @NonNull
  public final CardView viewMenu6;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgContact,
      @NonNull LinearLayout layoutUser, @NonNull TextView txtUserName, @NonNull CardView viewMenu1,
      @NonNull CardView viewMenu2, @NonNull CardView viewMenu3, @NonNull CardView viewMenu4,
      @NonNull CardView viewMenu5, @NonNull CardView viewMenu6) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.layoutUser = layoutUser;
    this.txtUserName = txtUserName;
    this.viewMenu1 = viewMenu1;
    this.viewMenu2 = viewMenu2;
    this.viewMenu3 = viewMenu3;
    this.viewMenu4 = viewMenu4;
    this.viewMenu5 = viewMenu5;
    this.viewMenu6 = viewMenu6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching by hand below keeps the return value the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call with id still set to that view.
    missingId: {
      id = R.id.imgContact;
      // The inferred cast to ImageView happens at this assignment; a view of another class with
      // this id throws ClassCastException.
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // If several menu cards are missing, the lowest-numbered one is reported, since lookups stop
      // at the first null.
      id = R.id.viewMenu1;
      CardView viewMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu1 == null) {
        break missingId;
      }

      id = R.id.viewMenu2;
      CardView viewMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu2 == null) {
        break missingId;
      }

      id = R.id.viewMenu3;
      CardView viewMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu3 == null) {
        break missingId;
      }

      id = R.id.viewMenu4;
      CardView viewMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu4 == null) {
        break missingId;
      }

      id = R.id.viewMenu5;
      CardView viewMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu5 == null) {
        break missingId;
      }

      id = R.id.viewMenu6;
      CardView viewMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu6 == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, imgContact, layoutUser, txtUserName,
          viewMenu1, viewMenu2, viewMenu3, viewMenu4, viewMenu5, viewMenu6);
    }
    // getResourceName maps the id to a name like package:id/viewMenu3, which ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
