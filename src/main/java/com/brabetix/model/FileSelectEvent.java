package com.brabetix.model;

import modulebase.ui.event.EventFilter;

/**
 * Event carrying the path of a selected file through EventFilter.
 */
public class FileSelectEvent extends EventFilter {
    public String path;
}
