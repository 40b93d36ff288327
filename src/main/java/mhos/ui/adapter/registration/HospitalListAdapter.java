/*
 * Renders a hospital list for a ListView. Each row shows the name, level text from getHosLevel,
 * the address, and a rounded-corner image loaded from the record's image field with a placeholder.
 * Row views are recycled through a holder kept in the view tag.
 */
package mhos.ui.adapter.registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.registered.YyghYyxx;
import modulebase.image.ImageLoader;

public class HospitalListAdapter extends BaseListAdapter<YyghYyxx> {

    private Context context;

    public HospitalListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        HospitalHolder holder;
        if (convertView == null) {
            // Views are looked up once, when a row is first inflated. Every later bind for the
            // recycled view reads them from the tag.
            holder = new HospitalHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.hos_item_option, null);
            holder.imageView = (ImageView) convertView.findViewById(AppResources.IdRes.hos_iv);
            holder.addressView = (TextView) convertView.findViewById(AppResources.IdRes.hospital_adr_tv);
            holder.nameView = (TextView) convertView.findViewById(AppResources.IdRes.hospital_name_tv);
            holder.levelView = (TextView) convertView.findViewById(AppResources.IdRes.hospital_level_tv);
            holder.lineView = convertView.findViewById(AppResources.IdRes.line_view);
            convertView.setTag(holder);
        } else {
            holder = (HospitalHolder) convertView.getTag();
        }
        YyghYyxx yyxx = items.get(position);
        holder.nameView.setText(yyxx.yymc);
        holder.levelView.setText(yyxx.getHosLevel());
        holder.addressView.setText(yyxx.yydz);
        // The mipmap resource is the placeholder passed to the loader, and 5 is passed as the
        // corner size.
        ImageLoader.loadRoundedCorners(context, yyxx.yytp, AppResources.MipmapRes.hos_fuyuan_pic, 5, holder.imageView);
        return convertView;
    }

    /**
     * Caches the row's child views, so binding needs no lookups.
     */
    class HospitalHolder {
        ImageView imageView;
        TextView nameView;
        TextView levelView;
        TextView addressView;
        View lineView;
    }
}
