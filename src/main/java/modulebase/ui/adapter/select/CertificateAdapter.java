/*
 * List adapter for certificate rows. It shows each item's cardName and gives the text of the
 * selected row a different color resource from the rest. The selection is tracked by position and
 * starts at 0.
 */
package modulebase.ui.adapter.select;

import android.content.Context;

import res.AvatarResources;
import modulebase.ui.adapter.BaseDataAdapter;
import modulebase.ui.bean.MCertificateBean;

public class CertificateAdapter extends BaseDataAdapter<MCertificateBean> {

    private int selectedIndex = 0;
    public CertificateAdapter(Context context) {
        super(context, AvatarResources.Layout.mbase_popup_item_certificate);
    }

    /**
     * Any int is accepted. A value outside the item range leaves every row in the normal color.
     */
    public void setSelected(int position){
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void convertAt(ViewHolder baseViewHolder, MCertificateBean certificate, int position) {
        // Rows are recycled, so both branches set a color; otherwise a reused row could keep the
        // highlight.
        baseViewHolder.setText2(AvatarResources.Id.certificate_type_tv,certificate.cardName);
        if (selectedIndex == position) {
            baseViewHolder.setTextColor(AvatarResources.Id.certificate_type_tv, AvatarResources.Color.mbaseHomophony1);
        } else {
            baseViewHolder.setTextColor(AvatarResources.Id.certificate_type_tv,  AvatarResources.Color.color33);
        }
    }
}
