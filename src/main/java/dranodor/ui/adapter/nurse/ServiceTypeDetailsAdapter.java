/*
 * Shows nurse service types as a recycler list of icons and names, and opens the service
 * introduction screen for the tapped item. The context is captured when a holder is created and
 * then reused for image loading while binding. Binding therefore relies on a holder having been
 * created first, which a recycler does before it binds any row.
 */
package dranodor.ui.adapter.nurse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.image.ImageLoader;
import modulebase.util.IntentHelper;

import dranodor.AppResources;
import dranodor.net.res.nurse.NurseServiceRes;
import dranodor.ui.activity.nurse.ServiceIntroductionActivity;

public class ServiceTypeDetailsAdapter extends AbstractRecyclerAdapter<NurseServiceRes, ServiceTypeDetailsAdapter.ServiceTypeHolder> {

  /**
   * Taken from the parent in onCreateHolder and null until then.
   */
  private Context context;

  @Override
  protected ServiceTypeHolder onCreateHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View v = LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_service_type_details, null, false);
    return new ServiceTypeHolder(v);
  }

  @Override
  protected void onCreateData(ServiceTypeHolder b, int pos) {
    NurseServiceRes s = list.get(pos);
    // Loads the icon URL into the image view and shows the default department image as a
    // placeholder.
    ImageLoader.loadWithPlaceholder(context, s.serveIconUrl, AppResources.DrawableIds2.default_dept_image, b.serviceIv);
    b.serviceNameTv.setText(s.serveName);
  }

  @Override
  public void onItemViewClick(View v, int pos) {
    // Passes the item's id as the only string extra to the introduction activity.
    IntentHelper.startActivity(ServiceIntroductionActivity.class, new String[]{list.get(pos).id});
  }

  /////////////辅助类///////////
  class ServiceTypeHolder extends BaseHolder {

    public ImageView serviceIv;
    public TextView serviceNameTv;

    public ServiceTypeHolder(View v) {
      super(v);
      serviceIv = (ImageView) v.findViewById(AppResources.Id.service_iv);
      serviceNameTv = (TextView) v.findViewById(AppResources.Id.service_name_tv);
    }
  }
}
