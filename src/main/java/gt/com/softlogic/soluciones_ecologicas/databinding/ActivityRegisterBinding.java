/*
 * Binds activity_register: a back button, a register card and four EditTexts for name, email,
 * password and its confirmation, all under a LinearLayout root. The inflate overloads pass the new
 * tree to bind. bind looks the six views up in field order and calls the private constructor only
 * when all are found.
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
 * Holds the views of activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CardView cardRegister;

  /**
   * Non-null, like every public field here, because bind throws before construction when any
   * lookup fails.
   */
  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPassword;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CardView cardRegister,
      @NonNull EditText editConfirmPassword, @NonNull EditText editEmail,
      @NonNull EditText editName, @NonNull EditText editPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardRegister = cardRegister;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPassword = editPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false: no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. Setting attachToParent with a null parent makes addView
   * throw.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching separately keeps the returned view the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. On a break, id names the view that was not found.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardRegister;
      CardView cardRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardRegister == null) {
        break missingId;
      }

      // The confirmation field is checked before editEmail, so it is reported first when both are
      // missing.
      id = R.id.editConfirmPassword;
      // The result is cast to EditText at this assignment; a view of another class throws
      // ClassCastException.
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnBack, cardRegister,
          editConfirmPassword, editEmail, editName, editPassword);
    }
    // getResourceName yields a name like package:id/editName for the message rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
