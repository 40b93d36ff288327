/*
 * Draws each WsScheme as a row with its time and a tag that shows whether it can be booked. The
 * tag's text, colour and background come from schstate parsed as an int. State 0 shows the fee on
 * the true background. States 1 to 3 show grey closed labels on the false background. Any other
 * value falls to default with the plain 预约 label in blue.
 */
package mroom.ui.adapter.registered;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;
import com.list.library.adapter.basic.BaseListAdapter;

import mroom.R;
import mroom.net.res.registered.WsScheme;

/**
 * 号本适配器
 */
public class SchemeBookAdapter extends BaseListAdapter<WsScheme> {

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        SchemeBookHolder holder;
        if (convertView == null) {
            // Inflates only when there is no row to recycle; a recycled row carries its holder in
            // the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_number, null);
            holder = new SchemeBookHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchemeBookHolder) convertView.getTag();
        }
        WsScheme item = items.get(position);
        holder.timeText.setText(item.getTime());

        // These starting values are what an unknown state keeps, except the colour, which default
        // turns blue.
        String numberTime = "预约";
        int textRes = R.drawable.dept_number_true_bg;
        int selectPos = NumberParser.parseInt(item.getSchstate());
        int textColor = 0xffAAAAAA;

        // Case order does not affect matching: default runs only for values with no case, and 0
        // reaches it by falling through. schstate 0 with bookFee 15 gives 预约 15元 in blue on the
        // true background, while 3 gives 已满 in grey on the false background.
        switch (selectPos) {
            case 0:
                numberTime = "预约 " + item.getBookFee() + "元";
                textRes = R.drawable.dept_number_true_bg;
                // 可预约时继续执行default，使用蓝色文字
            default:
                textColor = 0xff4A90E2;
                break;
            case 1:
                numberTime = "停诊";
                textRes = R.drawable.dept_number_false_bg;
                break;
            case 2:
                numberTime = "已结束";
                textRes = R.drawable.dept_number_false_bg;
                break;
            case 3:
                numberTime = "已满";
                textRes = R.drawable.dept_number_false_bg;
                break;
        }

        holder.tagText.setText(numberTime);
        holder.tagText.setTextColor(textColor);
        holder.tagText.setBackgroundResource(textRes);
        return convertView;
    }

    class SchemeBookHolder {
        TextView timeText;
        TextView tagText;

        SchemeBookHolder(View itemView) {
            timeText = (TextView) itemView.findViewById(R.id.time_tv);
            tagText = (TextView) itemView.findViewById(R.id.tag_tv);
        }
    }
}
