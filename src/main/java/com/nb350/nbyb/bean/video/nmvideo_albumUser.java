package com.nb350.nbyb.bean.video;

/**
 * The user's relation to an album's owner: status 1 followed, 2 not followed.
 */
public class nmvideo_albumUser {
    private int status;

    public int getStatus() {
        return status;
    }
}
