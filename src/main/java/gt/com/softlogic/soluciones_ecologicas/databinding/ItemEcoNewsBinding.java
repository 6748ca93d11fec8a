/*
 * Binds the views of the news row layout, whose root is a LinearLayout, to the fields imgImage,
 * txtDescription and txtTitle. inflate builds the tree with the inflater's attach step turned off,
 * adds the root to parent only when asked, and hands it to bind. bind finds each child by id in
 * field order and, at the first lookup that returns null, throws a NullPointerException naming
 * that id's resource. No state changes after construction, so a binding can be kept with a row and
 * read repeatedly.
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
 * Holds the views of item_eco_news.
 */
public final class ItemEcoNewsBinding implements ViewBinding {
  /**
   * The tree's root, handed out by getRoot for adding to a list or setting as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ItemEcoNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form makes a detached row, the usual case when the caller adds it later
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ItemEcoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here, so root is the layout's own top view and layout params
    // still come from parent when one is given.
    View root = inflater.inflate(R.layout.item_eco_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcoNewsBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up; the labelled block lets any failed lookup jump to the
    // shared error path with that id.
    int id;
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemEcoNewsBinding((LinearLayout) rootView, imgImage, txtDescription, txtTitle);
    }
    // A lookup failed: the id from the last assignment is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
