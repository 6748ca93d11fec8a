/*
 * Binds the two text views of the ranking row layout, whose root is a LinearLayout. inflate builds
 * the tree without the inflater attaching it, adds it to parent only on request, and calls bind.
 * bind finds txtName, then txtPoints, and throws a NullPointerException naming the first one
 * missing. The binding has no logic beyond holding these references and returning the root.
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
 * Holds the views of item_ranking.
 */
public final class ItemRankingBinding implements ViewBinding {
  /**
   * The row's root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPoints;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtPoints) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtPoints = txtPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach step is off, so this returns the row root whether or not parent is
    // null.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress; a break carries it to the error path.
    int id;
    missingId: {
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemRankingBinding((LinearLayout) rootView, txtName, txtPoints);
    }
    // The missing view is either txtName or txtPoints, whichever was looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
