package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map SDK's base of search answers: the error code of the search.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    /**
     * Only three of the SDK's many error codes exist here.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }
}
