/*
 * Decides whether a tapped category row may become the selected one.
 */
package com.nb350.nbyb.widget.categoryindicator;

import java.util.List;

public interface CategoryClickInterceptor {
    boolean shouldSelect(int position, List<CategoryItem> data);
}
