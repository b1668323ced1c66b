/*
 * Drives a delivery-time query form. The user picks express or package, a sending city from a
 * two-level picker, a receiving city from a one-level picker and a send time; the query button
 * then starts a TimeQueryNetTask behind a progress dialog. The city pickers read their lists from
 * the host TimeQueryActivity and open only after it reports isLoaded. Picker callbacks store the
 * chosen values in QueryFlag, sendCity and recvCity and write display text into the form, and the
 * query button checks that text before sending. Results arrive on two RxBus tags: a failure only
 * closes the dialog, while a success closes it and fills the result card.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.TimeQueryActivity;
import com.ems.teamsun.tc.shandong.model.TimeQuery;
import com.ems.teamsun.tc.shandong.net.TimeQueryNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间查询页面
 */

public class TimeQueryFragment extends BaseFragment {

    /**
     * Set by ButterKnife.inject in onCreateView and nulled in onDestroyView, so these views are
     * usable only between those two calls.
     */
    @InjectView(R.id.express_cb)
    AppCompatCheckBox expressCb;
    @InjectView(R.id.package_cb)
    AppCompatCheckBox packageCb;
    @InjectView(R.id.start_tv)
    TextView startTv;
    @InjectView(R.id.start_ll)
    RelativeLayout startLl;
    @InjectView(R.id.end_tv)
    TextView endTv;
    @InjectView(R.id.end_ll)
    RelativeLayout endLl;
    @InjectView(R.id.time_tv)
    TextView timeTv;
    @InjectView(R.id.time_ll)
    RelativeLayout timeLl;
    @InjectView(R.id.query_bt)
    AppCompatButton queryBt;
    @InjectView(R.id.day_tv)
    TextView dayTv;
    @InjectView(R.id.latest_tv)
    TextView latestTv;
    @InjectView(R.id.query_cv)
    CardView queryCv;

    //选择标志
    //1代表包裹，2代表快件,默认是2
    private String QueryFlag = "2";
    //发货地
    private String sendCity;
    //收货地
    private String recvCity;
    /**
     * Host activity, cast in init. Its isLoaded flag and its options1Items and options2Items lists
     * feed both city pickers.
     */
    private TimeQueryActivity activity;

    /**
     * Built once in initTimePicker. It is shown with timeTv so that the selection lands in that
     * view.
     */
    private TimePickerView pvTime;
    /**
     * Replaced by a new dialog on each accepted query. The bus handlers and close dismiss the
     * current one.
     */
    private MaterialDialog materialDialog;

    @Override
    public int settingViewById() {
        return R.layout.fragment_time_query;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.timequery;
    }

    /**
     * initTimePicker runs first so that pvTime exists before any click can reach it. All four
     * clickable views share ocl and both check boxes share occl; each listener tells its sources
     * apart by view id.
     */
    @Override
    public void init() {
        //获取时间
        initTimePicker();
        //将选项选择器的数据拿过来
        activity = (TimeQueryActivity) getActivity();

        //注册选择按键点击事件
        expressCb.setOnCheckedChangeListener(occl);
        packageCb.setOnCheckedChangeListener(occl);

        //注册按键点击事件
        startLl.setOnClickListener(ocl);
        endLl.setOnClickListener(ocl);
        timeLl.setOnClickListener(ocl);
        queryBt.setOnClickListener(ocl);
    }

