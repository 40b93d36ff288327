/*
 * Lists SymptomDeptRes departments on the complication row layout, showing only the department
 * name, with the title and checkbox hidden. A click on the department area reaches
 * dispatchPartClick, which opens HospitaOptionlActivity with "6" and the stdDeptId. Standard
 * departments go there only when a listener is set and stdDeptId is not empty. deptSelected and
 * symptomSelected edit the public selectedIds list and redraw.
 */
package mhos.ui.adapter.guide;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.list.library.adapter.basic.BaseListAdapter;

import mhos.AppResources;
import mhos.net.res.guide.SymptomDeptRes;
import mhos.net.res.guide.SymptomRes;
import mhos.ui.activity.HospitaOptionlActivity;
import modulebase.util.IntentHelper;

public class DeptAdapter extends BaseListAdapter<SymptomDeptRes> {
	private DeptSelectListener listener;
	public ArrayList<String> selectedIds = new ArrayList<>();

	@Override
	protected View createItemView(int position, View layoutView, ViewGroup parent) {
		DeptViewHolder holder;
		if(layoutView == null){
			layoutView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_guide_complication,null);
			holder = new DeptViewHolder(layoutView);
			layoutView.setTag(holder);
		}else{
			holder = (DeptViewHolder) layoutView.getTag();
		}

		bindView(holder, position);
		
		return layoutView;
	}

	private void  bindView(DeptViewHolder holder, int position){
		// The shared layout's title and checkbox are hidden on every bind, so no recycled row
		// shows them.
		holder.titleText.setVisibility(View.GONE);
		holder.checkBox.setVisibility(View.GONE);

		SymptomDeptRes dept = items.get(position);
		if(!TextUtils.isEmpty(dept.yymc)){
			String yymc = dept.yymc;
		}
		holder.deptNameText.setText(dept.deptName);
		
		// The base class's PartClickListener is used, so clicks end in dispatchPartClick with this
		// row's position.
		holder.deptLayout.setOnClickListener(new PartClickListener(position));
		return;
	}

	class DeptViewHolder{
		TextView titleText;
		RelativeLayout deptLayout;
		TextView nameText;
		TextView deptNameText;
		CheckBox checkBox;
		
		DeptViewHolder(View v){
			titleText = (TextView) v.findViewById(AppResources.IdRes.title_tv);
			deptLayout = (RelativeLayout) v.findViewById(AppResources.IdRes.hos_ll);
			nameText = (TextView) v.findViewById(AppResources.IdRes.hos_name_tv);
			deptNameText = (TextView) v.findViewById(AppResources.IdRes.hos_dept_name_tv);
			checkBox = (CheckBox) v.findViewById(AppResources.IdRes.complication_cb);
		}
	}

	@Override
	protected void dispatchPartClick(int position, int id) {
		SymptomDeptRes dept = items.get(position);
		// Non-standard departments open with no checks. Standard ones also need a listener and a
		// non-empty stdDeptId.
		if (!dept.isNormDept()) {
			IntentHelper.startActivity(HospitaOptionlActivity.class, 
					new String[]{"6",dept.stdDeptId});
		}else{
			if(listener==null){
				return;
			}
			if(!TextUtils.isEmpty(dept.stdDeptId)){
				IntentHelper.startActivity(HospitaOptionlActivity.class, 
						new String[]{"6",dept.stdDeptId});
			}
		}

	}

	/**
	 * Adds the id to the chosen ones or takes it out, and redraws the rows.
	 */
	public void deptSelected(String id, boolean isAdd) {
		// Removing before adding keeps one entry per call. For example, ["5"] with ("5", true)
		// stays ["5"].
		selectedIds.remove(id);
		if (isAdd) {
			selectedIds.add(id);
		}
		notifyDataSetChanged();
	}

	public void symptomSelected(SymptomRes symptom, boolean isAdd) {
		deptSelected(symptom.id, isAdd);
	}

	public void setListener(DeptSelectListener listener){
		this.listener = listener;
	}
}
