/*
 * Binds each MapInfo of the suggestion list to an item row, writing its title and subtitle into
 * two text views. Rows are inflated with the activity's layout inflater.
 */
package com.galnonix.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnonix.AppResources;
import com.galnonix.ui.model.MapInfo;
import com.list.library.adapter.basic.BaseListAdapter;

/**
 * Address suggestions for the typed keyword: name, then city, district and name.
 */
public class SuggestionListAdapter extends BaseListAdapter<MapInfo> {
    /**
     * Kept only for its layout inflater.
     */
    private final Activity activity;

    public SuggestionListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then recycled. Both texts are rewritten each time, so a
        // reused row never shows an earlier suggestion.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(AppResources.LayoutIds.mmap_item_option_addr, parent, false);
        }
        MapInfo info = getItem(position);
        ((TextView) convertView.findViewById(AppResources.ViewIds.name_tv)).setText(info.title);
        ((TextView) convertView.findViewById(AppResources.ViewIds.addr_tv)).setText(info.subtitle);
        return convertView;
    }
}
