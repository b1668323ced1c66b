/*
 * Collects a pickup order and submits it. init requires a logged-in user; without one it opens the
 * login screen and finishes the activity. Otherwise it labels the three service options, wires
 * clicks and sets default choices. The sender and receiver are picked in ComPersonListActivity and
 * come back through onActivityResult, and the pickup time comes from a date dialog followed by a
 * time dialog. apply checks those three, then passes them with the weight and the goods, payment
 * and service codes to ApplyOrderNetTask, whose success event finishes the activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ApplyOrderListActivity;
import com.ems.teamsun.tc.shandong.activity.ComPersonListActivity;
import com.ems.teamsun.tc.shandong.activity.LaborUnionQueryActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.model.ComPerson;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.ApplyOrderNetTask;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.ems.teamsun.tc.shandong.view.XRadioGroup;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.Calendar;
import java.util.Date;

/**
 * 申请订单
 */
public class ApplyOrderFragment extends BaseFragment {

    /**
     * Request codes that let onActivityResult tell a sender pick from a receiver pick.
     */
    private static final int REQUEST_PERSON_SEND_CODE = 1;
    private static final int REQUEST_PERSON_RECEIVE_CODE = 2;
    /**
     * Set from BUNDLE_IS_GUILD in init and false when there are no arguments. False hides the
     * service group, sends an empty service string and inflates the ordinary menu.
     */
    private boolean isGuild = false;

