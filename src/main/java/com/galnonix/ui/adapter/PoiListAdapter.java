/*
 * Binds each MapInfo of the list to an item row, writing its title and subtitle into two text
 * views.
 */
package com.galnonix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnonix.AppResources;
import com.galnonix.ui.model.MapInfo;
import com.list.library.adapter.basic.BaseListAdapter;

/**
 * Places around the map pin in the address picker: name, then address line.
 */
public class PoiListAdapter extends BaseListAdapter<MapInfo> {

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then recycled. Each recycled row has both texts rewritten, so
        // no text from an earlier item lingers.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.mmap_item_address_option, parent, false);
        }
        // A null title or subtitle shows as empty text.
        MapInfo info = getItem(position);
        ((TextView) convertView.findViewById(AppResources.ViewIds.name_tv)).setText(info.title);
        ((TextView) convertView.findViewById(AppResources.ViewIds.addr_tv)).setText(info.subtitle);
        return convertView;
    }
}
