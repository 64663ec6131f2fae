package com.nb350.nbyb.widget.indicator;

import java.util.List;

/**
 * Asked on every tap of an Indicator tab: true selects the tapped position, false keeps the
 * selection as it is.
 */
public interface IndicatorSelectListener {
    boolean onSelect(int position, List<IndicatorItem> data);
}
