/*
 * Wires MainActivity's layout into the activity's view fields and click handlers, and later undoes
 * that wiring. The constructor looks up each required view under the given root, casts it to the
 * field's type and stores it on the activity. The clickable rows, the two selectors and the
 * calculate button also get a debounced listener that calls the activity's onViewClicked with the
 * clicked view. Those clickable views are kept in this object's own fields so unbind can detach
 * their listeners after clearing the activity's fields. The binding is single use, so a second
 * unbind call throws.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.LastInputEditText;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * These views are kept only so unbind can remove their listeners, because by then the activity's
   * matching fields have already been nulled.
   */
  public View heightItemView;

  public View weightItemView;

  public View standardSelectView;

  public View standardItemView;

  public View sexSelectView;

  public View sexItemView;

  public View noteItemView;

  public View calculateButtonView;

  /**
   * Must run on the UI thread. A missing id under source or a view of the wrong class makes the
   * Utils lookup throw IllegalStateException naming the field from the description string.
   * Construction then stops at that view, and the fields assigned before it stay set.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast for the activity field, remembered
    // for unbind and then given its listener.
    View view;
    target.heightText = Utils.findRequiredViewAsType(source, R.id.height_text, "field 'heightText'", TextView.class);
    target.heightInput = Utils.findRequiredViewAsType(source, R.id.height_input, "field 'heightInput'", LastInputEditText.class);
    target.heightUnit = Utils.findRequiredViewAsType(source, R.id.height_unit, "field 'heightUnit'", TextView.class);
    // Clickable views are looked up as a plain View first and cast afterwards, so the same
    // reference can also be stored for unbind.
    view = Utils.findRequiredView(source, R.id.height_item, "field 'heightItem' and method 'onViewClicked'");
    target.heightItem = Utils.castView(view, R.id.height_item, "field 'heightItem'", RelativeLayout.class);
    heightItemView = view;
    // The listener holds the activity, so the view keeps the activity reachable until unbind
    // detaches it.
    view.setOnClickListener(new HeightItemClickListener(target));
    target.weightText = Utils.findRequiredViewAsType(source, R.id.weight_text, "field 'weightText'", TextView.class);
    target.weightInput = Utils.findRequiredViewAsType(source, R.id.weight_input, "field 'weightInput'", LastInputEditText.class);
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'weightUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_item, "field 'weightItem' and method 'onViewClicked'");
    target.weightItem = Utils.castView(view, R.id.weight_item, "field 'weightItem'", RelativeLayout.class);
    weightItemView = view;
    view.setOnClickListener(new WeightItemClickListener(target));
    target.standardText = Utils.findRequiredViewAsType(source, R.id.standard_text, "field 'standardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.standard_select, "field 'standardSelect' and method 'onViewClicked'");
    target.standardSelect = Utils.castView(view, R.id.standard_select, "field 'standardSelect'", TextView.class);
    standardSelectView = view;
    view.setOnClickListener(new StandardSelectClickListener(target));
    view = Utils.findRequiredView(source, R.id.standard_item, "field 'standardItem' and method 'onViewClicked'");
    target.standardItem = Utils.castView(view, R.id.standard_item, "field 'standardItem'", RelativeLayout.class);
    standardItemView = view;
    view.setOnClickListener(new StandardItemClickListener(target));
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_select, "field 'sexSelect' and method 'onViewClicked'");
    target.sexSelect = Utils.castView(view, R.id.sex_select, "field 'sexSelect'", TextView.class);
    sexSelectView = view;
    view.setOnClickListener(new SexSelectClickListener(target));
    view = Utils.findRequiredView(source, R.id.sex_item, "field 'sexItem' and method 'onViewClicked'");
    target.sexItem = Utils.castView(view, R.id.sex_item, "field 'sexItem'", RelativeLayout.class);
    sexItemView = view;
    view.setOnClickListener(new SexItemClickListener(target));
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
    // Unlike the height and weight inputs, noteInput is bound as a plain TextView, so the activity
    // field must accept that type.
    target.noteInput = Utils.findRequiredViewAsType(source, R.id.note_input, "field 'noteInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.note_item, "field 'noteItem' and method 'onViewClicked'");
    target.noteItem = Utils.castView(view, R.id.note_item, "field 'noteItem'", RelativeLayout.class);
    noteItemView = view;
    view.setOnClickListener(new NoteItemClickListener(target));
    view = Utils.findRequiredView(source, R.id.calculate_button, "field 'calculateButton' and method 'onViewClicked'");
    target.calculateButton = Utils.castView(view, R.id.calculate_button, "field 'calculateButton'", Button.class);
    calculateButtonView = view;
    view.setOnClickListener(new CalculateButtonClickListener(target));
    // The remaining views are display-only: they are found and cast but get no listener, and this
    // object does not remember them.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.standardLocationIndicate = Utils.findRequiredViewAsType(source, R.id.standard_location_indicate, "field 'standardLocationIndicate'", ImageView.class);
    target.sexLocationIndicate = Utils.findRequiredViewAsType(source, R.id.sex_location_indicate, "field 'sexLocationIndicate'", ImageView.class);
  }

  /**
   * Copying target to a local and nulling it before anything else means a repeat call fails at the
   * null check.
   */
  @Override
  @CallSuper
  public final void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the activity holds to the bound views.
    target.heightText = null;
    target.heightInput = null;
    target.heightUnit = null;
    target.heightItem = null;
    target.weightText = null;
    target.weightInput = null;
    target.weightUnit = null;
    target.weightItem = null;
    target.standardText = null;
    target.standardSelect = null;
    target.standardItem = null;
    target.sexText = null;
    target.sexSelect = null;
    target.sexItem = null;
    target.noteText = null;
    target.noteInput = null;
    target.noteItem = null;
    target.calculateButton = null;
    target.navView = null;
    target.drawerLayout = null;
    target.standardLocationIndicate = null;
    target.sexLocationIndicate = null;

    // Detaching each listener cuts the view's link back to the activity, and nulling the field
    // releases this object's hold on the view.
    heightItemView.setOnClickListener(null);
    heightItemView = null;
    weightItemView.setOnClickListener(null);
    weightItemView = null;
    standardSelectView.setOnClickListener(null);
    standardSelectView = null;
    standardItemView.setOnClickListener(null);
    standardItemView = null;
    sexSelectView.setOnClickListener(null);
    sexSelectView = null;
    sexItemView.setOnClickListener(null);
    sexItemView = null;
    noteItemView.setOnClickListener(null);
    noteItemView = null;
    calculateButtonView.setOnClickListener(null);
    calculateButtonView = null;
  }
}