    private View.OnClickListener ocl=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.start_ll:
                    // The city lists are filled by the activity. Until it sets isLoaded, a click
                    // only shows a toast and no picker opens.
                    if (activity.isLoaded){
                        ShowPickerView();
                    }else {
                        Toast.makeText(getActivity(),"数据暂未解析成功，请等待",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.end_ll:
                    if (activity.isLoaded){
                        ShowPickerView2();
                    }else {
                        Toast.makeText(getActivity(),"数据暂未解析成功，请等待",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.time_ll:
                    if (pvTime != null) {
                        // The view passed here is the one onTimeSelect receives. That callback
                        // casts it to TextView and writes the formatted time into timeTv.
                        pvTime.show(timeTv);
                    }
                    break;
                case R.id.query_bt:
                    // The check reads the displayed text, not sendCity or recvCity. Each picker
                    // callback sets its city field in the same callback that sets the matching
                    // text view.
                    if (!TextUtils.isEmpty(startTv.getText().toString())
                            &&!TextUtils.isEmpty(endTv.getText().toString())
                            &&!TextUtils.isEmpty(timeTv.getText().toString())){
                        //显示加载动画
                        materialDialog = new MaterialDialog.Builder(getActivity())
                                .title(R.string.progress_query)
                                .content(R.string.please_wait)
                                .progress(true, 0)
                                .progressIndeterminateStyle(false).show();
                        //请求网络
                        TimeQueryNetTask timeQueryNetTask=new TimeQueryNetTask(getActivity(),false);
                        //设置网络请求参数
                        timeQueryNetTask.setQueryFlag(QueryFlag);
                        // sendCity holds both picker levels joined by a tab, while recvCity holds
                        // only a first-level name. The date is the yyyy-MM-dd HH:mm:ss string that
                        // getTime wrote into timeTv.
                        timeQueryNetTask.setSendCity(sendCity);
                        timeQueryNetTask.setRecvCity(recvCity);
                        timeQueryNetTask.setSendDate(timeTv.getText().toString());
                        // The dialog stays open until gettimequery or getfail below receives a bus
                        // event with this task's tags.
                        timeQueryNetTask.execute();
                    }else {
                        Toast.makeText(getActivity(),"请输入完整的信息",Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Keeps the two boxes exclusive: checking one sets QueryFlag and unchecks the other. An
     * uncheck event changes nothing, so unchecking the checked box leaves both unchecked while
     * QueryFlag keeps its last value.
     */
    private CompoundButton.OnCheckedChangeListener occl=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()){
                case R.id.express_cb:
                    if (isChecked){
                        QueryFlag="2";
                        // Unchecking the other box calls this listener again with isChecked false,
                        // which falls through without action, so the two calls do not loop.
                        packageCb.setChecked(false);
                    }
                    break;
                case R.id.package_cb:
                    if (isChecked){
                        QueryFlag="1";
                        expressCb.setChecked(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Receives the failure event and only closes the progress dialog; errMsg is not shown to the
     * user.
     */
    @Subscribe(
            tags = {
                    @Tag("TimeQueryNetTask_TimeQuery_fail")
            }
    )
    public void getfail(String errMsg){
        materialDialog.dismiss();
    }

    /**
     * Makes the result card visible and fills it from the response map: the limit goes into dayTv
     * and the end date into latestTv.
     */
    @Subscribe(
            tags = {
                    @Tag("TimeQueryNetTask_TimeQuery")
            }
    )
    public void gettimequery(TimeQuery timeQuery){
        materialDialog.dismiss();
        queryCv.setVisibility(View.VISIBLE);
        //设置返回数据
        dayTv.setText(timeQuery.getResponse().getModel().getMap().getLimit());
        latestTv.setText(timeQuery.getResponse().getModel().getMap().getEndDate());
    }

    /**
     * Two-level picker for the sending city. options1 indexes options1Items, and options2 indexes
     * the inner list at options2Items.get(options1).
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String startCityText = activity.options1Items.get(options1).getPickerViewText()
                        + activity.options2Items.get(options1).get(options2);

                // Example: first level "A" and second level "B" give startCityText "AB" and
                // sendCity "A\tB".
                sendCity  = activity.options1Items.get(options1).getPickerViewText()+"\t"
                        + activity.options2Items.get(options1).get(options2);

                // The text view is updated on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // When the second-level name equals the first-level one, only the name is
                        // shown, so "A" and "A" display "A" rather than "AA". sendCity is still
                        // "A\tA".
                        if (activity.options1Items.get(options1).getPickerViewText().equals(activity.options2Items.get(options1).get(options2))){
                            startTv.setText(activity.options1Items.get(options1).getPickerViewText());
                        }else {
                            startTv.setText(startCityText);
                        }

                    }
                });

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setContentTextSize(20)
                .build();
        // The second argument supplies the inner lists. Its outer index must line up with
        // options1Items, or the lookups in the callback go out of range.
        pvOptions.setPicker(activity.options1Items, activity.options2Items);//二级选择器
        pvOptions.setSelectOptions(8);//默认选中
        //点击弹出选项选择器
        pvOptions.show();
    }

    /**
     * One-level picker for the receiving city. The field and the text both take the first-level
     * name, and options2 and options3 are ignored.
     */
    private void ShowPickerView2() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String endCityText = activity.options1Items.get(options1).getPickerViewText();

                // Unlike sendCity, this value has no tab and no second level.
                recvCity  = activity.options1Items.get(options1).getPickerViewText();

                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        endTv.setText(endCityText);
                    }
                });

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setContentTextSize(20)
                .build();
        // Only the first-level list is passed here, so the picker has one column.
        pvOptions.setPicker(activity.options1Items);//一级选择器
        pvOptions.setSelectOptions(8);//默认选中
        //点击弹出选项选择器
        pvOptions.show();
    }

    /**
     * A query dialog that is still showing is dismissed. When no query has been made,
     * materialDialog is null and nothing happens.
     */
    @Override
    public void close() {
        if (materialDialog!=null){
            materialDialog.dismiss();
        }
    }

    private void initTimePicker() {
        //时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from the current moment to the same moment one year later, and
        // the picker opens at the current moment.
        endDate.add(Calendar.YEAR, 1);//设置为明年
        pvTime = new TimePickerView
                .Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The view received here is the one passed to show, which is timeTv; any other
                // view that is not a TextView would fail this cast.
                TextView btn = (TextView) v;
                btn.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年", "月", "日", "点", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(selectedDate,endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }

    /**
     * The pattern gives a zero-padded, 24-hour string of 19 characters in the device's default
     * time zone. A new formatter is built on every call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @InjectView fields from the root view that the base class returns.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the twelve bound fields through the injector's reset, so they are unusable until
        // the next onCreateView.
        ButterKnife.reset(this);
    }
}
