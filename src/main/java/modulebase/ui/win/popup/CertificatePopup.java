/*
 * Lists certificate types in a ListView and reports the tapped one through
 * CertificateTypeListener, then closes. setCertificates attaches the adapter and leaves out the
 * type the caller already has.
 */
package modulebase.ui.win.popup;

import res.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import modulebase.ui.adapter.select.CertificateAdapter;
import modulebase.ui.bean.MCertificateBean;

//证件类型选择框
public class CertificatePopup extends BasePopupWindow implements AdapterView.OnItemClickListener {
    private ListView listView;
    private CertificateTypeListener listener;
    private CertificateAdapter adapter;

    public void setListener(CertificateTypeListener listener) {
        this.listener = listener;
    }

    public CertificatePopup(Activity act) {
        super(act);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mbase_popup_certificates);
        listView = (ListView) findView(R.id.lv);
        listView.setOnItemClickListener(this);

        // Created here but attached to the list only in setCertificates.
        adapter = new CertificateAdapter(activity);
        findView(R.id.dismiss_cb).setOnClickListener(this);
    }

    /**
     * Works on a copy, so the caller's list is untouched; TextUtils.equals also treats two nulls
     * as equal. Example: types A, B and C with cardType B leave A and C. Null data returns before
     * the adapter is attached or changed.
     */
    public void setCertificates(List<MCertificateBean> data, String cardType) {
        if (data == null) {
            return;
        }
        //剔除已选择的证件类型
        List<MCertificateBean> certs = new ArrayList<>(data);
        Iterator<MCertificateBean> iterator = certs.iterator();
        while (iterator.hasNext()) {
            MCertificateBean cert = iterator.next();
            if (TextUtils.equals(cert.cardType, cardType)) {
                iterator.remove();
            }
        }
        adapter.setData(certs);
        listView.setAdapter(adapter);
    }

    /**
     * Registered only on dismiss_cb, so that view just closes the popup.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelected(position);
        listener.onCertificateType(adapter.getItem(position));
        dismiss();
    }

    public interface CertificateTypeListener {
        void onCertificateType(MCertificateBean item);
    }
}
