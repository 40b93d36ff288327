/*
 * Binds charge entries to cost rows that show a title, a price and a body text, and can hide the
 * body for the adapter's whole life.
 */
package dranodor.ui.adapter.nurse;

import android.content.Context;
import android.view.View;

import modulebase.ui.adapter.BaseDataAdapter;

import dranodor.AppResources;
import dranodor.net.res.nurse.ChargesBean;

public class CostsAdapter extends BaseDataAdapter<ChargesBean> {
  /**
   * Set once by the two-argument constructor. It stays false when the one-argument constructor is
   * used.
   */
  private boolean hideBody; //是否隐藏文字

  public CostsAdapter(Context context) {
    super(context, AppResources.Layout.mdoc_item_order_details_costs);
  }

  //支持是否隐藏文字
  public CostsAdapter(Context context, boolean hideBody) {
    super(context, AppResources.Layout.mdoc_item_order_details_costs);
    this.hideBody = hideBody;
  }

  @Override
  public void convertAt(ViewHolder b, ChargesBean s, int pos) {
    b.setText2(AppResources.Id.costs_project_title_tv, s.serveTitle);
    b.setText2(AppResources.Id.project_fee_tv, "" + s.getServePrice());
    // Visibility is set both ways on every bind, because a recycled row may still carry the other
    // state.
    if (hideBody) {
      b.setVisibility2(AppResources.Id.costs_project_name_tv, View.GONE);
    } else {
      b.setVisibility2(AppResources.Id.costs_project_name_tv, View.VISIBLE);
    }
    // The body text is filled in even when its view is hidden.
    b.setText2(AppResources.Id.costs_project_name_tv, s.serveBody);
  }
}
