/*
 * Shows one order that is waiting to be received, fills its details from a model passed in the
 * activity's intent, and lets the user confirm receipt or revoke the order. init reads the intent
 * and picks initData or initSixData by which model is present. It then starts a mail-track request
 * whose RxBus result reaches getMailData, which may in turn start an audit-state request. The
 * confirm button and the dialog's button each dispatch on orderTypeName to one of eighteen
 * business-specific network tasks. Every success subscriber shows a toast and calls postRefurbish,
 * which posts a refresh event and finishes the host activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.Order_LookResultActivity;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.OrderAuditStateModel;
import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseCancelNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateCancelNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeCancelNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.OrderAuditStateNetTask;
import com.ems.teamsun.tc.shandong.net.OrderCancelNetTask;
import com.ems.teamsun.tc.shandong.net.OrderConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.OrderMailTrackNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseCancelNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateCancelNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkCancelNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayCancelNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseCancelNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class OrderSearchWaitGetFragment extends BaseFragment {
    /**
     * Text views filled from the order data. The pair ending in 2 holds the sender's name and
     * phone, and search_cancel, search_look and search_confim act as buttons.
     */
    private TextView search_status, search_state, search_state_time, search_receiveLinker, search_receiveLinkMobile, search_receivetAddr, search_orderno, tv_creat_time, tv_pay_time,
            search_cancel, search_look, search_confim,search_receiveLinker2,search_receiveLinkMobile2;
    private TextView tv_send_time;
    private ImageView search_iv;
    /**
     * rl_mail_state holds the latest mail status and is made visible only when a mail-track or
     * audit-state result arrives. ll_send holds the pickup time, and ll_sender holds the sender
     * rows, which only the six-year path reveals.
     */
    private LinearLayout rl_mail_state, ll_send, ll_sender;
    /**
     * Audit traces from the last OrderAuditStateModel result; only the first entry is read.
     */
    private List<OrderAuditStateModel.ResponseBean.TracesBean> traces;
    /**
     * Order data, assigned only by initData. The non-six-year confirm and cancel branches read the
     * user name from it, so it must be set before those buttons are used.
     */
    private OrderSearchModel.ResponseBean.DataBean data;
    /**
     * Both come from the intent extras. orderNo keys every network request, and orderTypeName
     * selects which task the confirm and cancel handlers build.
     */
    private String orderNo, orderTypeName;
    /**
     * The "all" intent extra. Only whether it is null matters: that chooses which refresh key
     * postRefurbish posts on.
     */
    private String all;
    private String address, remark, acceptTime;
    /**
     * Payload sent with both refresh events by postRefurbish.
     */
    private String text = "成功";

    @Override
    public void close() {

    }

    @Override
    public int settingViewById() {
        // The layout must contain every id looked up in init, or findViewById returns null and the
        // later setText or setVisibility calls on that view fail.
        return R.layout.fragment_order_search_wait_get;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_title;
    }

    /**
     * Finds every view first, because initData, initSixData and the listeners all write to them.
     * Then it reads the intent, fills the views, starts the mail-track request and wires four
     * click listeners.
     */
    @Override
    public void init() {
        search_status = (TextView) getMainView().findViewById(R.id.search_status);
        search_state = (TextView) getMainView().findViewById(R.id.search_state);
        search_state_time = (TextView) getMainView().findViewById(R.id.search_state_time);

        search_receiveLinker = (TextView) getMainView().findViewById(R.id.search_wait_get_receiveLinker);
        search_receiveLinkMobile = (TextView) getMainView().findViewById(R.id.search_wait_get_receiveLinkMobile);
        // sender name and phone
        search_receiveLinker2 = (TextView) getMainView().findViewById(R.id.search_wait_get_sendLinker);
        search_receiveLinkMobile2 = (TextView) getMainView().findViewById(R.id.search_wait_get_sendLinkMobile);

        search_receivetAddr = (TextView) getMainView().findViewById(R.id.search_receivetAddr);
        search_orderno = (TextView) getMainView().findViewById(R.id.search_orderno);
        tv_creat_time = (TextView) getMainView().findViewById(R.id.search_new_time);
        tv_pay_time = (TextView) getMainView().findViewById(R.id.search_pay_time);
        tv_send_time = (TextView) getMainView().findViewById(R.id.search_send);

        search_iv = (ImageView) getMainView().findViewById(R.id.search_get_iv);
        search_cancel = (TextView) getMainView().findViewById(R.id.search_cancel);
        search_look = (TextView) getMainView().findViewById(R.id.search_look);
        search_confim = (TextView) getMainView().findViewById(R.id.search_confim);

        ll_send = (LinearLayout) getMainView().findViewById(R.id.ll_search_send);
        rl_mail_state = (LinearLayout) getMainView().findViewById(R.id.rl_mail_state);
        ll_sender = (LinearLayout) getMainView().findViewById(R.id.wait_get_ll_send);

        // The host activity's intent carries the order: "other" holds an OrderSearchModel and
        // "six" a SixYearSearchModel, alongside the "orderNo", "orderTypeName" and "all" strings.
        Intent intent = getActivity().getIntent();
        OrderSearchModel orderModel = (OrderSearchModel) intent.getSerializableExtra("other");
        SixYearSearchModel sixYearModel = (SixYearSearchModel) intent.getSerializableExtra("six");

        // Read whichever model is present. Both initializers display this value as the order
        // number rather than one taken from the model.
        orderNo = intent.getStringExtra("orderNo");
        orderTypeName = intent.getStringExtra("orderTypeName");
        all = intent.getStringExtra("all");

        // Exactly one model must be present. If both are null or both are set, neither initializer
        // runs, the views keep their layout text and data stays null.
        if (sixYearModel == null && orderModel != null) {
            initData(orderModel);
        } else if (orderModel == null && sixYearModel != null) {
            initSixData(sixYearModel);
        }

        // Started for every order regardless of which model was shown. Its result arrives through
        // the RxBus subscriber getMailData(OrderMailTrackModel), which listens on
        // "OrderMailTrackNetTask_SuccessTwo".
        OrderMailTrackNetTask mailTrackTask = new OrderMailTrackNetTask(getContext(), 2);
        mailTrackTask.setOrderNo(orderNo);
        mailTrackTask.execute();

        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });

        // The text link and the image (next listener) both open the same result screen through
        // goToLookResult.
        search_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLookResult();
            }
        });

        search_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLookResult();
            }
        });

        // Confirm receipt runs straight from the tap, with no dialog in between, unlike revoke,
        // which goes through ShowDialog first.
        search_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the exact business name; a name matching none of the eighteen
                // branches sends nothing. Each task posts its own success tag, which one of the
                // confirmSuccess methods below handles.
                if ("6年免检业务".equals(orderTypeName)) {
                    // The six-year branch takes the user name from User.getUser(). initSixData
                    // keeps its data in a local variable and never sets the data field, so data
                    // cannot be used here.
                    OrderConfirmNetTask netTask = new OrderConfirmNetTask(getContext(), 1);
                    User user = User.getUser();
                    netTask.setOrderNo(orderNo);
                    netTask.setUserName(user.getUserName());
                    netTask.execute();

                } else if ("补领机动车号牌业务".equals(orderTypeName)) {
                    // From here on every branch reads data.getUserName(), so these orders must
                    // have been shown through initData. Each task is built with 3, given the order
                    // number and user name, then executed.
                    ReplacelicenseplateConfirmNetTask task = new ReplacelicenseplateConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("换领机动车号牌业务".equals(orderTypeName)) {
                    ChangelicenseplateConfirmNetTask task = new ChangelicenseplateConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("补领检验合格标志业务".equals(orderTypeName)) {
                    ReplacequalifymarkConfirmNetTask task = new ReplacequalifymarkConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("补领机动车行驶证业务".equals(orderTypeName)) {
                    ReplacecarlicenseConfirmNetTask task = new ReplacecarlicenseConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("换领机动车行驶证业务".equals(orderTypeName)) {
                    ChangecarlicenseConfirmNetTask task = new ChangecarlicenseConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-遗失补证".equals(orderTypeName)) {
                    DriverLossConfirmNetTask task = new DriverLossConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-损毁换证".equals(orderTypeName)) {
                    DriverDamageConfirmNetTask task = new DriverDamageConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-期满换证".equals(orderTypeName)) {
                    DriverExpirationConfirmNetTask task = new DriverExpirationConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-超龄换证".equals(orderTypeName)) {
                    DriverOverageConfirmNetTask task = new DriverOverageConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
                    TempLicenseConfirmNetTask task = new TempLicenseConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-转入换证".equals(orderTypeName)) {
                    DriverRollinConfirmNetTask task = new DriverRollinConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
                    DriverDelayConfirmNetTask task = new DriverDelayConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-延期审验".equals(orderTypeName)) {
                    DriverCheckConfirmNetTask task = new DriverCheckConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
                    DriverBodyConfirmNetTask task = new DriverBodyConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderTypeName)) {
                    DriverInfoConfirmNetTask task = new DriverInfoConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
                    DriverSafeConfirmNetTask task = new DriverSafeConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                }else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
                    SubPayConfirmNetTask task = new SubPayConfirmNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                }
            }
        });

    }

    /**
     * RxBus subscriber that runs when the six-year confirm task posts
     * "OrderConfirmNetTask_ConfirmSuccessOne". Its toast reports the six-year receipt as
     * confirmed, then postRefurbish refreshes and closes the screen.
     */
    @Subscribe(tags = @Tag("OrderConfirmNetTask_ConfirmSuccessOne"))
    public void confirmGet(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "6年免检业务签收成功");
        postRefurbish();
    }

    /**
     * Subscriber for the replacement plate confirm. A handler fires only for a post whose tag
     * equals its own string exactly, case included, so a tag renamed on either side stops the
     * toast and the refresh.
     */
    @Subscribe(tags = @Tag("ReplacelicenseplateConfirm_SuccessThree"))
    public void confirmSuccess2(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "补领机动车号牌业务取确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("ChangelicenseplateConfirm_SuccessThree"))
    public void confirmSuccess3(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "换领机动车号牌业务确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("ReplacequalifymarkConfirm_SuccessThree"))
    public void confirmSuccess4(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "补领检验合格标志业务确认签收成功");
        postRefurbish();
    }

    /**
     * Follows the same shape as every handler here: it receives the OnlySuccessModle without
     * reading it, toasts the business name, then refreshes and finishes.
     */
    @Subscribe(tags = @Tag("ReplacecarlicenseConfirmNetTask_SuccessThree"))
    public void confirmSuccess5(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "补领机动车行驶证业务确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("ChangecarlicenseConfirmNetTask_SuccessThree"))
    public void confirmSuccess6(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "换领机动车行驶证业务确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverLossConfirmNetTask_SuccessThree"))
    public void confirmSuccess7(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-遗失补证确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverDamageConfirmNetTask_SuccessThree"))
    public void confirmSuccess8(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-损毁换证确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverExpirationConfirmNetTask_SuccessThree"))
    public void confirmSuccess9(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-期满换证确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverOverageConfirmNetTask_SuccessThree"))
    public void confirmSuccess10(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-超龄换证确认签收成功");
        postRefurbish();
    }

    /**
     * Subscriber for the temporary-plate confirm task; the toast repeats the full business name
     * used for dispatch.
     */
    @Subscribe(tags = @Tag("TempLicenseConfirm_SuccessThree"))
    public void confirmSuccess11(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "车管所业务-核发新车临时牌照确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverRollinConfirmNetTask_SuccessThree"))
    public void confirmSuccess12(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-转入换证确认签收成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverdelayConfirmNetTask_SuccessThree"))
    public void confirmSuccess13(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-延期换证确认签收成功");
        postRefurbish();
    }
    @Subscribe(tags = @Tag("DriverCheckConfirmNetTask_SuccessThree"))
    public void confirmSuccess14(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务--延期审验确认签收成功");
        postRefurbish();
    }
    @Subscribe(tags = @Tag("DriverBodyConfirmNetTask_SuccessThree"))
    public void confirmSuccess15(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-延期提交身体条件确认签收成功");
        postRefurbish();
    }
    @Subscribe(tags = @Tag("DriverInfoConfirmNetTask_SuccessThree"))
    public void confirmSuccess16(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人个人信息确认签收成功");
        postRefurbish();
    }
    @Subscribe(tags = @Tag("DriverSafeConfirmNetTask_SuccessThree"))
    public void confirmSuccess17(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人安全信用确认签收成功");
        postRefurbish();
    }
    /**
     * Subscriber for the exam re-sit fee confirm task. Its toast uses a shorter name than the
     * string the confirm handler dispatches on.
     */
    @Subscribe(tags = @Tag("SUBPAYConfirmNetTask_SuccessThree"))
    public void confirmSuccess18(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶人缴纳考试补考费确认签收成功");
        postRefurbish();
    }

    /**
     * Opens Order_LookResultActivity with only the order number as an extra, launched through the
     * fragment's context.
     */
    private void goToLookResult() {
        Intent intent = new Intent(getContext(), Order_LookResultActivity.class);
        intent.putExtra("orderNo", orderNo);
        getContext().startActivity(intent);
    }

    /**
     * Shows a custom confirmation dialog for revoking. Tapping the image closes it with no action;
     * tapping the button closes it and sends the revoke request for the current order type.
     */
    private void ShowDialog() {
        // Built with create() rather than the builder's show(), so the dialog can be shown first
        // and then given the custom layout.
        final android.support.v7.app.AlertDialog buider = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
        buider.show();
        buider.getWindow().setGravity(Gravity.CENTER);
        // Set after show(), once the dialog has built its default content, so R.layout.dialog
        // replaces it. findViewById below can only find dialog_iv and dialog_bt because this
        // layout is set.
        buider.setContentView(R.layout.dialog);
        // Taps outside the dialog do not dismiss it; the image and the button handle closing.
        buider.setCanceledOnTouchOutside(false);
        final ImageView iv = (ImageView) buider.findViewById(R.id.dialog_iv);
        final Button bt = (Button) buider.findViewById(R.id.dialog_bt);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buider.dismiss();
            }
        });

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before dispatch, so the dialog closes even when orderTypeName matches
                // no branch and nothing is sent.
                buider.dismiss();
                if ("6年免检业务".equals(orderTypeName)) {
                    // The six-year revoke task gets only the order number, with no user name. It
                    // is built without the int argument the confirm tasks take.
                    OrderCancelNetTask task = new OrderCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.execute();

                } else if ("补领机动车号牌业务".equals(orderTypeName)) {
                    // Every branch from here reads data.getUserName(), so the order must have come
                    // through initData.
                    ReplacelicenseplateCancelNetTask task = new ReplacelicenseplateCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("换领机动车号牌业务".equals(orderTypeName)) {
                    ChangelicenseplateCancelNetTask task = new ChangelicenseplateCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("补领检验合格标志业务".equals(orderTypeName)) {
                    ReplacequalifymarkCancelNetTask task = new ReplacequalifymarkCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("补领机动车行驶证业务".equals(orderTypeName)) {
                    ReplacecarlicenseCancelNetTask task = new ReplacecarlicenseCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("换领机动车行驶证业务".equals(orderTypeName)) {
                    ChangecarlicenseCancelNetTask task = new ChangecarlicenseCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();

                } else if ("驾驶证业务-遗失补证".equals(orderTypeName)) {
                    // The driving-licence, temporary-plate and fee branches also send the remark
                    // 用户申请撤销 ("user requested revocation"). The five vehicle plate, mark and
                    // licence branches above send none.
                    DriverLossCancelNetTask task = new DriverLossCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                } else if ("驾驶证业务-损毁换证".equals(orderTypeName)) {
                    DriverDamageCancelNetTask task = new DriverDamageCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                } else if ("驾驶证业务-期满换证".equals(orderTypeName)) {
                    DriverExpirationCancelNetTask task = new DriverExpirationCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                } else if ("驾驶证业务-超龄换证".equals(orderTypeName)) {
                    DriverOverageCancelNetTask task = new DriverOverageCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
                    TempLicenseCancelNetTask task = new TempLicenseCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                } else if ("驾驶证业务-转入换证".equals(orderTypeName)) {
                    DriverRollinCancelNetTask task = new DriverRollinCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
                    DriverDelayCancelNetTask task = new DriverDelayCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                }else if ("驾驶证业务-延期审验".equals(orderTypeName)) {
                    DriverCheckCancelNetTask task = new DriverCheckCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                }else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
                    DriverBodyCancelNetTask task = new DriverBodyCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                }else if ("驾驶证业务-开具驾驶人个人信息".equals(orderTypeName)) {
                    DriverInfoCancelNetTask task = new DriverInfoCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                }else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
                    DriverSafeCancelNetTask task = new DriverSafeCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                }else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
                    SubPayCancelNetTask task = new SubPayCancelNetTask(getContext());
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.setAuditRmks("用户申请撤销");
                    task.execute();

                }
            }
        });
    }

    /**
     * Fallback subscriber that fills the status rows from the first audit trace. It needs at least
     * one trace, because index 0 is read directly. Showing rl_mail_state is what makes the status
     * rows visible.
     */
    @Subscribe(tags = @Tag("OrderAuditStateNetTask_SuccessTwo"))
    public void getMailData(OrderAuditStateModel modle) {
        // Kept in the traces field, although only entry 0 is used here.
        traces = modle.getResponse().getTraces();
        rl_mail_state.setVisibility(View.VISIBLE);
        search_state.setText(traces.get(0).getStatusDes());
        search_state_time.setText(traces.get(0).getCreateTime());
    }

    /**
     * Shows one mail event, preferring return tracks over send tracks over collection tracks and
     * taking the last entry of the chosen list; all three lists must be non-null. Example:
     * returnTs is empty and sendTs has 3 entries, so index 2's remark and accept time are shown.
     */
    @Subscribe(tags = @Tag("OrderMailTrackNetTask_SuccessTwo"))
    public void getMailData(OrderMailTrackModel model) {
        // The audit-state request starts only when all three lists are empty. Its result arrives
        // at the OrderAuditStateModel overload tagged "OrderAuditStateNetTask_SuccessTwo".
        if (model.getClctTs().size() == 0 && model.getReturnTs().size() == 0 && model.getSendTs().size() == 0) {
            // no mail tracks yet, fall back to the audit state
            OrderAuditStateNetTask task = new OrderAuditStateNetTask(getContext(), 2);
            task.setOrderNo(orderNo);
            task.execute();

        } else {
            // Return tracks are checked first, so they win whenever present, regardless of what
            // the send and collection lists hold.
            if (model.getReturnTs().size() != 0) {
                rl_mail_state.setVisibility(View.VISIBLE);
                search_state.setText(model.getReturnTs().get(model.getReturnTs().size() - 1).getRemark());
                search_state_time.setText(model.getReturnTs().get(model.getReturnTs().size() - 1).getAcceptTime());
            } else if (model.getSendTs().size() != 0) {
                rl_mail_state.setVisibility(View.VISIBLE);
                search_state.setText(model.getSendTs().get(model.getSendTs().size() - 1).getRemark());
                search_state_time.setText(model.getSendTs().get(model.getSendTs().size() - 1).getAcceptTime());
            } else {
                rl_mail_state.setVisibility(View.VISIBLE);
                search_state.setText(model.getClctTs().get(model.getClctTs().size() - 1).getRemark());
                search_state_time.setText(model.getClctTs().get(model.getClctTs().size() - 1).getAcceptTime());
            }
        }

    }

    /**
     * Subscriber for the six-year revoke. The toast reports the revocation, then postRefurbish
     * refreshes and closes the screen.
     */
    @Subscribe(tags = @Tag("OrderCancelNetTask_CancelSuccess"))
    public void cancelSuccess1(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "6年免检业务撤销成功");
        postRefurbish();
    }

    /**
     * Subscriber for the replacement-plate revoke. Like every cancel handler, it ignores the model
     * and only toasts and refreshes.
     */
    @Subscribe(tags = @Tag("ReplacelicenseplateCancel_Success"))
    public void cancelSuccess2(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "补领机动车号牌业务撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("ChangeicenseplateCancel_Success"))
    public void cancelSuccess3(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "换领机动车号牌业务撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("ReplacequalifymarkCancel_Success"))
    public void cancelSuccess4(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "补领检验合格标志业务撤销成功");
        postRefurbish();
    }

    /**
     * This tag has no "_Success" suffix, unlike most cancel tags. It must still equal exactly what
     * the replacement car licence revoke task posts.
     */
    @Subscribe(tags = @Tag("ReplacecarlicenseCancelNetTask"))
    public void cancelSuccess5(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "补领机动车行驶证业务撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("ChangecarlicenseCancelNetTask_Success"))
    public void cancelSuccess6(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "换领机动车行驶证业务撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverLossCancelNetTask_Success"))
    public void cancelSuccess7(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-遗失补证撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverDamageCancelNetTask_Success"))
    public void cancelSuccess8(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-损毁换证撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverExpirationCancelNetTask_Success"))
    public void cancelSuccess9(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-期满换证撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverOverageCancelNetTask_Success"))
    public void cancelSuccess10(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-超龄换证撤销成功");
        postRefurbish();
    }

    /**
     * Subscriber for the temporary-plate revoke task started from the dialog's button.
     */
    @Subscribe(tags = @Tag("TempLicenseCancel_Success"))
    public void cancelSuccess11(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "车管所业务-核发新车临时牌照撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverRollinCancelNetTask_Success"))
    public void cancelSuccess12(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-转入换证撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverDelayCancelNetTask_Success"))
    public void cancelSuccess13(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-延期换证撤销成功");
        postRefurbish();
    }

    @Subscribe(tags = @Tag("DriverCheckCancelNetTask_Success"))
    public void cancelSuccess14(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-延期审验撤销成功");
        postRefurbish();
    }
  @Subscribe(tags = @Tag("DriverBodyCancelNetTask_Success"))
    public void cancelSuccess15(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-延期提交身体条件撤销成功");
        postRefurbish();
    }
    @Subscribe(tags = @Tag("DriverInfoCancelNetTask_Success"))
    public void cancelSuccess16(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人个人信息撤销成功");
        postRefurbish();
    }
    @Subscribe(tags = @Tag("DriverSafeCancelNetTask_Success"))
    public void cancelSuccess17(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人安全信用撤销成功");
        postRefurbish();
    }
    /**
     * Subscriber for the exam re-sit fee revoke, the last of the eighteen cancel handlers, each
     * matching one dialog branch.
     */
    @Subscribe(tags = @Tag("SubPayCancel_Success"))
    public void cancelSuccess18(OnlySuccessModle model) {
        ToastUtils.showShort(getContext(), "驾驶人缴纳考试补考费撤销成功");
        postRefurbish();
    }

    /**
     * Fills the views for a regular order and stores its data for the confirm and cancel handlers.
     * Audit codes not listed, null included because equals returns false, show 用户已付款 ("user has
     * paid"). Example: "CONFIRM_FAIL" shows 客服不通过.
     */
    private void initData(OrderSearchModel modle) {

        data = modle.getResponse().getData();

        // The initial empty string is always overwritten, since the chain ends in an else.
        String state = "";
        String status = data.getAuditStatus();
        if ("APP_CREATE".equals(status)) {
            state = "订单创建";
        } else if ("AUDIT_SUCCESS".equals(status)) {
            state = "初审通过";
        } else if ("AUDIT_RETREAT".equals(status)) {
            state = "初审打回修改";
        } else if ("CONFIRM_SUCCESS".equals(status)) {
            state = "客服通过";
        } else if ("CONFIRM_FAIL".equals(status)) {
            state = "客服不通过";
        } else if ("CONFIRM_RETREAT".equals(status)) {
            state = "客服打回修改";
        } else if ("APP_UPDATE".equals(status)) {
            state = "APP提交修改";
        } else {
            state = "用户已付款";
        }
        search_status.setText(state);
        search_receiveLinker.setText(data.getReceiveLinker());

        search_receiveLinkMobile.setText(data.getReceiveMobilePhone());
        search_receivetAddr.setText(data.getReceiveAdrs());
        tv_creat_time.setText(data.getCreateDate());
        // Each getter's value goes straight into its text view; search_orderno shows the intent's
        // orderNo rather than a value from data.
        tv_pay_time.setText(data.getPayTime());
        search_orderno.setText(orderNo);
    }

    /**
     * Works like initData but for six-year orders. It also reveals the sender rows, recognises two
     * more codes (APP_REPLENISH and CONFIRM_REPLENISH) and shows the pickup time. Its data is a
     * local that shadows the field, so the field stays null.
     */
    private void initSixData(SixYearSearchModel modle) {
        // Only this path reveals the sender block; regular orders leave it as the layout defines
        // it.
        ll_sender.setVisibility(View.VISIBLE);
        SixYearSearchModel.ResponseBean.DataBean data = modle.getResponse().getData();
        String state = "";
        String status = data.getAuditStatus();
        if ("APP_CREATE".equals(status)) {
            state = "订单创建";
        } else if ("AUDIT_SUCCESS".equals(status)) {
            state = "初审通过";
        } else if ("AUDIT_RETREAT".equals(status)) {
            state = "初审打回修改";
        } else if ("CONFIRM_SUCCESS".equals(status)) {
            state = "客服通过";
        } else if ("CONFIRM_FAIL".equals(status)) {
            state = "客服不通过";
        } else if ("CONFIRM_RETREAT".equals(status)) {
            state = "客服打回修改";
        } else if ("APP_UPDATE".equals(status)) {
            state = "APP提交修改";
        } else if ("APP_REPLENISH".equals(status)) {
            state = "APP提交补录";
        } else if ("CONFIRM_REPLENISH".equals(status)) {
            state = "客服要求补录";
        } else {
            state = "用户已付款";
        }
        search_status.setText(state);
        // An empty pickup time hides the pickup row. Any other value, null included, shows it,
        // because "".equals(null) is false.
        if ("".equals(data.getPickupTime())) {
            ll_send.setVisibility(View.GONE);
        } else {
            ll_send.setVisibility(View.VISIBLE);
            tv_send_time.setText(data.getPickupTime());
        }
        search_receiveLinker.setText(data.getReceiveLinker());
        // Six-year data uses its own getter names (getReceiveLinkMobile, getReceiveAddr), not the
        // ones OrderSearchModel uses.
        search_receiveLinkMobile.setText(data.getReceiveLinkMobile());
        search_receivetAddr.setText(data.getReceiveAddr());
        tv_creat_time.setText(data.getCreateDate());
        tv_pay_time.setText(data.getPayTime());
        search_orderno.setText(orderNo);
        // The sender's name and phone go into the views that init found by the sendLinker and
        // sendLinkMobile ids.
        search_receiveLinker2.setText(data.getSendLinker());
        search_receiveLinkMobile2.setText(data.getSendLinkMobile());
    }

    /**
     * Runs after every confirm or revoke success. With no "all" extra it posts text on
     * KEY_GET_REFURBISH; otherwise it posts on KEY_ALL_ORDER_REFURBISH.
     */
    private void postRefurbish() {
        if (all == null) {
            RxBus.get().post("KEY_GET_REFURBISH", text);
        } else {
            RxBus.get().post("KEY_ALL_ORDER_REFURBISH", text);
        }
        // Finishes the host activity after posting, so each successful confirm or revoke closes
        // this screen.
        getActivity().finish();
    }

}
