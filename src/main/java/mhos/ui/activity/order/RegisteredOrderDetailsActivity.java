/*
 * Shows one registration order. It takes the order from the "bean" extra, or loads it by date
 * range for the logged-in user. setOrder then maps the order's numeric state to a label and a
 * button layout. Taps start the cancel, pay, take-number, rebook, queue and barcode screens, and
 * network results return through onBack(what, ...), which updates the order and renders it again.
 * A Handler counts down the payment window of an unpaid order once per second on the shared time
 * field, and EventBus events from other screens rewrite the order state.
 */
package mhos.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.client.utile.QRCodeUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.order.OrderCancelRequest;
import mhos.net.order.OrderListRequest;
import mhos.net.order.OrderTakeRequest;
import mhos.net.res.order.PrePayMentXx;
import mhos.net.res.registered.GhBespeakList;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import mhos.ui.activity.queue.HosQueuesActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;
import mhos.ui.activity.registered.HospitalDocsDayActivity;
import mhos.ui.bean.PayRegistrationData;
import mhos.ui.data.BespeakPopupData;

import modulebase.net.code.SysCommentRequest;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.activity.MBaseCodeActivity;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.room.ZeroPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂号订单详情，仅订单详情，不是挂号详情
 * *****not the bespeak details
 */

public class RegisteredOrderDetailsActivity extends MBaseNormalBar {
	RelativeLayout orderTypeRl;
	TextView orderPayTimeTv;
	TextView orderTypeCancelTv;
	TextView orderTypePayTv;

	private TextView outpatientNumberTv; // 门诊号
	private TextView consultationAddressTv; // 诊疗科室

	ImageView orderVodeIv;
	TextView orderVodeTv;
	TextView orderTimeTv;
	TextView orderStateTv;
	TextView orderDeptTv;
	TextView orderDocTv;
	TextView orderSeeTimeTv;
	TextView orderPriceTv;
	TextView orderHosTv;
	TextView orderPayTv;
	TextView orderPasswordTv;
	TextView orderPatTv;
	TextView orderPatNumberTv;
	TextView orderPatPhoneTv;
	TextView orderHintTv;

	TextView orderTypeTakeTv;
	TextView orderTypeGetTv;
	TextView orderTypeServiceTv;
	private TextView orderPayAgainTv;

	private TextView orderTypeLineTv;

	LinearLayout orderPayLl;
	LinearLayout orderPasswordLl;

	/**
	 * Ticks the payment countdown; setOrder removes its pending message before each render so only
	 * one chain of ticks runs.
	 */
	private RefreshTimeHandler refreshTimeHandler = new RefreshTimeHandler();//刷新时间

