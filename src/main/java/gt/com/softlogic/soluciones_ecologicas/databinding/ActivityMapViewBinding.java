/*
 * Holds typed references into the activity_map_view layout: a banner image, back and filter
 * buttons, a header, a title and the LinearLayout root. Both inflate overloads inflate that layout
 * and hand the tree to bind. bind resolves each child by id in a fixed order and builds the holder
 * only when every one is found; otherwise it throws with the name of the first missing id. The
 * no-parent overload yields a detached tree whose getRoot the caller places itself.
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

public final class ActivityMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnFilter;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * Same object as rootView, because bind assigns it from the cast root instead of from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView txtTitle;

  private ActivityMapViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnFilter,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutRoot,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so addView below does the attach. This
    // keeps a single attach path and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapViewBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup. Because id is updated before each lookup, the code
    // after the block knows which view was missing; for example, a null banner leaves id at
    // R.id.banner.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      AppCompatImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityMapViewBinding((LinearLayout) rootView, banner, btnBack, btnFilter,
          layoutHeader, layoutRoot, txtTitle);
    }
    // Only reached via break. The resource name, not the raw integer, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
