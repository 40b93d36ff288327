package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's suggestion search, answering from the stand-in's own places:
 * those whose name holds the keyword, in the asked city first, only there with citylimit.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < Places.count(); i++) {
                // The first pass takes the asked city, the second the others.
                if (Places.sameCity(option.city, i) != (pass == 0) || !Places.name(i).contains(keyword)) {
                    continue;
                }
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = Places.name(i);
                info.city = Places.city(i);
                info.district = Places.district(i);
                info.pt = Places.location(i);
                result.suggestions.add(info);
            }
            if (option.citylimit) {
                break;
            }
        }
        if (result.suggestions.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
