package com.nb350.nbyb.mvp;

/**
 * Marker of the request side (the *ApiImpl / *Remote classes) of a contract.
 */
public interface BaseModel {
}
