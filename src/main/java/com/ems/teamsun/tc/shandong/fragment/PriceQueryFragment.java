/*
 * Queries a shipping price between two cities for a given weight and shows the result in a card.
 * init wires two mutually exclusive checkboxes that choose the query flag, two rows that open city
 * pickers fed by lists held by the hosting PriceQueryActivity, and a query button that starts
 * PriceQueryNetTask and shows a progress dialog. The result or failure comes back through RxBus
 * handlers keyed by tag; both dismiss the dialog, and the success handler fills the card. The
 * views are bound in onCreateView and cleared in onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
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
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.PriceQueryActivity;
import com.ems.teamsun.tc.shandong.model.PriceQuery;
import com.ems.teamsun.tc.shandong.net.PriceQueryNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class PriceQueryFragment extends BaseFragment {

    /**
     * Each annotated field is set by the generated injector from the layout id named here.
     */
    @InjectView(R.id.express_cb)
    AppCompatCheckBox expressCb;
    @InjectView(R.id.package_cb)
    AppCompatCheckBox packageCb;
    @InjectView(R.id.start_ll)
    RelativeLayout startLl;
    @InjectView(R.id.end_ll)
    RelativeLayout endLl;
    @InjectView(R.id.weight_et)
    AppCompatEditText weightEt;
    @InjectView(R.id.query_bt)
    AppCompatButton queryBt;
    @InjectView(R.id.style_tv)
    TextView styleTv;
    @InjectView(R.id.weight_tv)
    TextView weightTv;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.query_cv)
    CardView queryCv;
    @InjectView(R.id.start_tv)
    TextView startTv;
    @InjectView(R.id.end_tv)
    TextView endTv;
    /**
     * Cast in init; it supplies isLoaded and the two picker lists, so this fragment only works
     * inside a PriceQueryActivity.
     */
    private PriceQueryActivity activity;
    /**
     * startCity joins the first-level and second-level picker texts with a tab, while endCity
     * holds only a first-level text.
     */
    private String startCity;
    private String endCity;
    /**
     * Sent to the net task: the express box sets "2" and the package box sets "1". It starts as
     * "2" and also picks which label getcost shows.
     */
    private String QueryFlag="2";
    private MaterialDialog materialDialog;
    private String queryWeight;

    @Override
    public int settingViewById() {
        return R.layout.fragment_price_query;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.price_query;
    }

    @Override
    public void init() {
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (PriceQueryActivity) getActivity();
        expressCb.setOnCheckedChangeListener(occl);
        packageCb.setOnCheckedChangeListener(occl);
        startLl.setOnClickListener(clickListener);
        endLl.setOnClickListener(clickListener);
        queryBt.setOnClickListener(clickListener);
    }

    @Subscribe(
            tags = {
                    @Tag("PriceQueryNetTask_PriceQuery_fail")
            }
    )
    public void getfail(String errMsg){
        // Runs when the net task posts a failure under this tag; it only closes the progress
        // dialog and leaves any earlier result card as it was.
        materialDialog.dismiss();
    }
    @Subscribe(
            tags = {
                    @Tag("PriceQueryNetTask_PriceQuery")
            }
    )
    public void getcost(PriceQuery priceQuery){
        materialDialog.dismiss();
        String cost = priceQuery.getResponse().getCost();
        priceTv.setText(cost);
        // Shows the weight copied when the request was sent, so the label matches the price
        // rather than the field's current text.
        weightTv.setText(queryWeight);
        // Reads the flag's current value, so toggling the checkboxes while a request is in flight
        // changes the label shown for that result.
        if (QueryFlag.equals("2")){
            styleTv.setText("特快专递");
        }else {
            styleTv.setText("快递包裹");
        }
        // Reveals the card the first time a result arrives; later results only update its text.
        if (queryCv.getVisibility() == View.GONE) {
            queryCv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener serves the two city rows and the query button, dispatching on the clicked
     * view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.start_ll:
                    // The picker needs the activity's city lists; until isLoaded is true, only a
                    // toast is shown.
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
                case R.id.query_bt:
                    // All three inputs must be non-empty; the city checks read the displayed
                    // labels, not startCity or endCity.
                    if (TextUtils.isEmpty(startTv.getText().toString()) || TextUtils.isEmpty(endTv.getText().toString()) || TextUtils.isEmpty(weightEt.getText().toString())){
                        Toast.makeText(getActivity(),"请输入完整的信息",Toast.LENGTH_SHORT).show();
                    }else {
                        PriceQueryNetTask priceQueryNetTask =new PriceQueryNetTask(getActivity(),false);
                        // endCity is passed as the receiving city and startCity as the sending
                        // one.
                        priceQueryNetTask.setRecvCity(endCity);
                        priceQueryNetTask.setSendCity(startCity);
                        queryWeight = weightEt.getText().toString();
                        priceQueryNetTask.setWeight(queryWeight);
                        priceQueryNetTask.setQueryFlag(QueryFlag);
                        priceQueryNetTask.execute();
                        // The dialog is created after execute, and the bus handlers dismiss
                        // whichever instance this field holds when the event arrives.
                        materialDialog=new MaterialDialog.Builder(getActivity())
                                .title(R.string.progress_query)
                                .content(R.string.please_wait)
                                .progress(true, 0)
                                .progressIndeterminateStyle(false)
                                .show();
                    }
                    break;
            }
        }
    };

    /**
     * Shared by both checkboxes to keep at most one checked and to track which flag to send.
     */
    private CompoundButton.OnCheckedChangeListener occl = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.express_cb:
                    // Only checking a box changes the flag and unchecks the other; unchecking a
                    // box leaves the flag at its last value, so both boxes can be off while the
                    // flag stays set.
                    if (isChecked){
                        QueryFlag="2";
                        // setChecked(false) re-enters this listener for the other box, where the
                        // isChecked guard makes it do nothing.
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
     * Opens the two-level origin picker; the selection callback stores startCity and updates
     * startTv on the UI thread.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                final  String tx1 = activity.options1Items.get(options1).getPickerViewText()
                        + activity.options2Items.get(options1).get(options2)
                      ;
                // Example: for first-level "A" and second-level "B", startCity becomes "A\tB"
                // while the label text tx1 is "AB".
                startCity=activity.options1Items.get(options1).getPickerViewText()
                         +"\t"+activity.options2Items.get(options1).get(options2);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the second-level entry repeats the first-level name, the label
                        // shows the name once, so "A" and "A" display as "A"; startCity still
                        // holds "A\tA".
                        if(activity.options1Items.get(options1).getPickerViewText().equals(activity.options2Items.get(options1).get(options2))){
                            startTv.setText(activity.options1Items.get(options1).getPickerViewText());
                        }else {
                            startTv.setText(tx1);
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


        // options2Items is indexed first by the first-level position and then by the second-level
        // one, matching the get calls in the callback.
        pvOptions.setPicker(activity.options1Items, activity.options2Items);//二级选择器
        pvOptions.setSelectOptions(8);
        pvOptions.show();
    }
    /**
     * Opens a single-level destination picker; its callback stores endCity and sets endTv to the
     * same first-level text.
     */
    private void ShowPickerView2() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                final String ex1 = activity.options1Items.get(options1).getPickerViewText();
                endCity=activity.options1Items.get(options1).getPickerViewText();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            endTv.setText(ex1);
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
        // Only the first-level list is given, so options2 and options3 in the callback go unused.
        pvOptions.setPicker(activity.options1Items);//一级选择器
        pvOptions.setSelectOptions(8);
        pvOptions.show();
    }

    @Override
    public void close() {
        // The null check covers closing before any query was sent.
        if (materialDialog != null) materialDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @InjectView fields through the generated injector; init and the listeners read
        // those fields, so binding has to happen first.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment does not keep the destroyed views.
        ButterKnife.reset(this);
    }

}
