/*
 * Shows nursing departments as a grid of icon-and-name cells and opens the doctor query screen
 * with the tapped department. onCreateHolder keeps the parent's context for image loading.
 * getLayoutManager chooses the grid's column count from how many departments are loaded, so it
 * should be called after the data is set.
 */
package dranodor.ui.adapter.nurse;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.util.IntentHelper;
import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.net.res.nurse.NurseDeptsRes;
import dranodor.ui.activity.doc.MDocQueryActivity;

public class NursingMainAdapter extends AbstractRecyclerAdapter<NurseDeptsRes,NursingMainAdapter.NursingMainHolder> {
    private Context context;

    @Override
    protected NursingMainHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_nursing_main,null);
        return new NursingMainAdapter.NursingMainHolder(view);
    }

    @Override
    protected void onCreateData(NursingMainHolder holder, int position) {
        NurseDeptsRes nursingMain = (NurseDeptsRes) getItem(position);
        // Loads the department icon, passing default_dept_image as the image resource to use with
        // it.
        ImageLoader.loadWithPlaceholder(context, nursingMain.deptIcon, AppResources.DrawableIds2.default_dept_image, holder.iconView);
        holder.nameView.setText(nursingMain.deptName);
    }

    @Override
    public void onItemViewClick(View view, int position) {
        super.onItemViewClick(view, position);
        // Passes the whole department record to the query screen together with two string
        // arguments.
        IntentHelper.startActivityWithBean(MDocQueryActivity.class, (NurseDeptsRes) getItem(position), "", "1");
    }

    /**
     * The column count lets the common sizes fill whole rows: 4 or 8 items give 4 columns, and 5
     * or 10 give 5. Any other size gives 3 columns, so 6 items make two rows of 3.
     */
    public GridLayoutManager getLayoutManager() {
        int size = list.size();
        int spanCount;
        switch (size) {
            case 4:
            case 8://每排显示4个
                spanCount = 4;
                break;
            case 5:
            case 10://每排显示5个
                spanCount = 5;
                break;
            default://每排显示3个
                spanCount = 3;
                break;
        }
        return new GridLayoutManager(context, spanCount);
    }
    class NursingMainHolder extends BaseHolder{
        private ImageView iconView;//上半部
        private TextView nameView;//下半部

        public NursingMainHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(AppResources.Id.nursing_iv);
            nameView = (TextView) itemView.findViewById(AppResources.Id.nursing_name_tv);
        }
    }
}
