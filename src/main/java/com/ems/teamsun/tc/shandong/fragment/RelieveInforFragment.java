/*
 * Shows a screen where the logged-in user looks up their own records by phone number, picks one,
 * and sends it on to IdentityActivity. init binds the views, fills the phone field from User and
 * locks it, and keeps the confirm button disabled. A search click starts OwnerSearchNetTask.
 * Results arrive through the RxBus subscriber on "buskeyshowsecuss" and failure text through the
 * one on "BUSKEYSHOWSHIBAILE". The result handler writes company, orderNo, companyDeliveryTypeDes,
 * car and carType, and the confirm click later reads them, so confirm only makes sense after a
 * non-empty result.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.IdentityActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.OwnerSearchModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.OwnerSearchNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class RelieveInforFragment extends BaseFragment implements View.OnClickListener{
    private Button btn_search,btn_sure;
    private TextView tv_name;
    private TextView tv_idNo;
    private TextView tv_palatNo;
    private TextView tv_palatColor;
    private TextView tv_beianhao,tv_gc,tv_qc,tv_mtc;
    private EditText et_idNo;
    private LinearLayout line1,line2,line3;
    /**
     * company, car and carType are copied from the chosen record; carType picks the plate styling,
     * and company and car are forwarded to IdentityActivity.
     */
    private String  type,company,car,carType;
    private String removePayNo;
    /**
     * orderNo holds the chosen record's getRemovePayNo value, not a separate order field; phone is
     * the search phone captured when a record is applied.
     */
    private String orderNo,phone;
    /**
     * Copied from the chosen record and forwarded unchanged as an IdentityActivity extra.
     */
    private String companyDeliveryTypeDes;
    private Bitmap idBitmap;
    /**
     * Index into the search result list of the record picked in the spinner dialog. It is written
     * only by the spinner listener and read when the dialog's button is pressed, and it keeps its
     * value between searches.
     */
    private int weizhi=0;

    /**
     * Public tag strings for RxBus events; the subscribers in this class listen on other literal
     * tags.
     */
    public static final String BUS_TAG_VETIFY_START = "RelieveMortgageFragment_vetifyStart";
    public static final String BUS_TAG_VETIFY_INIT_SUCC = "RelieveMortgageFragment_vetifyInitSucc";
    public static final String BUS_TAG_VETIFY_QUERY_REPOET = "RelieveMortgageFragment_vetifyQueryRepoet";
    public static final String BUS_TAG_VETIFY_QUERY_SUCC = "RelieveMortgageFragment_vetifyQuerySucc";


    public static final String BUS_KEY_QIYE_SAVE_TYPE = "BUS_KEY_QIYE_SAVE_TYPE";
    private CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public int settingViewById() {
        return R.layout.fragment_relieve_infor;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_item_pledge_relieve_sure;
    }

    /**
     * Every lookup goes through getMainView(), so this must run after the layout from
     * settingViewById is inflated.
     */
    @Override
    public void init() {
        btn_search = (Button) getMainView().findViewById(R.id.btn_search);
        btn_sure = (Button)getMainView(). findViewById(R.id.btn_sure);
        tv_name = (TextView) getMainView().findViewById(R.id.tv_name);
        tv_idNo = (TextView) getMainView().findViewById(R.id.tv_idNo);
        tv_palatNo = (TextView) getMainView().findViewById(R.id.tv_palatNo);
        tv_palatColor = (TextView) getMainView().findViewById(R.id.tv_palatColor);
        tv_beianhao = (TextView) getMainView().findViewById(R.id.tv_beianhao);
        et_idNo = (EditText) getMainView().findViewById(R.id.et_idNo);
        line1=(LinearLayout) getMainView().findViewById(R.id.line1);
        line2 = (LinearLayout) getMainView().findViewById(R.id.line2);
        line3 = (LinearLayout) getMainView().findViewById(R.id.line3);
        tv_qc=(TextView) getMainView().findViewById(R.id.tv_qc);
        tv_mtc = (TextView) getMainView().findViewById(R.id.tv_mtc);
        tv_gc = (TextView) getMainView().findViewById(R.id.tv_gc);
        // The phone field is prefilled with the logged-in user's name and made read-only, so a
        // search always uses that value as the owner phone.
        User user = User.getUser();
        String userName=user.getUserName();
        et_idNo.setText(userName);
        et_idNo.setEnabled(false);
        // Confirm stays disabled until registerSuccess receives at least one record; otherwise the
        // extras sent to IdentityActivity would still be null.
        btn_sure.setEnabled(false);
        btn_search.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    /**
     * Handles both buttons of this screen, switching on the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                // The empty check only matters if the user name is blank, since the field cannot
                // be edited.
                if (TextUtils.isEmpty(et_idNo.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写车主手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The task is fired and not awaited. The screen is filled later by the bus
                    // subscribers below when a model or an error string is posted under their
                    // tags.
                    OwnerSearchNetTask task = new OwnerSearchNetTask(getContext());
                    task.setOwnerPhone(et_idNo.getText().toString());
                    task.setCompanyNature("1");
                    task.setZhuangtai("3");
                    task.execute();
                }
                break;
            case R.id.btn_sure:
                // Extras come from the fields set by registerSuccess. type is always "01", and
                // ownerPhone is read from the field at click time.
                Intent intent=new Intent(getActivity(), IdentityActivity.class);
                intent.putExtra("companyDeliveryTypeDes",companyDeliveryTypeDes);
                intent.putExtra("car",car);
                intent.putExtra("ownerPhone",et_idNo.getText().toString());
                intent.putExtra("type","01");
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("company",company);
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds mList with one plate number per record, in the same order as the response data, so a
     * spinner position is also an index into getData(). Zero records only shows a toast and leaves
     * confirm as it was. One record is applied directly. Several records open a picker dialog. For
     * example, with three records and the second picked, weizhi becomes 1, and both data.get(1)
     * and mList.get(1) are used.
     */
    @Subscribe(tags = {@Tag("buskeyshowsecuss")})
    public void registerSuccess(OwnerSearchModel model) {
        //判断返回的data是否为空  重点在dilog里面设置按钮点击事件 找到所选车辆的数据
        final int size= model.getResponse().getData().size();
        final List<String> mList=new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String carNmae= model.getResponse().getData().get(i).getLicensePlateNo();
            mList.add(carNmae);
        }
        if (size==0) {
            Toast.makeText(getContext(),"查询结果：无订单", Toast.LENGTH_SHORT).show();
        } else {
            // Enabled as soon as any record exists. With several records the fields are filled
            // only once the dialog button is pressed, and the dialog cannot be dismissed any other
            // way.
            btn_sure.setEnabled(true);
            if (size > 1) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dilog_show_item, null, false);
                Spinner spinner = (Spinner) view.findViewById(R.id.Spinner01);
                Button button = (Button) view.findViewById(R.id.btn_plateSure);
                // The adapter is built on mList, so the spinner rows match the data order one for
                // one.
                ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, mList);
                spinner.setAdapter(stringArrayAdapter);
                // Non-cancelable, so back or an outside tap cannot close it; only btn_plateSure
                // dismisses it, after a record has been applied.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // With BOTTOM gravity, lp.y = 300 lifts the dialog 300 pixels above the bottom
                // edge instead of moving it down.
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.y = 300;
                window.setAttributes(lp);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        weizhi = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the record at weizhi. This mirrors the single-record branch
                        // below with weizhi in place of 0, so changes to one branch must be made
                        // in both.
                        company = model.getResponse().getData().get(weizhi).getCompany();
                        orderNo = model.getResponse().getData().get(weizhi).getRemovePayNo();
                        companyDeliveryTypeDes = model.getResponse().getData().get(weizhi).getCompanyDeliveryTypeDes();
                        String license = mList.get(weizhi);
                        carType = model.getResponse().getData().get(weizhi).getLicensePlateType();
                        Log.e("汽车类型", carType);
                        tv_name.setText(model.getResponse().getData().get(weizhi).getOwnerName());
                        tv_idNo.setText(model.getResponse().getData().get(weizhi).getOwnerCardNo());
                        tv_beianhao.setText(model.getResponse().getData().get(weizhi).getCompanyRecodeNo());
                        car = model.getResponse().getData().get(weizhi).getCar();
                        phone = et_idNo.getText().toString();
                        // carType decides the plate label, the plate background and which row is
                        // highlighted. CAR_* types highlight line1 and tv_qc, MTCYC_* types
                        // highlight line2 and tv_mtc, and TRAILER highlights line3 and tv_gc. A
                        // value matching no branch leaves the plate views and rows as the previous
                        // result left them.
                        if (carType.equals("CAR_BLUE")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            String palatNoa = model.getResponse().getData().get(weizhi).getLicensePlateNo();
                            Log.e("车牌号", palatNoa);
                            tv_palatColor.setText("蓝色牌照");
                            tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));

                            // All rows are reset to white before one is greyed; without this a row
                            // greyed by an earlier record of a different category would stay
                            // highlighted.
                            setLineColor();
                            line1.setBackgroundColor(Color.parseColor("#868686"));
                            tv_qc.setTextColor(Color.parseColor("#06060b"));

                        } else if (carType.equals("CAR_YELLOW")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            tv_palatColor.setText("黄色牌照");
                            tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                            setLineColor();
                            line1.setBackgroundColor(Color.parseColor("#868686"));
                            tv_qc.setTextColor(Color.parseColor("#06060b"));
                        } else if (carType.equals("CAR_GREEN")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            tv_palatColor.setText("绿色牌照");
                            // Green plates use a drawable background rather than a flat colour,
                            // and so does CAR_YELLOW_GREEN below.
                            tv_palatNo.setBackgroundResource(R.drawable.xxxny);
                            setLineColor();
                            line1.setBackgroundColor(Color.parseColor("#868686"));
                            tv_qc.setTextColor(Color.parseColor("#06060b"));
                        } else if (carType.equals("CAR_YELLOW_GREEN")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            tv_palatColor.setText("黄绿色牌照");
                            tv_palatNo.setBackgroundResource(R.drawable.dxxny);
                            setLineColor();
                            line1.setBackgroundColor(Color.parseColor("#868686"));
                            tv_qc.setTextColor(Color.parseColor("#06060b"));
                        } else if (carType.equals("MTCYC_BLUE")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            tv_palatColor.setText("蓝色牌照");
                            tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                            setLineColor();
                            line2.setBackgroundColor(Color.parseColor("#868686"));
                            tv_mtc.setTextColor(Color.parseColor("#06060b"));

                        } else if (carType.equals("MTCYC_YELLOW")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            tv_palatColor.setText("黄色牌照");
                            tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                            setLineColor();
                            line2.setBackgroundColor(Color.parseColor("#868686"));
                            tv_mtc.setTextColor(Color.parseColor("#06060b"));
                        } else if (carType.equals("TRAILER")) {
                            tv_palatNo.setText(model.getResponse().getData().get(weizhi).getLicensePlateNo());
                            tv_palatColor.setText("黄色牌照 挂");
                            tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                            setLineColor();
                            line3.setBackgroundColor(Color.parseColor("#868686"));
                            tv_gc.setTextColor(Color.parseColor("#06060b"));
                        }
                        // Dismissed only after every field has been written, so a confirm click
                        // that follows sees the chosen record.
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
            }
            else {
                // With exactly one record, index 0 is applied without a dialog, using the same
                // carType rules as the dialog branch.
                company = model.getResponse().getData().get(0).getCompany();
                orderNo = model.getResponse().getData().get(0).getRemovePayNo();
                companyDeliveryTypeDes = model.getResponse().getData().get(0).getCompanyDeliveryTypeDes();
                carType = model.getResponse().getData().get(0).getLicensePlateType();
                Log.e("汽车类型", carType);
                tv_name.setText(model.getResponse().getData().get(0).getOwnerName());
                tv_idNo.setText(model.getResponse().getData().get(0).getOwnerCardNo());
                tv_beianhao.setText(model.getResponse().getData().get(0).getCompanyRecodeNo());
                car = model.getResponse().getData().get(0).getCar();
                phone = et_idNo.getText().toString();
                if (carType.equals("CAR_BLUE")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    String palatNoa = model.getResponse().getData().get(0).getLicensePlateNo();
                    Log.e("车牌号", palatNoa);
                    tv_palatColor.setText("蓝色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));

                    // Same reset-then-highlight order as in the dialog branch, so exactly one row
                    // ends up grey.
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_qc.setTextColor(Color.parseColor("#06060b"));

                } else if (carType.equals("CAR_YELLOW")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    tv_palatColor.setText("黄色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_qc.setTextColor(Color.parseColor("#06060b"));
                } else if (carType.equals("CAR_GREEN")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    tv_palatColor.setText("绿色牌照");
                    tv_palatNo.setBackgroundResource(R.drawable.xxxny);
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_qc.setTextColor(Color.parseColor("#06060b"));
                } else if (carType.equals("CAR_YELLOW_GREEN")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    tv_palatColor.setText("黄绿色牌照");
                    tv_palatNo.setBackgroundResource(R.drawable.dxxny);
                    setLineColor();
                    line1.setBackgroundColor(Color.parseColor("#868686"));
                    tv_qc.setTextColor(Color.parseColor("#06060b"));
                } else if (carType.equals("MTCYC_BLUE")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    tv_palatColor.setText("蓝色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#0202ff"));
                    setLineColor();
                    line2.setBackgroundColor(Color.parseColor("#868686"));
                    tv_mtc.setTextColor(Color.parseColor("#06060b"));

                } else if (carType.equals("MTCYC_YELLOW")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    tv_palatColor.setText("黄色牌照");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                    setLineColor();
                    line2.setBackgroundColor(Color.parseColor("#868686"));
                    tv_mtc.setTextColor(Color.parseColor("#06060b"));
                } else if (carType.equals("TRAILER")) {
                    tv_palatNo.setText(model.getResponse().getData().get(0).getLicensePlateNo());
                    tv_palatColor.setText("黄色牌照 挂");
                    tv_palatNo.setBackgroundColor(Color.parseColor("#ffff53"));
                    setLineColor();
                    line3.setBackgroundColor(Color.parseColor("#868686"));
                    tv_gc.setTextColor(Color.parseColor("#06060b"));
                }
            }
        }
    }

    /**
     * An overload that takes a String, so RxBus sends error messages posted on this tag here
     * rather than to the model handler.
     */
    @Subscribe(tags = {@Tag("BUSKEYSHOWSHIBAILE")})
    public void registerSuccess( String errMsg) {
        initDialog(errMsg);
    }
    /**
     * Shows errMsg in a bottom-anchored dialog lifted 200 pixels. It cannot be cancelled by back
     * or an outside tap, so the close icon and the confirm button, which both only dismiss, are
     * the only ways out.
     */
    private void initDialog(String errMsg){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        TextView tv_Text =(TextView) view.findViewById(R.id.tv_Text);
        tv_Text.setText(errMsg);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        final Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mAlerDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }
    /**
     * Restores all three category rows to white. Callers grey exactly one row straight after this
     * call, which keeps a single row highlighted.
     */
    public void setLineColor(){
        line1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        line3.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
}
