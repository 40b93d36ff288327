/*
 * Shows a doctor's service modules as icon-only cells inside a search result row. Each known
 * module id maps to one drawable, which is set on the cell's text view with empty text.
 */
package dranodor.ui.adapter.query;

import modulebase.util.TextViewUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.net.res.doc.UserDocServe;

import dranodor.AppResources;

public class MDocQueryDocItemAdapter extends AbstractRecyclerAdapter<UserDocServe, MDocQueryDocItemAdapter.ViewHodler> {

  private Context context;

  public MDocQueryDocItemAdapter(Context context) {
    this.context = context;
  }

  @Override
  protected MDocQueryDocItemAdapter.ViewHodler onCreateHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.mdoc_item_module, null);
    return new MDocQueryDocItemAdapter.ViewHodler(v);
  }

  @SuppressLint("")
  @Override
  protected void onCreateData(MDocQueryDocItemAdapter.ViewHodler b, int pos) {
    // The item is cast back to UserDocServe before its module id is read.
    UserDocServe s = (UserDocServe) getItem(pos);
    String serviceId = s.moduleId;

    // Only these four module ids get an icon. Any other id sets nothing, so the cell keeps
    // whatever it showed before.
    if ("APPOINTMENT_OUTPATIENT".equals(serviceId)) {
      int id = AppResources.DrawableIds2.doc_consult_plus;
      // Empty text together with a drawable makes the cell show only the icon.
      TextViewUtils.setTextWithDrawable(context, b.serviceTv, id, "", 0);
    } else if ("CONSULT_PIC".equals(serviceId)) {
      int id = AppResources.DrawableIds2.doc_consult_image;
      TextViewUtils.setTextWithDrawable(context, b.serviceTv, id, "", 0);
    } else if ("CONSULT_VIDEO".equals(serviceId)) {
      int id = AppResources.DrawableIds2.doc_consult_video;
      TextViewUtils.setTextWithDrawable(context, b.serviceTv, id, "", 0);
    } else if ("CONSULT_CONTINUATION".equals(serviceId)) {
      int id = AppResources.DrawableIds2.doc_consult_review;
      TextViewUtils.setTextWithDrawable(context, b.serviceTv, id, "", 0);
    }
  }


  /////////////辅助类/////////////
  public class ViewHodler extends BaseHolder {
    TextView serviceTv;

    public ViewHodler(View v) {
      super(v);
      serviceTv = (TextView) v.findViewById(AppResources.Id.service_tv);
    }
  }
}
