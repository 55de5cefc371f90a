/*
 * Wraps the dialog_home_set_all layout in an object whose fields expose a RecyclerView and six
 * TextViews. inflate inflates the layout and passes it to bind, which finds each child by ID in
 * order and builds the binding only when all seven are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class DialogHomeSetAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTool;

  @NonNull
  public final TextView tvAlarmMessage;

  @NonNull
  public final TextView tvCloseCamera;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSwitchPush;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance.
   */
  private DialogHomeSetAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTool, @NonNull TextView tvAlarmMessage,
      @NonNull TextView tvCloseCamera, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSettings, @NonNull TextView tvShare, @NonNull TextView tvSwitchPush) {
    this.rootView = rootView;
    this.recyclerTool = recyclerTool;
    this.tvAlarmMessage = tvAlarmMessage;
    this.tvCloseCamera = tvCloseCamera;
    this.tvDeviceName = tvDeviceName;
    this.tvSettings = tvSettings;
    this.tvShare = tvShare;
    this.tvSwitchPush = tvSwitchPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSetAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSetAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_home_set_all, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSetAllBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block with id still holding that lookup's ID, and
    // control reaches the throw below.
    missingId: {
      // recyclerTool is checked first, so if it and any TextView are both missing, the error
      // reports recyclerTool.
      id = R.id.recyclerTool;
      RecyclerView recyclerTool = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTool == null) {
        break missingId;
      }

      id = R.id.tvAlarmMessage;
      TextView tvAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmMessage == null) {
        break missingId;
      }

      id = R.id.tvCloseCamera;
      TextView tvCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCamera == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSwitchPush;
      TextView tvSwitchPush = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPush == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is reached only after all seven children are
      // found.
      return new DialogHomeSetAllBinding((LinearLayout) rootView, recyclerTool, tvAlarmMessage,
          tvCloseCamera, tvDeviceName, tvSettings, tvShare, tvSwitchPush);
    }
    // getResourceName turns the failed ID into a readable name such as "<package>:id/tvShare" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
