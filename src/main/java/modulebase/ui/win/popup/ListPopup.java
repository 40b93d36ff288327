/*
 * Shows a full-screen list of strings without dimming or animation and reports the tapped entry
 * together with the type that produced it. selectItemByMode picks one of three loaders by mode.
 * Each loader stores the type and fills the adapter with a fixed set of entries for types 1, 2 and
 * 4, the list from setItems for type 3, and nothing for other types. Taps on the content view
 * outside the list rows only dismiss.
 */
package modulebase.ui.win.popup;

import res.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import modulebase.ui.adapter.select.ConditionAdapter;

// 列表选择框
public class ListPopup extends BasePopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Source list for type 3. Its initializer runs after the base constructor's initViews, which
     * does not use it.
     */
    private ArrayList<String> items = new ArrayList<>();
    private ConditionAdapter adapter;
    private ListItemSelectListener listener;

    /**
     * Recorded by whichever loader ran last and returned in onListItemSelected.
     */
    private int type;//类型

    public ListPopup(Activity activity) {
        // Passes false, so showing and dismissing leave the activity window's alpha unchanged.
        super(activity, false);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_list);
        listView = (ListView) findView(R.id.lv);
        adapter = new ConditionAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        contentView.setOnClickListener(this);
    }

    /**
     * Left empty, so no animation style is set.
     */
    @Override
    protected void applyAnimation() {
    }

    //设置弹出项数据
    public void setItems(ArrayList<String> list) {
        // Keeps the given list itself, not a copy, and a null argument keeps the previous list. It
        // takes effect on the next loader call with type 3.
        if (list == null) {
            return;
        }
        items = list;
    }

    //选择不同类型项
    public void selectItemByMode(int selectedType, int mode) {
        // Mode 0 uses setTypeOptions, 1 uses loadTypeOptions and any other value uses
        // loadItemsForType. Example: (1, 0) sets type 1 and shows five entries.
        if (mode == 0) {
            setTypeOptions(selectedType);
        } else if (mode == 1) {
            loadTypeOptions(selectedType);
        }else {
            loadItemsForType(selectedType);
        }
    }

    //类型2数据源
    private void loadTypeOptions(int selectedType) {
        // Entry counts: type 1 gives three, type 2 gives four and type 4 gives three.
        this.type = selectedType;
        ArrayList<String> list = new ArrayList<>();
        switch (selectedType) {
            case 1:
                list.add("");
                list.add("");
                list.add("");
                break;
            case 2:
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                break;
            case 3://自定义
                list = items;
                break;
            case 4:
                list.add("");
                list.add("");
                list.add("");
                break;
            default:
                break;
        }
        adapter.setItems(list);
    }

    //类型数据源
    public void setTypeOptions(int selectedType) {
        // Entry counts: type 1 gives five, type 2 gives four and type 4 gives three.
        this.type = selectedType;
        ArrayList<String> list = new ArrayList<>();
        switch (selectedType) {
            case 1:
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                break;
            case 2:
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                break;
            case 3://自定义
                list = items;
                break;
            case 4:
                list.add("");
                list.add("");
                list.add("");
                break;
            default:
                break;
        }
        adapter.setItems(list);
    }

    //类型3数据源
    public void loadItemsForType(int selectedType) {
        // Entry counts: types 1 and 2 give four each and type 4 gives three.
        this.type = selectedType;
        ArrayList<String> list = new ArrayList<>();
        switch (selectedType) {
            case 1:
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                break;
            case 2:
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                break;
            case 3://自定义
                list = items;
                break;
            case 4:
                list.add("");
                list.add("");
                list.add("");
                break;
            default:
                break;
        }
        adapter.setItems(list);
    }

    @Override
    protected void applySize() {
        // Fills the screen, so taps around the list land on the content view.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes before the callback, so with no listener a tap only closes. The entry is read
        // from the adapter and cast to String.
        dismiss();
        if (listener == null) {
            return;
        }
        listener.onListItemSelected(type, (String) parent.getItemAtPosition(position), position);
    }

    public void setListener(ListItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    //弹出选中项回调
    public interface ListItemSelectListener {
        void onListItemSelected(int type, String content, int pos);
    }
}
