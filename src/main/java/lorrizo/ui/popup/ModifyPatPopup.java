/*
 * Lets the user pick a relationship. Each of the seven options maps to an id from 1 to 7 and its
 * Chinese label, which are sent through the inherited popupCallback with code 100. The cancel
 * button and the popup_modify_view area close the popup without reporting anything.
 */
package lorrizo.ui.popup;

import android.app.Activity;
import android.view.View;

import app.resources.R;
import modulebase.ui.win.popup.BasePopupWindow;

public class ModifyPatPopup extends BasePopupWindow implements View.OnClickListener {

    public ModifyPatPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_modify_pat);
		findView(R.id.oneself_tv).setOnClickListener(this);
		findView(R.id.parent_tv).setOnClickListener(this);
		findView(R.id.spouse_tv).setOnClickListener(this);
		findView(R.id.children_tv).setOnClickListener(this);
		findView(R.id.relative_tv).setOnClickListener(this);
		findView(R.id.friends_tv).setOnClickListener(this);
		findView(R.id.other_tv).setOnClickListener(this);
		findView(R.id.cancel_tv).setOnClickListener(this);
		findView(R.id.popup_modify_view).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
    	// Every click dismisses the popup first, including the clicks that go on to report a
    	// choice.
    	dismiss();
		String relName ="";
    	int id = v.getId();
    	int relId =0; 
    	if (id==R.id.oneself_tv){
			relId =1;
			relName ="本人";
		}
    	if (id==R.id.parent_tv){
			relId =2;
			relName ="父母";
		}
		if (id==R.id.spouse_tv){
			relId =3;
			relName ="配偶";
		}
		if (id==R.id.children_tv){
			relId =4;
			relName ="子女";
		}
        if (id==R.id.relative_tv){
			relId =5;
			relName ="亲戚";
        }
		if (id==R.id.friends_tv){
			relId =6;
			relName ="朋友";
		}
		if (id==R.id.other_tv){
			relId =7;
			relName ="其他";
		}
    	
		// Only cancel and the popup_modify_view area skip the callback. Any other clicked view
		// reports whatever relId and relName the checks above set, which start as 0 and an empty
		// string.
		if (id==R.id.cancel_tv){ 
		}else if (id==R.id.popup_modify_view){
		}else{
			popupCallback.onPopupBack(100, relId, relName);
		}
		
    } 
    
    
}
