/*
 * Shows hot departments as a recycler grid of icons and names and passes taps on to an optional
 * listener. The grid's column count is chosen from the item count, so getLayoutManager should be
 * called after the data is set. A later change in size does not alter a manager that was already
 * built.
 */
package dranodor.ui.adapter.query;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.net.res.department.HotStdDept;
import dranodor.ui.pages.query.MDocQueryDocPager;

/**
 * 描述：热门科室
 */
public class MDocHotDeptAdapter extends AbstractRecyclerAdapter<HotStdDept, MDocHotDeptAdapter.ViewHodler> {
  private Context context;
  private MDocQueryDocPager pager;

  public MDocHotDeptAdapter(Context context, MDocQueryDocPager pager) {
    this.context = context;
    this.pager = pager;
  }

  @Override
  protected ViewHodler onCreateHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.hot_dept_item, null);
    return new ViewHodler(v);
  }

  @Override
  protected void onCreateData(ViewHodler b, int pos) {
    HotStdDept s = list.get(pos);
    ImageLoader.loadWithPlaceholder(context, s.deptIcon, AppResources.DrawableIds2.default_dept_image, b.deptIconIv);
    b.deptNameTv.setText(s.deptName);
  }

  @Override
  public void onItemViewClick(View v, int pos) {
    HotStdDept s = list.get(pos);
    // Taps are ignored when no listener has been registered.
    if (listener != null) {
      listener.onClickHotDept(s, pos);
    }
  }

  //动态设置布局
  public GridLayoutManager getLayoutManager() {
    // Picks columns so that common sizes fill whole rows. 4 or 8 items give 4 columns, 5 or 10
    // give 5, and any other size keeps 3. For example, 8 items make two full rows of 4.
    int count = 3;
    int size = list.size();
    switch (size) {
      case 4:
      case 8:
        count = 4;
        break;
      case 5:
      case 10:
        count = 5;
        break;
    }
    GridLayoutManager gr = new GridLayoutManager(context, count);
    return gr;
  }

  /////////接口///////////
  public OnHotDeptListener listener;

  public interface OnHotDeptListener {
    void onClickHotDept(HotStdDept n, int pos);
  }

  public void setOnHotDeptListener(OnHotDeptListener listener) {
    this.listener = listener;
  }

  ///////////辅助类//////////
  public class ViewHodler extends BaseHolder {
    ImageView deptIconIv;
    TextView deptNameTv;

    public ViewHodler(View itemView) {
      super(itemView);
      deptIconIv = (ImageView) itemView.findViewById(AppResources.Id.dept_icon_iv);
      deptNameTv = (TextView) itemView.findViewById(AppResources.Id.dept_name_tv);
    }
  }
}
