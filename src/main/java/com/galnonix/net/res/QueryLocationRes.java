/*
 * Jackson target for the location answer. Unknown fields are ignored on both levels; a missing
 * latest_point stays null, and missing coordinates stay 0.
 */
package com.galnonix.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the location query of a tracked entity (the nurse of an order): its latest point.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryLocationRes {
    public LatestPoint latest_point;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LatestPoint {
        public double latitude;
        public double longitude;
    }
}
