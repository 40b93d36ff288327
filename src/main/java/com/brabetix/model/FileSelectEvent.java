package com.brabetix.model;

import modulebase.ui.event.EventFilter;

/**
 * Event carrying one token string through EventFilter.
 */
public class FileSelectEvent extends EventFilter {
    public String token;
}
