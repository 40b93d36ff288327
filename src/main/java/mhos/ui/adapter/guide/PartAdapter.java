/*
 * Lists PartsRes entries by putting each partName into the single part_tv text of the
 * hos_item_guide_part row. A ViewHolder stored in the view tag keeps recycled rows from looking
 * the view up again.
 */
package mhos.ui.adapter.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.guide.PartsRes;

public class PartAdapter extends BaseListAdapter<PartsRes> {

	@Override
	protected View createItemView(int position, View layoutView, ViewGroup parent) {
		PartViewHolder holder;
		if(layoutView == null){
			// The holder is filled by hand here, so part_tv is looked up only for newly inflated
			// rows.
			holder = new PartViewHolder();
			layoutView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_guide_part,null);
			holder.partText = (TextView) layoutView.findViewById(AppResources.IdRes.part_tv);
			layoutView.setTag(holder);
		}else{
			holder = (PartViewHolder) layoutView.getTag();
		}
		
		PartsRes part = items.get(position);
		holder.partText.setText(part.partName);

		return layoutView;
	}
	
	class PartViewHolder{
		TextView partText;
	}

}
