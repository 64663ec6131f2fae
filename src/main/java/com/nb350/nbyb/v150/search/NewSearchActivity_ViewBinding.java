/*
 * Connects NewSearchActivity's two annotated view fields to the views with matching ids, searching
 * the window's decor view when only the activity is given. findRequiredViewAsType fails when a
 * view is missing or has the wrong type. unbind nulls both fields and works only once, since a
 * second call throws IllegalStateException.
 */
package com.nb350.nbyb.v150.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NoScrollViewPager;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  @UiThread public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    NewSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.viewPager = null;
  }
}
