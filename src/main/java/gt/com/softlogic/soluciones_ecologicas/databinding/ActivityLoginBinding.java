/*
 * Binds the activity_login layout: a back button, four CardViews and the email and password
 * EditTexts under a LinearLayout root. Inflating goes through bind. bind looks the seven views up
 * in field order and builds the binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package gt.com.softlogic.soluciones_ecologicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

/**
 * Holds the views of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, a narrower type than ViewBinding's View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the binding's whole life, since the constructor runs only after bind has found
   * all seven views.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardGoogle;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final CardView cardRegister;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CardView cardFacebook,
      @NonNull CardView cardGoogle, @NonNull CardView cardLogin, @NonNull CardView cardRegister,
      @NonNull EditText editEmail, @NonNull EditText editPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardFacebook = cardFacebook;
    this.cardGoogle = cardGoogle;
    this.cardLogin = cardLogin;
    this.cardRegister = cardRegister;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; attaching separately keeps the returned view the
    // layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step below overwrites id before its lookup. A break leaves id at the failed view, for
    // example R.id.cardGoogle when that card is missing but btnBack and cardFacebook were found.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardFacebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.cardGoogle;
      CardView cardGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cardGoogle == null) {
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

      id = R.id.editEmail;
      // The result is cast to EditText at this assignment, so a view of another class with this id
      // throws ClassCastException.
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnBack, cardFacebook, cardGoogle,
          cardLogin, cardRegister, editEmail, editPassword);
    }
    // Resolves the id to its resource name, such as package:id/editPassword, so the message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
