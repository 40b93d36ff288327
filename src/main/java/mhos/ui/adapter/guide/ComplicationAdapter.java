/*
 * Shows two kinds of rows in one list: recommended departments first, then symptom detail
 * checkboxes. The first department row carries a "recommended departments" heading, and the first
 * detail row carries a "do you have the following symptoms or conditions" heading. Ticking a
 * detail adds its id to the public selectedIds list, and deptSelected can change the same list
 * from outside and redraw. Clicking a department opens HospitaOptionlActivity. For standard
 * departments, this happens only once a listener has been set.
 */
package mhos.ui.adapter.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mhos.AppResources;
import mhos.net.res.guide.SymptomDeptRes;
import mhos.net.res.guide.SymptomDetailsRes;
import mhos.net.res.guide.SymptomRes;
import mhos.ui.activity.HospitaOptionlActivity;
import modulebase.util.IntentHelper;

public class ComplicationAdapter extends BaseAdapter{

	private List<SymptomDetailsRes> symptomDetails = new ArrayList<>();
	private List<SymptomDeptRes> depts = new ArrayList<>();

	/**
	 * Holds the id strings of the ticked details. isSelected reads it to restore checkbox state
	 * when rows are rebound.
	 */
	public ArrayList<String> selectedIds = new ArrayList<>();
	private DeptSelectListener listener;

	public void setDepts(List<SymptomDeptRes> depts) {
		// A null list keeps the old departments. No redraw happens here either way, so new
		// departments appear on the next notifyDataSetChanged, such as the one setDetails issues.
		if(depts==null) {
			return;
		}
		this.depts = depts;
	}

	public void setDetails(List<SymptomDetailsRes> details){
		if(details==null) {
			// The list is redrawn even for null, with the previous details kept.
			notifyDataSetChanged();
			return;
		}
		this.symptomDetails = details;
		notifyDataSetChanged();
	}


	public int getDeptCount(){
		return depts.size();
	}

	@Override
	public int getCount() {
		// For example, 2 departments and 3 details give 5 rows: positions 0–1 are departments and
		// 2–4 are details.
		return symptomDetails.size()+ depts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ComplicationViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_guide_complication,null);
			holder = new ComplicationViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ComplicationViewHolder) convertView.getTag();
			
		}
		bindView(holder, position);
		return convertView;
	}

	private void  bindView(ComplicationViewHolder holder, int position){
		// The title is hidden first because a recycled row may still show a heading from another
		// position.
		holder.titleText.setVisibility(View.GONE);

		// Only position 0 gets the department heading, and only when at least one department
		// exists.
		if(position==0 && position<depts.size()){
			holder.titleText.setText("推荐科室");
			holder.titleText.setVisibility(View.VISIBLE);
		}
		if(position<depts.size()){
			SymptomDeptRes dept = depts.get(position);
			holder.deptNameText.setText(dept.deptName);
			holder.deptLayout.setVisibility(View.VISIBLE);
			holder.deptLayout.setOnClickListener(new DeptClickListener(position));
			holder.checkBox.setVisibility(View.GONE);
		}else{
			// With 2 departments, position 2 maps to detail index 0, which gets the symptom
			// heading.
			int index = position - depts.size();

			if(index==0&&index<symptomDetails.size()){
				holder.titleText.setText("您是否有以下症状或者条件");
				holder.titleText.setVisibility(View.VISIBLE);
			}
			if(index<symptomDetails.size()) {
				SymptomDetailsRes detail = symptomDetails.get(index);
				String id = ""+detail.id;
				// 复用的行仍挂着上一项的监听，先移除以免误改选中列表
				holder.checkBox.setOnCheckedChangeListener(null);
				// The listener was cleared just above, so this setChecked cannot add to or remove
				// from selectedIds.
				holder.checkBox.setChecked(isSelected(id));
				holder.checkBox.setText(detail.description);
				holder.checkBox.setOnCheckedChangeListener(new DetailCheckListener(id));
				holder.deptLayout.setVisibility(View.GONE);
				holder.checkBox.setVisibility(View.VISIBLE);
			}

		}
	}
	
	/**
	 * Compares ids with equals in a linear scan, so the cost grows with the number of ticks.
	 */
	private boolean isSelected(String id){
		for(int i=0;i<selectedIds.size();i++){
			if(selectedIds.get(i).equals(id)){
				return true;
			}
		}
		return false;
	}

	class ComplicationViewHolder{
		TextView titleText;
		RelativeLayout deptLayout;
		TextView deptNameText;
		CheckBox checkBox;
		
		ComplicationViewHolder(View v){
			titleText = (TextView) v.findViewById(AppResources.IdRes.title_tv);
			deptLayout = (RelativeLayout) v.findViewById(AppResources.IdRes.hos_ll);
			deptNameText = (TextView) v.findViewById(AppResources.IdRes.hos_dept_name_tv);
			checkBox = (CheckBox) v.findViewById(AppResources.IdRes.complication_cb);
		}
	}
	
	class DetailCheckListener implements CompoundButton.OnCheckedChangeListener{
		private String selectedId;
		public DetailCheckListener(String selectedId) {
			this.selectedId = selectedId;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				// Adding does not check for an existing entry; remove takes out only the first
				// occurrence.
				selectedIds.add(selectedId);
			}else{
				selectedIds.remove(selectedId);
			}
		}
	}
	
	class DeptClickListener implements View.OnClickListener{
		private int position;
		
		public DeptClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The department list may have been replaced by a shorter one since this row was
			// bound, so a stale position is ignored.
			if(position>=depts.size()){
				return;
			}
			SymptomDeptRes dept = depts.get(position);
			// Both branches open HospitaOptionlActivity with "6" and stdDeptId. Standard
			// departments need a listener to be set first.
			if (!dept.isNormDept()) {
				IntentHelper.startActivity(HospitaOptionlActivity.class, 
						new String[]{"6",dept.stdDeptId});
			}else{
				if(listener==null){
					return;
				}
				IntentHelper.startActivity(HospitaOptionlActivity.class, 
						new String[]{"6",dept.stdDeptId});
			}
		}
	}
	
	/**
	 * Adds the id to the chosen ones or takes it out, and redraws the rows.
	 */
	public void deptSelected(String id, boolean isAdd) {
		// Removing before adding keeps one entry per call. For example, ["3"] with ("3", true)
		// stays ["3"], and with ("3", false) becomes [].
		selectedIds.remove(id);
		if (isAdd) {
			selectedIds.add(id);
		}
		notifyDataSetChanged();
	}

	public void symptomSelected(SymptomRes symptom, boolean isAdd) {
		// Applies the symptom's id to the same selectedIds list that department ids use.
		deptSelected(symptom.id, isAdd);
	}

	public void setListener(DeptSelectListener listener){
		this.listener = listener;
	}
}
