// Stand-in for the Alivc live pusher SDK (camera push; not served): the preview surface's states.
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
