/*
 * Wraps the activity_recyclable layout, which combines a CodeScannerView with result, not-found
 * and go-to-map sections, images and text fields. Both inflate overloads inflate that layout and
 * defer to bind, which looks up twelve children by id and returns the holder only when all exist.
 * A missing child stops the search at once and becomes a NullPointerException naming that id. As a
 * result, a layout edit that drops or renames any of these views makes every bind call fail. The
 * root is cast, not looked up.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import gt.com.softlogic.soluciones_ecologicas.R;

public final class ActivityRecyclableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CodeScannerView codeScannerView;

  @NonNull
  public final ImageView imgMaterial;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final LinearLayout layoutGoMap;

  @NonNull
  public final LinearLayout layoutRecyclable;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtRecyclable;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewGoMap;

  private ActivityRecyclableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CodeScannerView codeScannerView,
      @NonNull ImageView imgMaterial, @NonNull ImageView imgResult,
      @NonNull LinearLayout layoutGoMap, @NonNull LinearLayout layoutRecyclable,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutScan,
      @NonNull TextView txtName, @NonNull TextView txtNotFound, @NonNull TextView txtRecyclable,
      @NonNull View viewGoMap) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.codeScannerView = codeScannerView;
    this.imgMaterial = imgMaterial;
    this.imgResult = imgResult;
    this.layoutGoMap = layoutGoMap;
    this.layoutRecyclable = layoutRecyclable;
    this.layoutResult = layoutResult;
    this.layoutScan = layoutScan;
    this.txtName = txtName;
    this.txtNotFound = txtNotFound;
    this.txtRecyclable = txtRecyclable;
    this.viewGoMap = viewGoMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: the parent only supplies layout parameters, and addView
    // below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recyclable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclableBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order the fields are declared, and id is overwritten before
    // each one. After a break it therefore holds the first id that came back null; for example, a
    // missing layoutScan is reported even if txtName is also absent.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.codeScannerView;
      // The scanner view is required like any other child; a null here ends binding before the
      // images and layouts are tried.
      CodeScannerView codeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerView == null) {
        break missingId;
      }

      id = R.id.imgMaterial;
      ImageView imgMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imgMaterial == null) {
        break missingId;
      }

      id = R.id.imgResult;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.layoutGoMap;
      LinearLayout layoutGoMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoMap == null) {
        break missingId;
      }

      id = R.id.layoutRecyclable;
      LinearLayout layoutRecyclable = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclable == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutScan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtRecyclable;
      TextView txtRecyclable = ViewBindings.findChildViewById(rootView, id);
      if (txtRecyclable == null) {
        break missingId;
      }

      id = R.id.viewGoMap;
      // Because the field is a plain View, this lookup succeeds for any view type carrying this
      // id.
      View viewGoMap = ViewBindings.findChildViewById(rootView, id);
      if (viewGoMap == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityRecyclableBinding((LinearLayout) rootView, btnBack, codeScannerView,
          imgMaterial, imgResult, layoutGoMap, layoutRecyclable, layoutResult, layoutScan, txtName,
          txtNotFound, txtRecyclable, viewGoMap);
    }
    // Only the break path gets here, and the readable resource name replaces the raw id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
