/*
 * Lists SymptomRes entries by putting each symName into the part_tv text of the same
 * hos_item_guide_part layout that PartAdapter uses. A holder kept in the view tag lets recycled
 * rows skip the view lookup.
 */
package mhos.ui.adapter.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.guide.SymptomRes;

public class SymptomAdapter extends BaseListAdapter<SymptomRes> {
	@Override
	protected View createItemView(int position, View layoutView, ViewGroup parent) {
		SymptomViewHolder holder;
		if(layoutView == null){
			holder = new SymptomViewHolder();
			layoutView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_guide_part,null);
			holder.nameText = (TextView) layoutView.findViewById(AppResources.IdRes.part_tv);
			layoutView.setTag(holder);
		}else{
			// A recycled row already has its holder, so only the text is replaced below.
			holder = (SymptomViewHolder) layoutView.getTag();
		}
		
		SymptomRes part = items.get(position);
		holder.nameText.setText(part.symName);

		return layoutView;
	}
	
	class SymptomViewHolder{
		TextView nameText;
	}
}
