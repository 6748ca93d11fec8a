/*
 * Gives typed access to the activity_play_recycling_info layout, a LinearLayout root with a back
 * button and a ranking list. inflate inflates the layout and forwards it to bind. bind checks both
 * children by id, returning the holder or throwing with the missing view's name.
 */
package gt.com.softlogic.soluciones_ecologicas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.softlogic.soluciones_ecologicas.R;

public final class ActivityPlayRecyclingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final RecyclerView recyclerViewRanking;

  private ActivityPlayRecyclingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull RecyclerView recyclerViewRanking) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerViewRanking = recyclerViewRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayRecyclingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayRecyclingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate from attaching on its own. The explicit addView below is the
    // only attach, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_recycling_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayRecyclingInfoBinding bind(@NonNull View rootView) {
    int id;
    // If btnBack is absent, the break happens before recyclerViewRanking is tried, so only one
    // missing id is reported per call.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewRanking;
      RecyclerView recyclerViewRanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRanking == null) {
        break missingId;
      }

      return new ActivityPlayRecyclingInfoBinding((LinearLayout) rootView, btnBack,
          recyclerViewRanking);
    }
    // Only the break path reaches here, and id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
