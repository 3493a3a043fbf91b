/*
 * Inflates the main screen and binds its ad view, its rows container and six guess rows by id.
 * Every field goes through find, so a layout missing any of these ids fails while the binding is
 * built, and the message names the id. A field is never left null. Tests reach the rows through
 * these fields in order, row1 to row6.
 */
package com.meltato.seltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.meltato.seltavik.LetterRowView;
import com.meltato.seltavik.R;

/** Views of activity_main, found by id as LetterRowView finds its letters. */
public final class ActivityMainBinding {

  public final LinearLayout root;
  public final AdView adView;
  public final LinearLayout rows;
  public final LetterRowView row1;
  public final LetterRowView row2;
  public final LetterRowView row3;
  public final LetterRowView row4;
  public final LetterRowView row5;
  public final LetterRowView row6;

  private ActivityMainBinding(LinearLayout root) {
    this.root = root;
    adView = find(root, R.id.adView);
    rows = find(root, R.id.rows);
    row1 = find(root, R.id.row1);
    row2 = find(root, R.id.row2);
    row3 = find(root, R.id.row3);
    row4 = find(root, R.id.row4);
    row5 = find(root, R.id.row5);
    row6 = find(root, R.id.row6);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the layout's own root comes back unattached. The cast requires
    // that root to be a LinearLayout; any other root throws ClassCastException.
    return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }

  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The resource name, in package:type/entry form, makes the message show which id the layout
      // lacks.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return view;
  }
}
