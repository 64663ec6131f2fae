package com.nb350.nbyb.mvp;

import com.nb350.nbyb.data.ApiException;

/**
 * What every screen shows to its presenter: at least the failures of its requests.
 */
public interface BaseView {

    void showMessage(ApiException e);
}
