/*
 * Shows hospital summaries in a list: a rounded image, the name, the level and the address. The
 * type given to the constructor picks which set of fields on each record is shown. Views are
 * reused through a tag-held holder, and images load through the project's ImageLoader.
 */
package dranodor.ui.adapter.hos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.net.res.hos.YyghYyxx;

/**
 * description：医院简要信息显示
 */

public class HospitalAdapter extends BaseListAdapter<YyghYyxx> {

    private Context context;
    /**
     * Fixed at construction; type 2 selects the yy-prefixed fields and any other value selects the
     * hos-prefixed fields.
     */
    private int type;
    public HospitalAdapter(Context context, int type) {
        this.context=context;
        this.type=type;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        HospitalHolder holder=null;
        View view=convertView;
        if (view==null) {
            holder=new HospitalHolder();
            // Inflated with the adapter's own context and a null parent, so layout_ attributes on
            // the root are not applied.
            view = LayoutInflater.from(context).inflate(AppResources.Layout.hos_item_option,null);
            holder.hosIv=(ImageView)view.findViewById(AppResources.Id.hos_iv);
            holder.addressTv=(TextView)view.findViewById(AppResources.Id.hospital_adr_tv);
            holder.nameTv=(TextView)view.findViewById(AppResources.Id.hospital_name_tv);
            holder.levelTv=(TextView)view.findViewById(AppResources.Id.hospital_level_tv);
            holder.lineView=view.findViewById(AppResources.Id.line_view);

            view.setTag(holder);
        }else {
            holder=(HospitalHolder)view.getTag();
        }
        YyghYyxx hospitalRes=items.get(position);
        // For example, type 2 reads yymc, yydj, yydz and yytp, while type 1 reads hosName,
        // hosLevel, hosAddress and hosPic.
        if (type == 2) {
            holder.nameTv.setText(hospitalRes.yymc);
            holder.levelTv.setText(hospitalRes.yydj);
            holder.addressTv.setText(hospitalRes.yydz);
            // Passes the image field, the hos_fuyuan_pic drawable as the placeholder argument and
            // the value 5 to the rounded-corner loader.
            ImageLoader.loadRoundedCorners(context,hospitalRes.yytp, AppResources.DrawableIds2.hos_fuyuan_pic,5,holder.hosIv);
        }else {
            holder.nameTv.setText(hospitalRes.hosName);
            holder.levelTv.setText(hospitalRes.hosLevel);
            holder.addressTv.setText(hospitalRes.hosAddress);
            // Same image call as the type 2 branch, but fed from hosPic.
            ImageLoader.loadRoundedCorners(context,hospitalRes.hosPic, AppResources.DrawableIds2.hos_fuyuan_pic,5,holder.hosIv);
        }

        return view;
    }


    /**
     * 内部使用类
     */
    class HospitalHolder {
        ImageView hosIv;
        TextView nameTv;
        TextView levelTv;
        TextView addressTv;
        View lineView;
    }
}
