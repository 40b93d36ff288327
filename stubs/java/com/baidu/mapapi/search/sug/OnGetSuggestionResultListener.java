package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu Map SDK's listener of suggestion answers.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
