/*
 * Binds consumable records to rows that show name, unit and a price-and-quantity text. It can cap
 * how many rows the list reports, so that only a short preview shows.
 */
package dranodor.ui.adapter.nurse;

import android.content.Context;

import modulebase.ui.adapter.BaseDataAdapter;

import dranodor.AppResources;
import dranodor.net.res.nurse.ConsumableRes;

public class ConsumablesAdapter extends BaseDataAdapter<ConsumableRes> {
  /**
   * Row cap that applies only while limited is true.
   */
  private final int limitCount = 2; //列表最多限制显示2条
  private boolean limited;//是否限制数量

  public ConsumablesAdapter(Context context) {
    super(context, AppResources.Layout.mdoc_item_order_details_consumables);
  }

  /**
   * The third text is the price followed directly by the quantity, with no separator between them.
   */
  @Override
  public void convertAt(ViewHolder b, ConsumableRes s, int pos) {
    b.setText2(AppResources.Id.consumables_name_tv, s.consumableName);
    b.setText2(AppResources.Id.consumables_unit_tv, s.consumableUnit);
    b.setText2(AppResources.Id.consumables_num_tv, "" + s.getConsumablePrice() + "" + s.consumableNum);
  }

  /**
   * Stores the flag only and does not refresh the list itself.
   */
  public void setLimited(boolean limited) {
    this.limited = limited;
  }

  /**
   * While limited, the count is capped at limitCount: 5 items give 2 rows and 1 item gives 1 row.
   * While not limited, every item shows.
   */
  @Override
  public int getCount() {
    //设置了 限制 且 数量多余限制最大值 ，则返回限制的最大值
    if (limited && super.getCount() > limitCount) {
      return limitCount;
    } else {
      return super.getCount();
    }
  }
}
