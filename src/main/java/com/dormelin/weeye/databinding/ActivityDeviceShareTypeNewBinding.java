/*
 * Binds a layout rooted in a LinearLayout to typed references for two CardViews and two TextViews,
 * two ConstraintLayout containers, a RecyclerView, a SwipeRefreshLayout and an empty-state
 * LinearLayout. Both inflate overloads end in bind, which checks each id in a fixed order. A
 * missing view stops binding with a NullPointerException naming the first id not found, so a
 * returned binding has every field set. The class shares no state beyond these references.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class ActivityDeviceShareTypeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card0;

  @NonNull
  public final CardView card1;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  /**
   * Typed as ConstraintLayout despite the tv prefix, so TextView calls such as setText are not
   * available on it; the same holds for tvQrCodeShare.
   */
  @NonNull
  public final ConstraintLayout tvAccountShare;

  @NonNull
  public final ConstraintLayout tvQrCodeShare;

  /**
   * Private; only bind calls it, passing the root cast to LinearLayout.
   */
  private ActivityDeviceShareTypeNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card0, @NonNull CardView card1, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull ConstraintLayout tvAccountShare,
      @NonNull ConstraintLayout tvQrCodeShare) {
    this.rootView = rootView;
    this.card0 = card0;
    this.card1 = card1;
    this.llEmpty = llEmpty;
    this.rvHistory = rvHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tvAccountShare = tvAccountShare;
    this.tvQrCodeShare = tvQrCodeShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent contributes only layout params. Attaching
    // happens through addView, which throws NullPointerException if the flag is true but the
    // parent is null.
    View root = inflater.inflate(R.layout.activity_device_share_type_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareTypeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view in this
    // order. With card_0 present and card_1 absent, for example, the message names card_1.
    missingId: {
      id = R.id.card_0;
      CardView card0 = ViewBindings.findChildViewById(rootView, id);
      if (card0 == null) {
        break missingId;
      }

      id = R.id.card_1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Assigned to SwipeRefreshLayout, so a view of another class with this id throws
      // ClassCastException during bind rather than later.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_account_share;
      ConstraintLayout tvAccountShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountShare == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_share;
      ConstraintLayout tvQrCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeShare == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; casting rootView to LinearLayout throws
      // ClassCastException for a tree with a different root.
      return new ActivityDeviceShareTypeNewBinding((LinearLayout) rootView, card0, card1, llEmpty,
          rvHistory, swipeRefreshLayout, tv0, tv1, tvAccountShare, tvQrCodeShare);
    }
    // Turns the integer id into its resource name so the NullPointerException message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
