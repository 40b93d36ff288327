/*
 * Builds list rows for nurse services with a view holder. A new row is inflated and its holder
 * stored as the view's tag, and a recycled row gets its holder back from that tag. Each bind then
 * writes the name, intro, price and service time.
 */
package dranodor.ui.adapter.nurse;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.basic.BaseListAdapter;

import dranodor.AppResources;
import dranodor.net.res.nurse.NurseServiceRes;

public class MyServiceAdapter extends BaseListAdapter<NurseServiceRes> {

  @SuppressLint("")
  @Override
  protected View createItemView(int pos, View convertView, ViewGroup parent) {
    MyServiceHolder h;
    // convertView is null only when the list has no row to reuse, so inflation and the holder's
    // lookups happen once per row view.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mdoc_item_my_service, null);
      h = new MyServiceHolder(convertView);
      convertView.setTag(h);
    } else {
      h = (MyServiceHolder) convertView.getTag();
    }
    NurseServiceRes s = getItem(pos);
    //初始化view的各个控件
    h.timeTv = (TextView) convertView.findViewById(AppResources.Id.service_time_tv);
    h.nameTv.setText(s.serveName);
    h.contextTv.setText(s.serveIntro);
    h.priceTv.setText("" + s.getServePrice());
    h.timeTv.setText("" + s.serveTime + "");
    return convertView;
  }

  /**
   * Caches the four text views of one row, so that rebinding skips the view lookups.
   */
  public static class MyServiceHolder {
    TextView nameTv;
    TextView priceTv;
    TextView contextTv;
    TextView timeTv;


    MyServiceHolder(View v) {
      nameTv = (TextView) v.findViewById(AppResources.Id.project_name_tv);
      priceTv = (TextView) v.findViewById(AppResources.Id.price_tv);
      contextTv = (TextView) v.findViewById(AppResources.Id.context_tv);
      timeTv = (TextView) v.findViewById(AppResources.Id.service_time_tv);
    }
  }


}
