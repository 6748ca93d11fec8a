/*
 * Exposes the views of the activity_play_recycling layout: back, info and share buttons, a
 * check-in card, badge and ranking lists, and the user's name and points text. A caller gets an
 * instance from inflate, which inflates the layout and passes it on, or from bind on an existing
 * tree. bind resolves all eight children in declaration order and constructs the holder only if
 * none is missing; otherwise it throws with the name of the first missing id. The root is not
 * looked up but cast to LinearLayout.
 */
package gt.com.softlogic.soluciones_ecologicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

public final class ActivityPlayRecyclingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnInfo;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final CardView cardCheckIn;

  /**
   * This layout has two RecyclerViews that are told apart only by id, so swapping the ids in the
   * layout swaps which field a caller fills.
   */
  @NonNull
  public final RecyclerView recyclerViewBadge;

  @NonNull
  public final RecyclerView recyclerViewRanking;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPoints;

  private ActivityPlayRecyclingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnInfo,
      @NonNull AppCompatImageButton btnShare, @NonNull CardView cardCheckIn,
      @NonNull RecyclerView recyclerViewBadge, @NonNull RecyclerView recyclerViewRanking,
      @NonNull TextView txtUserName, @NonNull TextView txtUserPoints) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnShare = btnShare;
    this.cardCheckIn = cardCheckIn;
    this.recyclerViewBadge = recyclerViewBadge;
    this.recyclerViewRanking = recyclerViewRanking;
    this.txtUserName = txtUserName;
    this.txtUserPoints = txtUserPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayRecyclingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent, if any, only provides layout parameters.
    // Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_recycling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayRecyclingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out to the error path with id still set to the view
    // that failed, so the first missing view of the eight is the one reported.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardCheckIn;
      CardView cardCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckIn == null) {
        break missingId;
      }

      id = R.id.recyclerViewBadge;
      RecyclerView recyclerViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBadge == null) {
        break missingId;
      }

      id = R.id.recyclerViewRanking;
      RecyclerView recyclerViewRanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRanking == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtUserPoints;
      TextView txtUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPoints == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityPlayRecyclingBinding((LinearLayout) rootView, btnBack, btnInfo, btnShare,
          cardCheckIn, recyclerViewBadge, recyclerViewRanking, txtUserName, txtUserPoints);
    }
    // getResourceName converts the saved id to its readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
