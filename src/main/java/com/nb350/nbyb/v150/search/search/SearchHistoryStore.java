/*
 * Persists the history list as one JSON string under a fixed preference key, using Gson both to
 * write and to read it.
 */
package com.nb350.nbyb.v150.search.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nb350.nbyb.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {

    private static String historyKey = "KEY_SEARCH_HISTORY_WORDS";

    public static List<String> loadWords() {
        String history = PrefsUtils.getStringPref(historyKey, null);
        // When nothing has been stored yet, an empty mutable list is returned, so callers can
        // addAll without a null check.
        if (history == null) return new ArrayList<>();

        Gson gson = new Gson();
        List<String> historyList = gson.fromJson(history, new TypeToken<List<String>>() {
        }.getType());
        return historyList;
    }

    public static void saveWords(List<String> words) {
        Gson gson = new Gson();
        String json = gson.toJson(words);
        PrefsUtils.putStringPref(historyKey, json);
    }

}
