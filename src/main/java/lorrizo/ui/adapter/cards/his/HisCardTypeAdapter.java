/*
 * Renders a list of card-type code strings as text labels, turning each code into a display name
 * through getCardTypeName.
 */
package lorrizo.ui.adapter.cards.his;

import android.content.Context;
import android.text.TextUtils;

import app.resources.R;

import modulebase.ui.adapter.BaseDataAdapter;

public class HisCardTypeAdapter extends BaseDataAdapter<String> {

    public HisCardTypeAdapter(Context context) {
        super(context, R.layout.lorrizo_item_his_cardtype);
    }

    @Override
    public void convertAt(ViewHolder holder, String item, int position) {
      holder.setText2(R.id.his_card_name_tv,getCardTypeName(item));
    }

    /**
     * Maps the codes "0" through "4" to their names. Null, empty or any other code gives an empty
     * string; for example, "2" gives 市民卡 and "7" gives "".
     */
    public String getCardTypeName(String type){
        if(TextUtils.isEmpty(type)){
            return "";
        }
        String string ="";
        switch (type){
            case "0":
                string = "省医保";
                break;
            case "1":
                string = "市医保";
                break;
            case "2":
                string = "市民卡";
                break;
            case "3":
                string = "农保";
                break;
            case "4":
                string = "就诊卡";
                break;
        }
        return string;
    }
}
