/*
 * Base screen for the delivery-address lists. On creation it builds an ExpressAddressTask, starts
 * an address query and subscribes to the event bus. Network results arrive in onBack(what, object,
 * id, code). That method splits a "type-extra" code and passes it to the protected onBack(type,
 * code, object) hook, which subclasses override. ExpressAddrItem bus events that pass the class
 * filter are fed to the same hook. The bus registration made in onCreate is undone in onDestroy.
 */
package lorrizo.ui.activity.express;

import android.os.Bundle;

import com.library.baseui.util.number.NumberParser;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import lorrizo.net.express.ExpressAddressTask;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseExpressAddrActivity extends MBaseNormalBar {
    protected ExpressAddressTask manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = new ExpressAddressTask(this);
        manager.queryAddresses();
        // Registration happens after the task exists, so an event delivered right away can already
        // use manager; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void doRequest() {
        manager.queryAddresses();
    }

    @Override
    protected void option() {
        IntentHelper.startActivity(ExpressAddrCreateActivity.class);
    }

    @Override
    public void onBack(int what, Object object, String id, String code) {
        // 300: request succeeded, code is "type-extra"
        if (what != 300) {
            loadingFailed();
        } else {
            // For example, code "1-5" gives type 1 and c "5", while code "0" has no dash, so type
            // is 0 and c is "".
            String[] cs = code.split("-");
            String c = cs.length > 1 ? cs[1] : "";
            int type = NumberParser.parseInt(cs[0]);
            onBack(type, c, object);
            loadingSucceed();
        }
        dialogDismiss();
        // The code is replaced by "" before it reaches the parent handler.
        super.onBack(what, object, id, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem items) {
        // The filter uses the runtime class name, so a subclass receives only events addressed to
        // that subclass.
        if (!items.isAllowed(getClass().getName()))
            return;
        // viewType 1 is forwarded as hook type 1 and viewType 2 as type 4; any other viewType is
        // ignored.
        switch (items.viewType) {
            case 1:
                onBack(1, "", items.addr);
                break;
            case 2:
                onBack(4, "", items.addr);
                break;
        }
    }

    /**
     * The default hook does nothing; subclasses decide which types they react to.
     */
    protected void onBack(int type, String code, Object object) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