    @Override
    public int settingViewById() {
        return R.layout.fragment_apply_order;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    private User user;
    private View personSendV;
    private View personReceiveV;
    private View timeV;
    private Button applyBut;
    private EditText weightEt;
    private TextView personSendTv;
    private TextView personReceiveTv;
    private TextView timeTv;

    private ComPerson sendComPerson;
    private ComPerson receiveComPerson;
    private RadioButton busTypeOneRb;
    private RadioButton busTypeTwoRb;
    private RadioButton busTypeThreeRb;
    private XRadioGroup busTypeRg;
    private RadioGroup payTypeRg;
    private RadioGroup goodsTypeRg;
    /**
     * choiseCalendar holds the accepted pickup time and stays null until both the date and the
     * time pass the future check. currCalendar is the moment the picker opened and serves as the
     * lower bound.
     */
    private Calendar choiseCalendar;
    private Calendar currCalendar;

    @Override
    public void init() {
        setHasOptionsMenu(true);//显示选项菜单
        user = User.getUser();
        // With no logged-in user, the screen opens login and closes itself, and none of the views
        // below are looked up.
        if(user==null){
            //未登陆跳转到登录界面
            gotoActivity(UserLoginActivity.class);
            ToastUtils.showShort(getContext(), "请先登陆");
            getBaseActivity().finish();
        }else {
            if(getArguments()!=null) {
                isGuild = getArguments().getBoolean("BUNDLE_IS_GUILD",false);
            }
            busTypeOneRb = (RadioButton) getMainView().findViewById(R.id.rb_bus_type_one);
            busTypeTwoRb = (RadioButton) getMainView().findViewById(R.id.rb_bus_type_two);
            busTypeThreeRb = (RadioButton) getMainView().findViewById(R.id.rb_bus_type_three);
            // Html.fromHtml lets each label span several lines, with the price lines shown in red.
            busTypeOneRb.setText(Html.fromHtml("德州同城次日递<br/><font color=\"red\">首重6元/Kg，续重2元/Kg</font>"));
            busTypeTwoRb.setText(Html.fromHtml("德州同城当日递<br/><font color=\"red\">首重10元/Kg，续重2元/Kg</font><br/>仅限当日10点30分前预约上门<br/><font size=\"2\">(揽收及投递范围仅限本市中环以内)</font>"));
            busTypeThreeRb.setText(Html.fromHtml("非同城快递，国内，国际EMS<br/>标准快递<font color=\"red\">EMS标准资费</font>"));

            ButOnClick butOnClick = new ButOnClick();
            personSendV = getMainView().findViewById(R.id.item_person_send);
            personSendV.setOnClickListener(butOnClick);
            personReceiveV = getMainView().findViewById(R.id.item_person_receive);
            personReceiveV.setOnClickListener(butOnClick);
            timeV = getMainView().findViewById(R.id.item_time);
            timeV.setOnClickListener(butOnClick);
            applyBut = (Button) getMainView().findViewById(R.id.apply);
            applyBut.setOnClickListener(butOnClick);
            personSendTv = (TextView) getMainView().findViewById(R.id.et_person_send);
            personReceiveTv = (TextView) getMainView().findViewById(R.id.et_person_receive);
            timeTv = (TextView) getMainView().findViewById(R.id.et_go_time);
            weightEt = (EditText) getMainView().findViewById(R.id.et_weight);
            goodsTypeRg = (RadioGroup) getMainView().findViewById(R.id.item_goods_type);
            // Defaults are document goods, sender pays and the first service option, so each
            // getter has a checked button to map on the first submit.
            goodsTypeRg.check(R.id.item_goods_type_file);
            payTypeRg = (RadioGroup) getMainView().findViewById(R.id.item_pay_type);
            payTypeRg.check(R.id.item_pay_type_send);
            busTypeRg = (XRadioGroup) getMainView().findViewById(R.id.item_bus_type);
            busTypeRg.check(R.id.rb_bus_type_one);
            // Non-guild orders hide the service group and use the ordinary title; guild orders
            // keep the group and use the guild title.
            if(!isGuild) {
                busTypeRg.setVisibility(View.GONE);
                getBaseActivity().setTitleText("寄件");
            }else {
                getBaseActivity().setTitleText("工会寄件");
            }
        }
    }

    /**
     * One listener serves all four clickable rows and dispatches on the view id.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_person_send:
                    // The user type string goes to the list activity, while the request code
                    // routes the picked person back to the sender or receiver field.
                    choicePerson("1",REQUEST_PERSON_SEND_CODE);
                    break;
                case R.id.item_person_receive:
                    choicePerson("2",REQUEST_PERSON_RECEIVE_CODE);
                    break;
                case R.id.item_time:
                    choiceTime();
                    break;
                case R.id.apply:
                    apply();
                    break;
            }
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The person in the BUNDLE_COM_PERSON extra replaces any
        // earlier choice for that side, and its name is shown.
        if(resultCode == Activity.RESULT_OK){
            ComPerson comPerson = data.getParcelableExtra("BUNDLE_COM_PERSON");
            if(REQUEST_PERSON_SEND_CODE == requestCode){
                //寄件人的结果
                sendComPerson = comPerson;
                personSendTv.setText(sendComPerson.getUserName());
            }else if(REQUEST_PERSON_RECEIVE_CODE == requestCode){
                //收件人的结果
                receiveComPerson = comPerson;
                personReceiveTv.setText(receiveComPerson.getUserName());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu resource follows isGuild, which init has already set.
        if(isGuild) {
            inflater.inflate(R.menu.menu_fragment_apply_order_guild, menu);
        }else {
            inflater.inflate(R.menu.menu_fragment_apply_order, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items open another screen and then still pass through to the superclass, which
        // gives the return value.
        switch (item.getItemId()) {
            case R.id.apply_order_manager:
                //跳转到订单管理页
                gotoActivity(ApplyOrderListActivity.class);
                break;
            case R.id.apply_order_guild:
                //跳转到工会查询页
                gotoActivity(LaborUnionQueryActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 选择寄件人或收件人
     */
    private void choicePerson(String userType, int requestCode){
        Intent intent = new Intent(getContext(), ComPersonListActivity.class);
        // Starts from the hosting activity rather than the fragment, with BUNDLE_IS_CHOISE marking
        // the list as a picker, so the activity's onActivityResult receives the result for this
        // request code.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("BUNDLE_USER_TYPE", userType);
        intent.putExtra("BUNDLE_IS_CHOISE", true);
        getBaseActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 选择时间
     */
    private void choiceTime(){
        // Captured once when the dialog opens; both the date check and the time check compare
        // against this moment.
        currCalendar = Calendar.getInstance();
        currCalendar.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // set(year, month, day) keeps the time of day from getInstance. A date of today
                // therefore compares as a moment just after currCalendar and is accepted, while
                // any earlier day is rejected and clears the time.
                if (view.isShown()) {
                    final Calendar pickedCalendar = Calendar.getInstance();
                    pickedCalendar.set(year, month, dayOfMonth);
                    if(pickedCalendar.getTimeInMillis()<currCalendar.getTimeInMillis()){
                        ToastUtils.showShort(getContext(), "请选择未来时间");
                        choiseCalendar = null;
                    }else {
                        //拿到日期之后，拿 时间
                        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                if(view.isShown()){
                                    pickedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    pickedCalendar.set(Calendar.MINUTE, minute);
                                    if(pickedCalendar.getTimeInMillis()<currCalendar.getTimeInMillis()){
                                        ToastUtils.showShort(getContext(), "请选择未来时间");
                                        choiseCalendar = null;
                                    }else {
                                        //日期时间选择成功，显示出来
                                        choiseCalendar = pickedCalendar;
                                        // Only here does choiseCalendar get a value; the field
                                        // shows it as yyyy-MM-dd HH:mm.
                                        timeTv.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm",new Date(choiseCalendar.getTimeInMillis())));
                                    }
                                }
                            }
                        }, currCalendar.get(Calendar.HOUR_OF_DAY), currCalendar.get(Calendar.MINUTE), true);
                        timePickerDialog.show();
                    }
                }
            }
        }, currCalendar.get(Calendar.YEAR), currCalendar.get(Calendar.MONTH), currCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 申请订单
     */
    private void apply(){
        // verifyDate returns true when something is missing, so apply stops after its toast.
        if(verifyDate()) return;
        String weight = weightEt.getText().toString();
        String orderType = getOrderType();
        String payType = getPayType();
        String busType = getBusType();
        ApplyOrderNetTask applyOrderNetTask = new ApplyOrderNetTask(getContext());
        applyOrderNetTask.setUserName(user.getUserName());
        applyOrderNetTask.setSendComPerson(sendComPerson);
        applyOrderNetTask.setReceiveComPerson(receiveComPerson);
        applyOrderNetTask.setChoiseCalendar(choiseCalendar);
        applyOrderNetTask.setWeight(weight);
        applyOrderNetTask.setOrderType(orderType);
        applyOrderNetTask.setPayType(payType);
        applyOrderNetTask.setBusType(busType);
        applyOrderNetTask.execute();
    }

    /**
     * For guild orders, maps the checked service option to its fixed description string; non-guild
     * orders get an empty string.
     */
    @Nullable
    private String getBusType() {
        String busType = null;
        if(!isGuild){
            // 非工会寄件不带业务类型
            return "";
        }
        switch (busTypeRg.getCheckedRadioButtonId()){
            case R.id.rb_bus_type_one:
                busType = "总工会普惠简码：zghph,同城次日递：首重6元/千克,续重2元/千克（3kg以内,超过3kg按照道段揽收标准资费收取）";
                break;
            case R.id.rb_bus_type_two:
                busType = "总工会普惠简码：zghph,同城当日递：首重10元/千克,续重2元/千克（3kg以内,超过3kg按照道段揽收标准资费收取）";
                break;
            case R.id.rb_bus_type_three:
                busType = "总工会普惠简码：zghph,标准快递,EMS标准资费";
                break;
        }
        return busType;
    }

    @Nullable
    private String getPayType() {
        String payType = null;
        // Only the sender-pays option maps to a code, "1"; any other checked id gives null.
        switch (payTypeRg.getCheckedRadioButtonId()){
            case R.id.item_pay_type_send:
                payType = "1";
                break;
        }
        return payType;
    }

    @Nullable
    private String getOrderType() {
        String orderType = null;
        // Document goods send "1" and goods send "3"; any other checked id gives null.
        switch (goodsTypeRg.getCheckedRadioButtonId()){
            case R.id.item_goods_type_file:
                orderType = "1";
                break;
            case R.id.item_goods_type_goods:
                orderType = "3";
                break;
        }
        return orderType;
    }

    /**
     * Checks the sender, then the receiver, then the time, and shows a toast only for the first
     * one missing.
     */
    private boolean verifyDate() {
        boolean isError = true;
        if(sendComPerson == null){
            ToastUtils.showShort(getContext(),"请选择寄件人");
        }else if(receiveComPerson == null){
            ToastUtils.showShort(getContext(),"请选择收件人");
        }else if(choiseCalendar == null){
            ToastUtils.showShort(getContext(),"请选择上门时间");
        }else {
            isError = false;
        }
        return isError;
    }

    /**
     * Called by the event bus on the ApplyOrderNetTask_applySucc tag; the Boolean payload is not
     * read, and the hosting activity is finished.
     */
    @Subscribe(
            tags = {
                    @Tag("ApplyOrderNetTask_applySucc")
            }
    )
    public void applySucc(Boolean isSuccess){
        ToastUtils.showShort(getContext(), "下单成功");
        getBaseActivity().finish();//下单成功后关闭页面
    }
}
