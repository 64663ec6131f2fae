// Working replacement written for this project (not the NewbieGuide library): told when a guide
// appears and when its last page is gone.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
