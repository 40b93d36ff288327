package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu Map SDK's suggestion question: a keyword in a city, only in that city
 * when citylimit is set.
 */
public class SuggestionSearchOption {
    boolean citylimit;
    String keyword;
    String city;

    public SuggestionSearchOption citylimit(boolean citylimit) {
        this.citylimit = citylimit;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
