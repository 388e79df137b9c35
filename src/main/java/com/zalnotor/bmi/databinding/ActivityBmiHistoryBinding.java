/*
 * Binds the views of the activity_bmi_history layout, whose root must be a LinearLayout, to typed
 * final fields. inflate inflates the layout without a parent and looks up each required child by
 * id in a fixed order. It then either builds the binding or throws an exception that names the
 * first id it could not find. getRoot returns that root, which the activity hands to
 * setContentView.
 */
package com.zalnotor.bmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.bmi.R;

public final class ActivityBmiHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton exportButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button addButton;

  public ActivityBmiHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton exportButton, @NonNull ImageButton backButton,
      @NonNull FrameLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView, @NonNull Button addButton) {
    this.rootView = rootView;
    this.exportButton = exportButton;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, ready for setContentView.
    View rootView = inflater.inflate(R.layout.activity_bmi_history, null, false);
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that was missing.
    // If both export_button and add_button are absent, only export_button is reported.
    missingId: {
      id = R.id.export_button;
      ImageButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Required in the layout, but not kept as a field
      id = R.id.empty_view_text;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityBmiHistoryBinding((LinearLayout) rootView, exportButton, backButton,
          emptyView, recyclerView, titleView, addButton);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
