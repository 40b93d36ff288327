/*
 * A popup with a price wheel and confirm and cancel buttons. The options come from a string array
 * stored in DataStore, which getPriceOptions converts and deduplicates; a fixed list is used when
 * no stored value is usable. The wheel starts on the third option when there are more than two,
 * and its change listener keeps selectedPrice in step with the current item. Confirm passes that
 * string to the PriceSelectListener and then dismisses.
 */
package brirolin.ui.popup.dept;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;
import java.util.List;

import brirolin.R;
import modulebase.ui.view.wheelview.WheelView;
import modulebase.ui.view.wheelview.OnWheelChangedListener;
import modulebase.ui.view.wheelview.adapter.BaseWheelTextAdapter;

import modulebase.ui.win.popup.BasePopupWindow;
import modulebase.util.DataStore;

public class PricePopup extends BasePopupWindow implements View.OnClickListener {

    private PriceSelectListener listener;
    private PriceWheelAdapter wheelAdapter;
    /**
     * Label of the wheel's current item, taken from the adapter's list once initViews has run.
     */
    private String selectedPrice;

    public PricePopup(Activity context) {
        super(context);
    }

    /**
     * Builds the option labels; the returned list is never empty.
     */
    public List<String> getPriceOptions(){
        List<String> pricesList=new ArrayList<>();
        String[] prices=(String[]) DataStore.loadObject(DataStore.priceKey);
        if(prices!=null){
            for (int i=0;i<prices.length;i++){
              // Entries that fail to parse become -1 and are skipped, as are negative values.
              double price= NumberParser.parseDouble(prices[i].trim(),-1.0);
              if(price<0){
                  continue;
              }
              // Stored values are divided by 100: "500" becomes 5.0 and is listed as "5.0", while
              // the fixed defaults use whole-number labels such as "5".
              price=(price/100);
              // Duplicates are detected on the string form, so "500" and "500.00" both map to
              // "5.0" and appear once.
              if(!pricesList.contains(String.valueOf(price))){
                  pricesList.add(String.valueOf(price));
              }
            }
        }

        // default options when no stored prices are available
        if(pricesList.size()==0){
           pricesList.add("0");
           pricesList.add("5");
           pricesList.add("10");
           pricesList.add("20");
           pricesList.add("30");
           pricesList.add("50");
           pricesList.add("88");
           pricesList.add("100");
           pricesList.add("150");
           pricesList.add("200");
        }
        return pricesList;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_dapt_price);

        findView(R.id.option_confirm_tv).setOnClickListener(this);
        findView(R.id.option_call_tv).setOnClickListener(this);

        List<String> pricesList=getPriceOptions();

        wheelAdapter=new PriceWheelAdapter(activity,pricesList,-1);

        WheelView priceWheelView=(WheelView) findView(R.id.price_view);
        priceWheelView.setVisibleItems(5);
        priceWheelView.setViewAdapter(wheelAdapter);

        // With three or more options the wheel starts at index 2, otherwise at 0; index 0 always
        // exists because the list is never empty.
        if(pricesList.size()>2){
            priceWheelView.setCurrentItem(2);
            selectedPrice=wheelAdapter.items.get(2);
        }else {
            priceWheelView.setCurrentItem(0);
            selectedPrice=wheelAdapter.items.get(0);
        }

        priceWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView render, int oldValue, int newValue) {
                // Reads the wheel's current item rather than newValue.
                selectedPrice=wheelAdapter.items.get(render.getCurrentItem());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.option_call_tv) {//cancel
            dismiss();

        } else if (id == R.id.option_confirm_tv) {
            // Without a listener, confirm just closes the popup.
            if(listener==null){
                dismiss();
                return;
            }
            listener.onSelect(selectedPrice);
            dismiss();
        }

    }

    public void setPriceSelectListener(PriceSelectListener listener){
        this.listener=listener;
    }

    private class PriceWheelAdapter extends BaseWheelTextAdapter{

        List<String> items;

        protected PriceWheelAdapter(Context context,List<String> pricesList,int selectedPos) {
            super(context, R.layout.mbase_item_birth_year, 0, selectedPos, 14, 14);
            this.items=pricesList;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // The wheel's length follows the list passed in from initViews.
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Each label is shown with a unit suffix appended to the stored string.
            return items.get(index)+"元";
        }
    }


    public interface PriceSelectListener{
        void onSelect(String price);
    }
}
