/*
 * Binds a patient, passed in the "bean" extra, to a hospital account by card type and number. The
 * user picks a type from a popup and types a number; the next tap sends a find request. When the
 * find reply (code 9223) says "needBind", a bind request follows. A bind success (code 9225)
 * updates the patient's record, posts an IllPatEvent with code 9 to the listed screens and closes.
 */
package lorrizo.ui.activity.cards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import com.mcard.R;
import modulebase.util.ToastUtils;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.ui.event.IllPatEvent;

import lorrizo.net.room.CardRoomBind;
import lorrizo.net.room.CardRoomFind;
import lorrizo.ui.popup.CardHisPopup;

import org.greenrobot.eventbus.EventBus;

public class CardBoundRoomActivity extends CardBaseDataActivity {
    TextView cardTypeTv;
    EditText cardNumberEt;
    private IllPatRes illPatRes;
    private CardRoomFind manager;
    private CardRoomBind cardBindManager;
    private CardHisPopup popupCardTypeOption;
    /**
     * Code half of the chosen popup entry. It stays empty until a type is picked, and the
     * next-step tap is refused while it is empty.
     */
    private String cardType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcard_activity_bound_room);
        setBarColor();
        setBarBack();
        setBarTvText(1,"绑定医院账号");
        cardTypeTv=findViewById(R.id.card_type_tv);
        cardNumberEt=findViewById(R.id.card_number_et);
        findViewById(R.id.card_type_ll).setOnClickListener(this);
        findViewById(R.id.card_next_tv).setOnClickListener(this);
        illPatRes = (IllPatRes) getObjectExtra("bean");
        manager = new CardRoomFind(this);
        cardBindManager=new CardRoomBind(this);

    }



    @Override
    protected void onClick(int id) {
        if (id == R.id.card_type_ll) {
            // The keyboard is hidden before the popup opens over the input.
            setInputMethod(false, cardNumberEt);
            if (popupCardTypeOption == null) {
                popupCardTypeOption = new CardHisPopup(this);
                popupCardTypeOption.setPopupCallback(this);
            }
            popupCardTypeOption.showInRoot(Gravity.BOTTOM);

        } else if (id == R.id.card_next_tv) {
            // The type is checked before the number, so the user sees one prompt at a time.
            if(TextUtils.isEmpty(cardType)){
                ToastUtils.showToast("请选择就诊卡类型");
                return;
            }
            String cardNumber = cardNumberEt.getText().toString().trim();
            if (TextUtils.isEmpty(cardNumber)) {
                ToastUtils.showToast("请填写真实就诊卡号");
                return;
            }
            dialogShow();
            // The find request needs the type code, the trimmed number and the patient's id.
            manager.fillFindParams(cardType,cardNumber,illPatRes.id);
            manager.request();

        }
    }

    @Override
    public void onPopupBack(int what, int position, Object result) {
        String types=(String) result;
        // Entries are "label-code": the label part is shown, and the code part is what gets sent.
        String[]ttt=types.split("-");
        cardType=ttt[1];
        cardTypeTv.setText(ttt[0]);
        // Opaque dark grey text marks that a type has been chosen.
        cardTypeTv.setTextColor(0xff333333);
        popupCardTypeOption.dismiss();
    }

    //CardRoomBind
    //CardRoomFind
    @Override
    public void onBack(int what, Object result, String error, String hintMsg) {
        if(what==9223){
            String msg=result instanceof String?(String)result:"";
            // A "needBind" find reply chains straight into the bind request and returns, so the
            // loading dialog stays up through the bind.
            if("needBind".equals(msg)){
                // The number is read from the input again, at reply time.
                String cardNumber = cardNumberEt.getText().toString().trim();
                cardBindManager.fillBindParams(illPatRes,cardType,cardNumber);
                cardBindManager.request();
                return;
            }
        }else if(what==9225){
            UserCommonPatRecord user= (UserCommonPatRecord) result;
            illPatRes.updatePatRecord(user);
            IllPatEvent event=new IllPatEvent();
            event.code= 9;
            event.patient=illPatRes;
            // Only the classes in this list handle the event.
            event.addClasses(getEventClas());
            EventBus.getDefault().post(event);
            ToastUtils.showToast("绑定成功");
            finish();
        }
        dialogDismiss();
        super.onBack(what, result, error, hintMsg);
    }

    private ArrayList<Class<?>> getEventClas(){
        // Two screens are looked up by name through the application; the two card screens are
        // added directly.
        ArrayList<Class<?>>classes=application.classesFor("MRoomRegisterConfirmActivity","PrescriptionPatActivity");
        classes.add(CardDetailsActivity.class);
        classes.add(CardsActivity.class);

        return classes;

    }

    /**
     * Performs the code 9225 success steps on a locally built record, without sending a request.
     */
    private void test(){
        UserCommonPatRecord user=new UserCommonPatRecord();
        user.bookHosId="087202";
        user.bookHosName="bookHosName";
        user.compatId="5afaaa44e4b0eb1485dd7a50";
        user.compatRecord="0001203622";
        user.patId="13000000000";
        user.compatRecord="qweqwew1111111";
        illPatRes.updatePatRecord(user);
        IllPatEvent event=new IllPatEvent();
        event.code= 9;
        event.patient=illPatRes;
        event.addClasses(getEventClas());
        EventBus.getDefault().post(event);
        ToastUtils.showToast("绑定成功");
        finish();
    }
}
