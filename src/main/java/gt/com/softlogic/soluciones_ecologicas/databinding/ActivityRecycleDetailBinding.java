/*
 * Binds activity_recycle_detail: a back button, an ImageView, a RelativeLayout header, a title
 * TextView and a plain View under a LinearLayout root. bind finds the five views in field order
 * and throws NullPointerException naming the first absent one. Only a complete set reaches the
 * private constructor.
 */
package gt.com.softlogic.soluciones_ecologicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

/**
 * Holds the views of activity_recycle_detail.
 */
public final class ActivityRecycleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted and its lookup cannot fail a
   * cast.
   */
  @NonNull
  public final View viewGoMap;

  private ActivityRecycleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ImageView imgPicture,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView txtTitle, @NonNull View viewGoMap) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgPicture = imgPicture;
    this.layoutHeader = layoutHeader;
    this.txtTitle = txtTitle;
    this.viewGoMap = viewGoMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ActivityRecycleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the value passed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_recycle_detail, parent, false);
    if (attachToParent) {
      // Done only when asked; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step below skips the constructor and leaves id naming the missing view.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      // The result is cast to ImageView at this assignment; a view of another class with this id
      // throws ClassCastException.
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // The header must be a RelativeLayout. A view of another class with this id fails the cast
      // at this assignment.
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewGoMap;
      View viewGoMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoMap == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ActivityRecycleDetailBinding((LinearLayout) rootView, btnBack, imgPicture,
          layoutHeader, txtTitle, viewGoMap);
    }
    // Turns the stored id into a name such as package:id/txtTitle for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
