/*
 * The three states a search result list can report.
 */
package com.nb350.nbyb.v150.search.content;

public enum ListState {
    UNKNOWN,EMPTY,LIST
}