	/**
	 * Hotline number cached after the first lookup; the value "nothing" marks a lookup that came
	 * back empty, so later taps show a toast instead of asking again.
	 */
	private String helperPhone;//客服号码
	/**
	 * Order on screen; replaced by the intent extra, the first loaded list item or an EventBus
	 * event, and rendered again by setOrder each time.
	 */
	private GhBespeakList order;
	private HintDialog dialogHint;
	private OrderListRequest manager;
	private OrderCancelRequest cancelManager;
	private OrderTakeRequest orderTakeManager;
	private SysCommentRequest systemCommentListinfoManager;
	/**
	 * Seconds left to pay an unpaid order; read from the order in setOrder, decremented by the
	 * handler and passed on to the pay screen.
	 */
	private int time;
	/**
	 * Patient id drawn as the barcode and handed to the code view.
	 */
	private String code;
	private ZeroPay zeroPayManager;


	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_registered_order_details, true );
		setBarBack();
		setBarColor();
		setBarTvText( 1, "我的挂号" );
		orderTypeRl = ( RelativeLayout ) findViewById( R.id.order_type_rl );
		orderPayTimeTv = ( TextView ) findViewById( R.id.order_pay_time_tv );
		orderTypeCancelTv = ( TextView ) findViewById( R.id.order_type_cancel_tv );
		orderTypePayTv = ( TextView ) findViewById( R.id.order_type_pay_tv );
		outpatientNumberTv = ( TextView ) findViewById( R.id.outpatient_number_tv );
		consultationAddressTv = ( TextView ) findViewById( R.id.consultation_address_tv );
		orderVodeIv = ( ImageView ) findViewById( R.id.order_vode_iv );
		orderVodeTv = ( TextView ) findViewById( R.id.order_vode_tv );
		orderTimeTv = ( TextView ) findViewById( R.id.order_time_tv );
		orderStateTv = ( TextView ) findViewById( R.id.order_state_tv );
		orderDeptTv = ( TextView ) findViewById( R.id.order_dept_tv );
		orderDocTv = ( TextView ) findViewById( R.id.order_doc_tv );
		orderSeeTimeTv = ( TextView ) findViewById( R.id.order_see_time_tv );
		orderPriceTv = ( TextView ) findViewById( R.id.order_price_tv );
		orderHosTv = ( TextView ) findViewById( R.id.order_hos_tv );
		orderPayTv = ( TextView ) findViewById( R.id.order_pay_tv );
		orderPasswordTv = ( TextView ) findViewById( R.id.order_password_tv );
		orderPatTv = ( TextView ) findViewById( R.id.order_pat_tv );
		orderPatNumberTv = ( TextView ) findViewById( R.id.order_pat_number_tv );
		orderPatPhoneTv = ( TextView ) findViewById( R.id.order_pat_phone_tv );
		orderHintTv = ( TextView ) findViewById( R.id.order_hint_tv );
		orderTypeTakeTv = ( TextView ) findViewById( R.id.order_type_take_tv );
		orderTypeGetTv = ( TextView ) findViewById( R.id.order_type_get_tv );
		orderTypeServiceTv = ( TextView ) findViewById( R.id.order_type_service_tv );
		orderPayAgainTv = ( TextView ) findViewById( R.id.order_type_again_tv );
		orderPayAgainTv = ( TextView ) findViewById( R.id.order_type_again_tv );
		orderTypeLineTv = ( TextView ) findViewById( R.id.order_type_line_tv );
		orderPayLl = ( LinearLayout ) findViewById( R.id.order_pay_ll );
		orderPasswordLl = ( LinearLayout ) findViewById( R.id.order_password_ll );
		findViewById( R.id.order_type_cancel_tv ).setOnClickListener( this );
		findViewById( R.id.order_type_pay_tv ).setOnClickListener( this );
		findViewById( R.id.order_type_again_tv ).setOnClickListener( this );
		findViewById( R.id.order_vode_iv ).setOnClickListener( this );
		findViewById( R.id.order_type_take_tv ).setOnClickListener( this );
		findViewById( R.id.order_type_service_tv ).setOnClickListener( this );
		findViewById( R.id.order_type_line_tv ).setOnClickListener( this );
		// One dialog serves the cancel prompt, the take-number notice and the hotline prompt; each
		// path sets its own content and callback before show.
		dialogHint = new HintDialog( this );
		// The launch intent goes through the same path as later intents, so the order is shown or
		// requested before EventBus starts delivering events.
		onNewIntent( getIntent() );
		EventBus.getDefault().register( this );
	}

	@Override
	protected void onNewIntent( Intent intent ) {
		super.onNewIntent( intent );
		refreshIntent( intent );
		// A passed-in order is rendered at once, with no request.
		order = ( GhBespeakList ) getObjectExtra( "bean" );
		if( order != null ) {
			setOrder();
			loadingSucceed();
		} else {
			// Without a bean, arg0 and arg1 give the date range of the user's order query, and
			// arg2 stands in when arg1 is missing, e.g. only arg0 and arg2 set gives the range
			// arg0 to arg2.
			String timeStart = getStringExtra( "arg0" );
			String timeEnd = getStringExtra( "arg1" );
			String time = getStringExtra( "arg2" );
			UserPat pat = application.getUserInfo();
			manager = new OrderListRequest( this );
			if( timeEnd == null )
				timeEnd = time;
			// The reply comes back in onBack as what 2228.
			manager.setBespeakByOrder( timeStart, pat.id, timeEnd, null );
			loadingRest();
			doRequest();
		}
	}

	@Override
	protected void option() {
		// The first call asks for the hotline number, and its reply (what 6200 in onBack) opens
		// the call dialog; later calls use the cached value.
		super.option();
		//没获取客服号码先去获取
		if( TextUtils.isEmpty( helperPhone ) ) {
			dialogShow();
			if( systemCommentListinfoManager == null )
				systemCommentListinfoManager = new SysCommentRequest( this );
			systemCommentListinfoManager.setHosTelNumKey();
			systemCommentListinfoManager.request();
		} else//获取了客服号码直接拨打
			callHelperDialog();
	}

	@Override
	protected void doRequest() {
		// Re-sends the list query built in onNewIntent; manager is created only on the path
		// without a bean.
		manager.request();
	}

	/**
	 * Renders the order in two passes: the first switch turns getState() into a label and a
	 * button-area type, and the second sets the button visibilities for that type.
	 */
	@SuppressLint( { "WrongConstant", "SetTextI18n" } )
	private void setOrder() {
		// Stops any running countdown; only states 0 and 15 with time left start it again.
		refreshTimeHandler.removeMessages( 1 );
		code = order.patid;
		// Barcode of the patient id, 600 by 210 pixels.
		Bitmap bitmap = QRCodeUtil.creatBarcode( this, code, 600, 210, false );
		orderVodeIv.setImageBitmap( bitmap );
		orderVodeTv.setText( "病案号：" + code );
		orderTimeTv.setText( order.getAMPM() );

		// 0 hides the button area, 2 is booked or waiting, 3 offers rebook and pay, 4 pays with
		// the countdown, 5 shows the queue button.
		int orderStatus = 3;//按钮区显示类型
		String states = "";

		// Buttons that only some states show are reset first, so nothing from an earlier render
		// stays visible.
		orderTypeServiceTv.setVisibility( View.GONE );
		orderTypeCancelTv.setVisibility( View.GONE );
		orderPayTimeTv.setVisibility( View.GONE );
		orderPayAgainTv.setVisibility( View.GONE );

		int state = order.getState();
		switch( state ) {
			case 1:
				states = "已预约";
				orderTypeCancelTv.setVisibility( View.VISIBLE );
				orderStatus = 2;
				break;

			case 2:
				states = "待就诊";
				orderStatus = 2;
				break;
			case 5:
				states = "已就诊";
				break;

			case 6:
				states = "已逾期";
				break;

			case 3:
				states = "已取消";
				break;
			case 11:
				states = "已取消";
				break;

			case 7:
				states = "已挂号";
				// The status-5 branch leaves this button alone, so state 7 keeps it while state 9
				// keeps it hidden.
				orderPayAgainTv.setVisibility( View.VISIBLE );
				orderStatus = 5;
				break;
			case 13:
				states = "已就诊";
				break;

			case 14:
				states = "已逾期";
				break;
			case 9:
				states = "已挂号";
				orderStatus = 5;
				break;

			case 8:
				// Failure states fall back to type 3 and add a contact-hotline item to the bar.
				states = "挂号失败";
				setBarTvText( 2, 0xFF0893FF, "联系客服" );

				break;
			case 10:
				states = "挂号失败";
				setBarTvText( 2, 0xFF0893FF, "联系客服" );

				break;

			// Unpaid: no time left shows as cancelled and sets the state to 15; otherwise the
			// countdown starts and shows m:ss, e.g. time 125 gives 2 minutes 5 seconds, written
			// "2:05".
			case 0:
			case 15:
				time = order.getTime();
				if( time == 0 ) {
					states = "已取消";
					order.setState( 15 );
				} else {
					states = "待支付";
					orderStatus = 4;
					refreshTimeHandler.restartCountdown();
					int minutes = time / 60;
					int seconds = time % 60;
					// A negative time is clamped to 0:00, and the next tick then expires the order
					// through setTime.
					if( minutes < 0 )
						minutes = 0;
					if( seconds < 0 )
						seconds = 0;
					String remainText = minutes + ":" + seconds;
					if( seconds < 10 )
						remainText = minutes + ":0" + seconds;
					Spanned spanned = MoneyFormat.getColorSpanned( new String[]{"#333333", "#FCCC35", "#333333"}, new String[]{"请在", remainText, "内完成支付"} );//待支付
					orderPayTimeTv.setText( spanned );
					orderPayTimeTv.setVisibility( View.VISIBLE );
					setBarTvText( 2, 0xFF0893FF, "联系客服" );
				}
				break;
			case 4:
				// Cancellations for a stopped clinic hide the whole button area.
				states = "停诊取消";
				orderStatus = 0;
				break;
			case 12:
				states = "停诊取消";
				orderStatus = 0;
				break;
			default:
				// An unknown state gets an empty label and no buttons.
				orderStatus = 0;
				break;
		}

		switch( orderStatus ) {
			case 0:
				orderTypeRl.setVisibility( View.GONE );
				break;

			case 1:
				orderTypeCancelTv.setVisibility( View.VISIBLE );
				orderTypePayTv.setVisibility( View.GONE );
				orderPayAgainTv.setVisibility( View.GONE );
				orderTypeTakeTv.setVisibility( View.GONE );
				orderTypeRl.setVisibility( View.VISIBLE );
				orderTypeGetTv.setVisibility( View.GONE );
				orderTypeLineTv.setVisibility( View.GONE );
				break;

			case 2:
				orderTypeTakeTv.setVisibility( View.VISIBLE );
				orderTypeTakeTv.setText( order.payFeeText() );
				if( state == 1 )
					orderTypeTakeTv.setBackgroundResource( R.drawable.order_cancel_btn_bg );
				else
					orderTypeTakeTv.setBackgroundResource( R.drawable.order_btn_bg );
				orderTypeTakeTv.setVisibility( View.GONE );    //这里本身是GONE的

				orderPayAgainTv.setVisibility( View.GONE );
				orderTypeRl.setVisibility( View.VISIBLE );
				orderTypePayTv.setVisibility( View.GONE );
				orderTypeGetTv.setVisibility( View.GONE );
				orderTypeLineTv.setVisibility( View.GONE );
				break;
			case 3:
				orderTypeCancelTv.setVisibility( View.GONE );
				orderPayAgainTv.setVisibility( View.VISIBLE );
				orderTypeRl.setVisibility( View.VISIBLE );
				orderTypeTakeTv.setVisibility( View.GONE );
				orderTypeGetTv.setVisibility( View.GONE );
				orderTypeLineTv.setVisibility( View.GONE );
				// Cancelled orders (states 3 and 11, or 0 and 15 with no time left) keep rebook
				// but not pay.
				if( "已取消".equals( states ) )
					orderTypePayTv.setVisibility( View.GONE );
				else
					orderTypePayTv.setVisibility( View.VISIBLE );
				break;
			case 4:
				orderTypeCancelTv.setVisibility( View.GONE );
				orderTypePayTv.setVisibility( View.VISIBLE );//VISIBLE
				orderPayAgainTv.setVisibility( View.GONE );
				orderTypeRl.setVisibility( View.VISIBLE );
				orderPayTimeTv.setVisibility( View.VISIBLE );

				orderTypeTakeTv.setVisibility( View.GONE );
				orderTypeGetTv.setVisibility( View.GONE );
				orderTypeLineTv.setVisibility( View.GONE );
				break;
			case 5:
				orderTypeCancelTv.setVisibility( View.GONE );
				orderTypePayTv.setVisibility( View.GONE );
				orderTypeLineTv.setVisibility( View.VISIBLE );
				orderTypeRl.setVisibility( View.VISIBLE );
				orderTypeTakeTv.setVisibility( View.GONE );
				orderTypeGetTv.setVisibility( View.GONE );
				break;
		}
		orderStateTv.setText( states );

		orderDeptTv.setText( getNullString( order.deptname ) );
		String tempS;
		tempS = getNullString( order.mzh );
		outpatientNumberTv.setText( tempS );
		tempS = getNullString( order.zlks );
		consultationAddressTv.setText( tempS );

		orderDocTv.setText( getNullString( order.getDocName() ) );
		orderSeeTimeTv.setText( getNullString( order.numtime ) );
		// Fee formatted by MoneyFormat; an empty result shows blank.
		orderPriceTv.setText( getNullString( MoneyFormat.format( ( Object ) order.treatfee ) ) );
		orderHosTv.setText( getNullString( order.getHospitalname() ) );
		// The payment row is shown and the password row hidden in every state.
		orderPayLl.setVisibility( View.VISIBLE );
		orderPasswordLl.setVisibility( View.GONE );
		orderPatTv.setText( order.patname + "    " + order.age + "岁    " + order.sex );
		orderPatNumberTv.setText( order.idcard );
		orderPatPhoneTv.setText( order.mobileno );

		int hintResource = R.string.order_details_common;
		orderHintTv.setText( hintResource );
		orderPayTv.setText( "线上支付" );
	}

	/**
	 * Maps null or empty to "", so the text views never receive null.
	 */
	private String getNullString( String str ) {
		return TextUtils.isEmpty( str ) ? "" : str;
	}

	@Override
	public void onBack( int what, Object object, String explain, String type ) {
		switch( what ) {
			case 2228://挂号订单加载
				// Only the first order returned is shown; a null list counts as empty and ends
				// loading with loadingSucceed(true, false).
				List< GhBespeakList > list = ( List< GhBespeakList > ) object;
				if( list == null )
					list = new ArrayList< >();
				if( list.size() == 0 ) {
					loadingSucceed( true, false );
					break;
				}
				order = list.get( 0 );
				setOrder();
				loadingSucceed();
				break;
			case 1328:
				// Posts an index-1 event carrying the order's orderid and id, aimed at
				// RegisteredOrderActivity.
				BespeakPopupData data = new BespeakPopupData();
				data.targetClass = RegisteredOrderActivity.class;
				data.title = order.orderid;
				data.message = order.id;
				data.index = 1;
				EventBus.getDefault().post( data );
				break;
			case 1327:
				ToastUtils.showToast( explain );
				break;
			case 189:
				type.split( "-" );
				// A pre-payment result with regfee parsing to 0.0 is settled with ZeroPay by ddid;
				// otherwise the pay screen opens, but only when the order has an orderid.
				PrePayMentXx bean = ( PrePayMentXx ) object;

				PayRegistrationData data3 = new PayRegistrationData();
				if( NumberParser.parseDouble( bean.regfee ) == 0.0 ) {
					//0元支付
					zeroPayManager = new ZeroPay( this );
					zeroPayManager.setZeroPayId( "3", bean.ddid );
					zeroPayManager.request();
					// This return skips the shared dialogDismiss and super.onBack below.
					return;
				}
				if( !TextUtils.isEmpty( order.orderid ) ) {
					data3.hosId = order.orgid;
					data3.ddid = bean.ddid;
					data3.orderId = order.orderid;
					data3.price = bean.treatfee;
					data3.isOrderDay = false;
					IntentHelper.startActivityWithBean( HosPayRegistrationActivity.class, data3 );
				}

				break;
			case 190:
				ToastUtils.showToast( explain );
				break;
			case 2328://支付挂号订单
				// Sets state 3, which setOrder labels cancelled, renders again and posts an
				// index-2 event with the orderid.
				order.orderState = "3";
				order.setState( 3 );
				setOrder();
				BespeakPopupData data2 = new BespeakPopupData();
				data2.targetClass = RegisteredOrderActivity.class;
				data2.title = order.orderid;
				data2.index = 2;
				EventBus.getDefault().post( data2 );
				break;
			case 6200://查询客服号码
				dialogDismiss();
				helperPhone = ( String ) object;
				// An empty answer is stored as "nothing", so option() stops asking and
				// callHelperDialog shows a toast.
				if( TextUtils.isEmpty( helperPhone ) ) {
					helperPhone = "nothing";
					ToastUtils.showToast( "抱歉，暂未开通" );
				} else
					callHelperDialog();
				break;
			case 6301:
				dialogDismiss();
				break;
			default:
				// Any code not listed above is handled as a load failure.
				loadingFailed();
				break;
		}
		dialogDismiss();
		// The base class gets an empty type string, not the one passed in.
		super.onBack( what, object, explain, "" );
	}

	@Override
	public void onDialogBack( int what, int position, String... data ) {
		// Position 2 is the second button; it sends the cancel with the hospital, patient and
		// order ids, qhmm and numdate, and the progress dialog stays up until onBack.
		if( position == 2 ) {//点击确认
			if( cancelManager == null )
				cancelManager = new OrderCancelRequest( this );
			cancelManager.setCancelParams( order.orgid, order.patid, order.orderid, order.qhmm, order.numdate );
			cancelManager.request( order.orderid );
			dialogShow();
		}
	}

	@Override
	protected void onClick( int vId ) {
		super.onClick( vId );
		if( vId == R.id.order_type_cancel_tv ) {//取消挂号
			dialogHint.setCallback( this );
			dialogHint.setContent( "提示", "是否取消挂号？", "取消", "确认" );
			dialogHint.setMsgGravity( Gravity.CENTER );
			dialogHint.setSingleButton( false );
			dialogHint.setMsgColor( 0xFF666666 );
			dialogHint.setButtonColors( 0xFF999999, 0xFFFF4859 );
			dialogHint.show();
		} else if( vId == R.id.order_type_pay_tv ) {//立即支付
			payImmediately();
		} else if( vId == R.id.order_type_again_tv ) {//重新就诊
			// Rebook: without an orderid this opens the department's doctor schedule (dept id,
			// dept name, hospital id); with one it opens the doctor's registration page (hospital,
			// doctor, dept).
			String hospitalId = order.orgid;
			String docId = order.docid;
			String deptId = order.deptid;
			if( TextUtils.isEmpty( order.orderid ) )//返回医生预约排班信息
				IntentHelper.startActivity( HospitalDocsDayActivity.class, new String[]{deptId, order.deptname, hospitalId} );
			else
				IntentHelper.startActivity( HosRegisterDocActivity.class, new String[]{hospitalId, docId, deptId} );
		} else if( vId == R.id.order_vode_iv ) {//check病案信息
			IntentHelper.startActivity( MBaseCodeActivity.class, code );
		} else if( vId == R.id.order_type_take_tv ) {//取号
			// State 1 cannot take a number yet, so a one-button notice gives the date when it can.
			if( order.getState() == 1 ) {//未到支付取号时间
				dialogHint.setCallback( this );
				dialogHint.setMsgGravity( Gravity.CENTER );
				dialogHint.setSingleButton( true );
				dialogHint.setContent( "您可以在" + order.getDate() + "当天支付取号" );
				dialogHint.setTitleText( "未到支付取号时间" );
				dialogHint.setSingleButtonText( "我知道了" );
				dialogHint.show();
			} else
				onOrderTake();
		} else if( vId == R.id.order_type_line_tv ) {
			// The queue screen gets the patient's id card and hzid, plus the hospital id and name.
			IllPatRes testBean = new IllPatRes();
			testBean.commpatIdcard = order.idcard;
			testBean.patId = order.hzid;
			IntentHelper.startActivityWithBean( HosQueuesActivity.class, testBean, order.orgid, order.hospitalname );
		}
	}

	private void onOrderTake() {
		// Built once and reused across taps; parameters come from the current order and onBack
		// closes the progress dialog.
		if( orderTakeManager == null )
			orderTakeManager = new OrderTakeRequest( this );
		orderTakeManager.setTakeParams( order );
		orderTakeManager.request();
		dialogShow();
	}

	private void payImmediately() { //预约支付
		// Pays the pending order with order.id as ddid, the treatment fee and the seconds still
		// left in time.
		PayRegistrationData data = new PayRegistrationData();
		data.hosId = order.orgid;
		data.ddid = order.id;
		data.price = order.treatfee;
		data.time = time;
		IntentHelper.startActivityWithBean( HosPayRegistrationActivity.class, data );
	}

	private void setTime() {
		// Redraws the countdown for the current time; at 0:00 it sets state 11 (cancelled) and
		// renders again, which also removes the pending tick, e.g. time 61 shows "1:01" and time 0
		// expires the order.
		orderPayTimeTv.setVisibility( View.VISIBLE );
		int minutes = time / 60;  //分钟
		int seconds = time % 60;  //秒
		if( minutes < 0 )
			minutes = 0;
		if( seconds < 0 )
			seconds = 0;
		if( seconds == 0 && minutes == 0 ) {  //倒计时结束
			order.setState( 11 );
			setOrder();
			return;
		}
		String remainText = minutes + ":" + seconds;
		if( seconds < 10 )
			remainText = minutes + ":0" + seconds;
		Spanned spanned = MoneyFormat.getColorSpanned( new String[]{"#333333", "#FCCC35", "#333333"}, new String[]{"请在", remainText, "内完成支付"} );//待支付
		orderPayTimeTv.setText( spanned );
	}

	/**
	 * Main-thread handler for events from other screens, ignored unless data.isAllowed accepts
	 * this class.
	 */
	@Subscribe( threadMode = ThreadMode.MAIN )
	public void onBack( BespeakPopupData data ) {
		if( !data.isAllowed( getClass() ) )
			return;
		switch( data.index ) {
			// Index 1 sets state 12, shown as a stopped-clinic cancellation with no buttons; when
			// unchecked it also clears orderid and takes the new id from data.message.
			case 1:
				if(data.checked) {
					order.orderState = "1";
					order.setState( 12 );
				} else {
					order.orderid = "";
					order.id = data.message;
					order.orderState = "1";
					order.setState( 12 );
				}
				setOrder();
				break;
			case 4:
				// Index 4 swaps in a whole new order.
				order = data.bespeak;
				setOrder();
				break;
		}
	}

	/**
	 * Created with the activity, so its messages arrive on the thread that built it; it reads and
	 * writes the activity's time field.
	 */
	class RefreshTimeHandler extends Handler {

		public void restartCountdown() {
			// Removing first keeps a single pending tick when setOrder runs again.
			removeMessages( 1 );
			sendEmptyMessageDelayed( 1, 1000 );
		}

		@Override
		public void handleMessage( Message msg ) {
			super.handleMessage( msg );
			// Each tick takes one second off and redraws, and the chain stops once time reaches
			// zero or below, e.g. time 2 ticks to 1, then to 0 and stops after setTime expires the
			// order.
			time = time - 1;
			setTime();
			if( time <= 0 )
				return;
			sendEmptyMessageDelayed( 1, 1000 );
		}
	}

	private void callHelperDialog() {
		// Empty, or the "nothing" marker, only shows a toast.
		if( TextUtils.isEmpty( helperPhone ) || helperPhone.equals( "nothing" ) ){
			ToastUtils.showToast("抱歉，暂未开通");
			return;
		}
		if( dialogHint == null )
			dialogHint = new HintDialog( this );
		dialogHint.setContent( "拨打客服电话\n\n" + helperPhone );
		dialogHint.setButtons( "取消", "拨打" );
		dialogHint.setMsgGravity( Gravity.CENTER );
		dialogHint.setCallback( this );
		dialogHint.show();
	}

	@Override
	protected void onDestroy() {
		// After the base teardown, pending ticks are dropped so setTime cannot run on a destroyed
		// screen, and the EventBus registration from onCreate is released.
		super.onDestroy();
		//移除消息
		if( refreshTimeHandler != null )
			refreshTimeHandler.removeCallbacksAndMessages( null );
		EventBus.getDefault().unregister( this );
	}
}
