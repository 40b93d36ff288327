package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's bus and metro route question, within a city.
 */
public class TransitRoutePlanOption extends RoutePlanOption<TransitRoutePlanOption> {
    /**
     * transitSearch never reads this and matches cities by their nearest places instead, while the
     * SDK needs this city to plan a bus route.
     */
    String city;

    public TransitRoutePlanOption city(String city) {
        this.city = city;
        return this;
    }
}
