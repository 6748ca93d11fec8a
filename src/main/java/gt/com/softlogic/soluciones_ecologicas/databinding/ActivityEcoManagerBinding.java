/*
 * Wraps the activity_eco_manager layout. bind looks up btnBack, cardLogin and cardRegister under
 * the LinearLayout root and builds the binding only if all three are there. The inflate overloads
 * create the view tree and then call bind. The private constructor keeps bind the only way in.
 */
package gt.com.softlogic.soluciones_ecologicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

/**
 * Holds the views of activity_eco_manager.
 */
public final class ActivityEcoManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null: bind throws before construction when this view or either card is absent.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final CardView cardRegister;

  private ActivityEcoManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CardView cardLogin,
      @NonNull CardView cardRegister) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardLogin = cardLogin;
    this.cardRegister = cardRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ActivityEcoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eco_manager, parent, false);
    if (attachToParent) {
      // Added by hand so the inflater's return value stays the new root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcoManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves the block with id naming that view. If
    // cardLogin and cardRegister are both absent, the message names cardLogin only.
    missingId: {
      id = R.id.btnBack;
      // The generic result is cast to the variable's type, so a view with this id of another class
      // throws ClassCastException.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      CardView cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.cardRegister;
      CardView cardRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardRegister == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ActivityEcoManagerBinding((LinearLayout) rootView, btnBack, cardLogin,
          cardRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
