package com.nb350.nbyb.old.user.multiList;

/**
 * 当前应用的版本
 */
public class VersionData {
}
