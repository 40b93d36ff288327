/*
 * Binds charge entries to estimated-cost rows. It picks one of four service icons by the entry's
 * title, then shows the title, an optional body and the price. A title that matches none of the
 * four checks sets no icon, and an empty body collapses its view.
 */
package dranodor.ui.adapter.nurse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import modulebase.ui.adapter.BaseDataAdapter;

import dranodor.AppResources;
import dranodor.net.res.nurse.ChargesBean;

public class EstimatedCostAdapter extends BaseDataAdapter<ChargesBean> {
  private Context context2;

  public EstimatedCostAdapter(Context context) {
    super(context, AppResources.Layout.item_estimated_cost);
    this.context2 = context;
  }

  @Override
  public void convertAt(ViewHolder b, ChargesBean s, int pos) {
    //根据服务标题选择图标
    String serveTitle = s.serveTitle;
    // serveTitle must be non-null, because its hash code is taken before any check. Each branch
    // compares the hash first and then confirms with equals. index stays -1 when no branch
    // matches.
    int hashCode = serveTitle.hashCode();
    int index = -1;
    if (hashCode == -862085368 && serveTitle.equals("")) {
      index = 0;
    } else if (hashCode == 23944872 && serveTitle.equals("")) {
      index = 1;
    } else if (hashCode == 20526595 && serveTitle.equals("")) {
      index = 2;
    } else if (hashCode == -868207868 && serveTitle.equals("")) {
      index = 3;
    }
    // Indexes 0 to 3 select service icons 1 to 4. An index of -1 falls to default and leaves the
    // background as it was.
    switch (index) {
      case 0:
        b.setBackgroundRes(AppResources.Id.estimated_const_iv, AppResources.DrawableIds2.reservation_service1);
        break;
      case 1:
        b.setBackgroundRes(AppResources.Id.estimated_const_iv, AppResources.DrawableIds2.reservation_service2);
        break;
      case 2:
        b.setBackgroundRes(AppResources.Id.estimated_const_iv, AppResources.DrawableIds2.reservation_service3);
        break;
      case 3:
        b.setBackgroundRes(AppResources.Id.estimated_const_iv, AppResources.DrawableIds2.reservation_service4);
        break;
      default:
        break;
    }
    b.setText2(AppResources.Id.project_name_tv, s.serveTitle);
    // TextUtils.isEmpty treats both null and "" as empty, so either one hides the content view.
    if (!TextUtils.isEmpty(s.serveBody)) {
      b.setText2(AppResources.Id.project_content_tv, s.serveBody);
      b.setVisibility2(AppResources.Id.project_content_tv, View.VISIBLE);
    } else {
      b.setVisibility2(AppResources.Id.project_content_tv, View.GONE);
    }
    // The price text is blank when servePrice is null or empty. Otherwise getServePrice() supplies
    // the value shown.
    b.setText2(AppResources.Id.money_tv, TextUtils.isEmpty(s.servePrice) ? "" : "" + s.getServePrice());
  }
}
