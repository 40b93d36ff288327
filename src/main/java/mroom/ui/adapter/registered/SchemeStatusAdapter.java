/*
 * Draws WsScheme rows like SchemeBookAdapter but with its own status table. The same numbers map
 * to different labels in the two adapters: 1 is 已满 here but 停诊 in SchemeBookAdapter. State 0 shows
 * the fee in blue. States 1, 2, 3, 5 and 6 show grey closed labels on the false background. State
 * 4 or any other value falls to default as a blue 预约.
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
 * 挂号-号本状态显示适配器
 */
public class SchemeStatusAdapter extends BaseListAdapter<WsScheme> {

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        SchemeStatusHolder holder;
        if (convertView == null) {
            // Inflates only when there is no row to recycle; a recycled row carries its holder in
            // the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_number, null);
            holder = new SchemeStatusHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchemeStatusHolder) convertView.getTag();
        }

        WsScheme item = items.get(position);
        holder.timeText.setText(item.getTime());

        // These starting values are what an unknown state keeps, except the colour, which default
        // turns blue.
        String numberTime = "预约";
        int textRes = R.drawable.dept_number_true_bg;
        int selectPos = NumberParser.parseInt(item.getSchstate());
        int textColor = 0xffAAAAAA;

        // default sits in the middle of the switch but still runs only when no case matches, and
        // case 0 falls into it to pick up blue; schstate 5 gives 未发布 in grey on the false
        // background, while 4 matches no case and shows 预约 in blue.
        switch (selectPos) {
            case 0:
                // bookFee 8 gives 预约 8元.
                numberTime = "预约 " + item.getBookFee() + "元";
                textRes = R.drawable.dept_number_true_bg;
                // 可预约时继续执行default，使用蓝色文字
            default:
                textColor = 0xff4A90E2;
                break;

            case 1:
                numberTime = "已满";
                textRes = R.drawable.dept_number_false_bg;
                break;

            case 2:
                numberTime = "停诊";
                textRes = R.drawable.dept_number_false_bg;
                break;

            case 3:
                numberTime = "不挂号";
                textRes = R.drawable.dept_number_false_bg;
                break;

            case 5:

                numberTime = "未发布";
                textRes = R.drawable.dept_number_false_bg;
                break;
            case 6:
                numberTime = "删除";
                textRes = R.drawable.dept_number_false_bg;
                break;

        }

        holder.statusText.setText(numberTime);
        holder.statusText.setTextColor(textColor);
        holder.statusText.setBackgroundResource(textRes);
        return convertView;
    }


    class SchemeStatusHolder {
        TextView timeText;
        TextView statusText;

        SchemeStatusHolder(View itemView) {
            timeText = (TextView) itemView.findViewById(R.id.time_tv);
            statusText = (TextView) itemView.findViewById(R.id.tag_tv);
        }
    }
}
