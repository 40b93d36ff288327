/*
 * Shows the name of each hospital block in a simple list, reusing row views through a holder
 * stored in the view tag.
 */
package dranodor.ui.adapter.hos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import dranodor.AppResources;
import dranodor.net.res.hos.HospitalBlockRes;

/**
 * Keeps the context given to the constructor and uses it to inflate rows.
 */
public class HospitalBlockAdapter extends BaseListAdapter<HospitalBlockRes> {
    private Context context;
    public HospitalBlockAdapter(Context context) {
        this.context=context;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        BlockHolder holder=null;
        // A row is inflated only when no recycled view is given; otherwise its holder is read back
        // from the tag.
        if (convertView==null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_hos_block,null);
            holder=new BlockHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(BlockHolder)convertView.getTag();
        }
        HospitalBlockRes blockRes=items.get(position);
        holder.blockNameTv.setText(blockRes.name);
        return convertView;
    }


    /**
     * Looks up the name view once per inflated row so that later binds skip findViewById.
     */
    class BlockHolder {
        TextView blockNameTv;
        public BlockHolder(View view) {
            blockNameTv = (TextView) view.findViewById(AppResources.Id.block_name_tv);
        }
    }
}
