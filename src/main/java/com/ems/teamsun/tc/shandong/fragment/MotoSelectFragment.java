/*
 * Lets the user pick one of two motorcycle plate styles and type the six characters that follow a
 * fixed prefix, then writes the plate into one of five request models and opens
 * OrderResidenceActivity. The "type" extra on the host activity's intent selects the model, and
 * each pair "1"/"a" through "5"/"e" shares one store key, one bus tag and one inner subscriber
 * class. onActivityCreated registers the matching subscriber on RxBus and passes its store key and
 * tag to MyApplication.getModel; the subscriber keeps the delivered object in a field and, for
 * letter types only, fills the form back in from it. The confirm button changes that same object,
 * saves it under the same key and forwards a doubled type code, and onDestroyView unregisters the
 * subscriber chosen by the same mapping.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class MotoSelectFragment extends BaseFragment implements View.OnClickListener{
    public static final String BUS_KEY_GET_SIX_YEAR_MOTO = "motoselectactivity_getSexYear";
    public static final String BUS_KEY_GET_RE_YEAR_MOTO = "BUS_KEY_GET_RE_YEAR_MOTO";
    public static final String BUS_KEY_GET_IN_YEAR_MOTO = "BUS_KEY_GET_IN_YEAR_MOTO";
    public static final String BUS_KEY_GET_RP_YEAR_MOTO = "BUS_KEY_GET_Rp_YEAR_MOTO";
    public static final String BUS_KEY_GET_CH_YEAR_MOTO = "BUS_KEY_GET_ch_YEAR_MOTO";
    /**
     * At most one of these five subscribers is created, the one that matches type. The same choice
     * picks which one is unregistered in onDestroyView.
     */
    MyEventMoto myEven;
    MyEventMoto2 myEventMoto2;
    MyEventMoto3 myEventMoto3;
    MyEventMoto4 myEventMoto4;
    MyEventMoto5 myEventMoto5;
    /**
     * Request models delivered through the bus. Only the field for the current type is set, and
     * only once its subscriber has run, so confirm depends on that delivery having happened first.
     */
    private CarManagerReplacePlateRequest mCarManagerSixYearRequest;
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    private CarManagerInspectionRequest mCarManagerInspectionRequest;
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;
   /**
    * The two plate-style rows with their click listeners, the preview row whose colour follows the
    * chosen style, and the row and label that show the chosen style name.
    */
   private  LinearLayout linearLayout_ls,linearLayout_hs,linearLayout_xs,linearLayout,linearLayout_moto;
    /**
     * Read from the host intent in init. The values "1"–"5" and "a"–"e" are handled, and any other
     * value registers no subscriber and leaves confirm without an action.
     */
    private String type;
    private EditText editText;
    private TextView textView,textView_moto;
    /**
     * cartype holds the chosen plate style code ("MTCYC_BLUE" or "MTCYC_YELLOW"). It is set either
     * by a row click or by a subscriber that restores a saved model. plateNumbers is the fixed
     * prefix followed by the typed text.
     */
    private String carNunmber,plateNumbers,cartype;
    private Button button_ls, button_hs, button_sure;
    private int i = 0;
    /**
     * Registers one subscriber and then requests the stored model. Registering first means the
     * subscriber is already on the bus if the model is posted during the getModel call. This reads
     * type, so init must already have set it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Numeric and letter codes take the same branch here, so both kinds load the same model.
        // They differ only in whether the subscriber restores the form and in the code forwarded
        // on confirm.
        if (type.equals("1")||type.equals("a")) {
            myEven = new MyEventMoto();
            RxBus.get().register(myEven);
            // The first argument is the store key, which confirm later reuses with
            // MyApplication.saveModel. The second argument is the tag that MyEventMoto listens on.
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACE", BUS_KEY_GET_SIX_YEAR_MOTO);
        } else if (type.equals("2")||type.equals("b")) {
            myEventMoto2 = new MyEventMoto2();
            RxBus.get().register(myEventMoto2);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", BUS_KEY_GET_RE_YEAR_MOTO);
        } else if (type.equals("3")||type.equals("c")) {
            myEventMoto3 = new MyEventMoto3();
            RxBus.get().register(myEventMoto3);
            MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION", BUS_KEY_GET_IN_YEAR_MOTO);
        } else if (type.equals("4")||type.equals("d")) {
            myEventMoto4 = new MyEventMoto4();
            RxBus.get().register(myEventMoto4);
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_GET_RP_YEAR_MOTO);
        } else if (type.equals("5")||type.equals("e")) {
            myEventMoto5 = new MyEventMoto5();
            RxBus.get().register(myEventMoto5);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_GET_CH_YEAR_MOTO);
        }


    }
    @Override
    public int settingViewById() {
        return R.layout.fragment_moto_select;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    /**
     * Reads type and looks up the views. It attaches listeners only to the two style rows and the
     * confirm button. The xs row and the preview views get no listener here.
     */
    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        textView_moto =(TextView) getMainView().findViewById(R.id.textview_moto_hp);
        linearLayout_moto =(LinearLayout) getMainView().findViewById(R.id.line_moto_line);
        button_sure = (Button) getMainView().findViewById(R.id.btn_sure2);
        linearLayout_ls = (LinearLayout) getMainView().findViewById(R.id.line_ls);
        linearLayout_hs = (LinearLayout) getMainView().findViewById(R.id.line_hs);
        linearLayout_xs = (LinearLayout) getMainView().findViewById(R.id.line_xs);
        editText = (EditText) getMainView().findViewById(R.id.edit_hp222);
        linearLayout = (LinearLayout) getMainView().findViewById(R.id.line_moto_lxzs);
        textView = (TextView) getMainView().findViewById(R.id.textview_lxzs);
        // A length limit of 6, together with the length check on confirm, means only exactly six
        // typed characters get past confirm. For example, "AB123" is 5 characters and shows the
        // dialog, while "AB1234" goes on.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        linearLayout_ls.setOnClickListener(this);
        linearLayout_hs.setOnClickListener(this);
        button_sure.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    /**
     * Resets both style rows to white. Callers run this before tinting the chosen row, so only one
     * row shows the highlight at a time.
     */
    public void setColor() {
        linearLayout_ls.setBackgroundColor(Color.parseColor("#ffffff"));
        linearLayout_hs.setBackgroundColor(Color.parseColor("#ffffff"));
    }
    /**
     * The two row clicks only change the form state and cartype. Only the confirm button reads the
     * model fields or leaves this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Chooses the "MTCYC_BLUE" style. It clears any typed text, shows the style row and
            // colours the style row and preview with the same blue, with white text, then
            // highlights this row.
            case R.id.line_ls:
                i = 1;
                cartype="MTCYC_BLUE";
                setColor();
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                editText.setText("");
                linearLayout_moto.setBackgroundColor(Color.parseColor("#6666ff"));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView_moto.setTextColor(Color.parseColor("#ffffff"));
                textView.setText("轻便摩托车");
                linearLayout_ls.setBackgroundColor(Color.parseColor("#d6d6a6"));
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            // Chooses the "MTCYC_YELLOW" style with the same steps, using a yellow background and
            // black text so the label stays readable. The length filter is set again so the
            // six-character limit still holds after the switch.
            case R.id.line_hs:
                i = 2;
                cartype="MTCYC_YELLOW";
                setColor();
                editText.setText("");
                linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
                textView.setTextColor(Color.parseColor("#000000"));
                textView_moto.setTextColor(Color.parseColor("#000000"));
                textView.setText("普通摩托车");
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
                linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            // Confirm: checks the length, then for the current type copies cartype and the
            // prefixed plate into the loaded model, saves it and starts OrderResidenceActivity.
            case R.id.btn_sure2:
                // The prefix is added here and not typed by the user. The subscribers strip
                // exactly one leading character when they restore a saved plate, which keeps the
                // two sides in step.
                plateNumbers = "鲁" + editText.getText().toString();
                carNunmber = editText.getText().toString();
                carNunmber.toCharArray();
                // Only a length under 6 is rejected. The content of the six characters is not
                // checked here, and neither is whether a style was chosen.
                if (carNunmber.length() < 6) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("请输入完整车牌号码")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create();
                    alertDialog.show();
                    // The dialog's only button does nothing itself, and a tap outside is turned
                    // off. The user has to press that button to close it and then correct the
                    // input.
                    alertDialog.setCanceledOnTouchOutside(false);
                } else {
                    plateNumbers = "鲁" + editText.getText().toString();
                    // Each branch saves under the same key that onActivityCreated used to load, so
                    // a later visit with the matching letter type gets this plate back. The
                    // forwarded type doubles the code, for example "1" becomes "11" and "c"
                    // becomes "cc".
                    if (type.equals("1")) {
                        mCarManagerSixYearRequest.setLicensePlateType(cartype);
                        mCarManagerSixYearRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerSixYearRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        // OrderResidenceActivity gets only this code. The plate travels through
                        // the saved model, not through the intent.
                        intent.putExtra("type", "11");
                        startActivity(intent);


                    } else if (type.equals("2")) {
                        mCarManagerRenewalRequest.setLicensePlateType(cartype);
                        mCarManagerRenewalRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                       Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                       intent.putExtra("type", "22");
                        startActivity(intent);

                    } else if (type.equals("3")) {
                        mCarManagerInspectionRequest.setLicensePlateType(cartype);
                        mCarManagerInspectionRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                       Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                       intent.putExtra("type", "33");
                       startActivity(intent);

                   }else if (type.equals("4")) {
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateType(cartype);
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                      Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                      intent.putExtra("type", "44");
                      startActivity(intent);

                    }else if (type.equals("5")) {
                       mCarManagerChangeCarliceselRequest.setLicensePlateType(cartype);
                        mCarManagerChangeCarliceselRequest.setLicensePlateNo(plateNumbers);
                       MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                       Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                       intent.putExtra("type", "55");
                       startActivity(intent);
                     }
                    else if (type.equals("a")) {
                        mCarManagerSixYearRequest.setLicensePlateType(cartype);
                        mCarManagerSixYearRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerSixYearRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "aa");
                        startActivity(intent);


                    } else if (type.equals("b")) {
                        mCarManagerRenewalRequest.setLicensePlateType(cartype);
                        mCarManagerRenewalRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "bb");
                        startActivity(intent);

                    } else if (type.equals("c")) {
                        mCarManagerInspectionRequest.setLicensePlateType(cartype);
                        mCarManagerInspectionRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "cc");
                        startActivity(intent);

                    }else if (type.equals("d")) {
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateType(cartype);
                        mCarManagerReplaceCarlicenseRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "dd");
                        startActivity(intent);

                    }else if (type.equals("e")) {
                        mCarManagerChangeCarliceselRequest.setLicensePlateType(cartype);
                        mCarManagerChangeCarliceselRequest.setLicensePlateNo(plateNumbers);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "ee");
                        startActivity(intent);
                    }

                }
                break;
        }
    }

    /**
     * Subscriber for the replace-plate model on BUS_KEY_GET_SIX_YEAR_MOTO. It is an inner class so
     * it can write the fragment's fields and views directly. MyEventMoto2 to MyEventMoto5 follow
     * the same pattern for the other four models.
     */
    public class MyEventMoto {
        @Subscribe(
                tags = {@Tag(BUS_KEY_GET_SIX_YEAR_MOTO)}
        )
        public void getModelUser(CarManagerReplacePlateRequest carManagerSixYearRequest) {
            // Stored for every matching type, so both "1" and "a" have a model for confirm to fill
            // in.
            mCarManagerSixYearRequest = carManagerSixYearRequest;
            // Only the letter type restores a previously saved plate into the form. The numeric
            // type starts with an empty form.
            if (type.equals("a")){
                String plateType = mCarManagerSixYearRequest.getLicensePlateType();
                String plateNo = mCarManagerSixYearRequest.getLicensePlateNo();
                // Drops the first character, the prefix added on confirm. For example, a saved
                // 7-character plate gives the 6 characters that fit the edit field's limit.
                String substring = plateNo.substring(1, plateNo.length());
                // Repeats the matching row-click styling but puts the saved text in place of a
                // cleared field. Plate types other than these two leave the form and cartype
                // unchanged.
                switch (plateType) {
                    case "MTCYC_BLUE":
                        cartype = "MTCYC_BLUE";
                        setColor();
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#6666ff"));
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView_moto.setTextColor(Color.parseColor("#ffffff"));
                        textView.setText("轻便摩托车");
                        linearLayout_ls.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;

                    case "MTCYC_YELLOW":
                        cartype = "MTCYC_YELLOW";
                        setColor();
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView_moto.setTextColor(Color.parseColor("#000000"));
                        textView.setText("普通摩托车");
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
                        linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;
                }
            }
        }
    }

    /**
     * Subscriber for the renewal model on BUS_KEY_GET_RE_YEAR_MOTO. It restores the form only when
     * type is "b".
     */
    public class MyEventMoto2 {
        @Subscribe(
                tags = {@Tag(BUS_KEY_GET_RE_YEAR_MOTO)}
        )
        public void getModelUser(CarManagerRenewalRequest carManagerSixYearRequest) {
            mCarManagerRenewalRequest = carManagerSixYearRequest;
            if (type.equals("b")){
                String plateType = mCarManagerRenewalRequest.getLicensePlateType();
                String plateNo = mCarManagerRenewalRequest.getLicensePlateNo();
                String substring = plateNo.substring(1, plateNo.length());
                switch (plateType) {
                    case "MTCYC_BLUE":
                        cartype = "MTCYC_BLUE";
                        setColor();
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#6666ff"));
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView_moto.setTextColor(Color.parseColor("#ffffff"));
                        textView.setText("轻便摩托车");
                        linearLayout_ls.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;

                    case "MTCYC_YELLOW":
                        cartype = "MTCYC_YELLOW";
                        setColor();
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView_moto.setTextColor(Color.parseColor("#000000"));
                        textView.setText("普通摩托车");
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
                        linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;
                }
            }
        }
    }

    /**
     * Subscriber for the inspection model on BUS_KEY_GET_IN_YEAR_MOTO. It restores the form only
     * when type is "c".
     */
    public class MyEventMoto3 {
        @Subscribe(
                tags = {@Tag(BUS_KEY_GET_IN_YEAR_MOTO)}
        )
        public void getModelUser(CarManagerInspectionRequest carManagerSixYearRequest) {
            mCarManagerInspectionRequest = carManagerSixYearRequest;
            if (type.equals("c")){
                String plateType = mCarManagerInspectionRequest.getLicensePlateType();
                String plateNo = mCarManagerInspectionRequest.getLicensePlateNo();
                String substring = plateNo.substring(1, plateNo.length());
                switch (plateType) {
                    case "MTCYC_BLUE":
                        cartype = "MTCYC_BLUE";
                        setColor();
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#6666ff"));
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView_moto.setTextColor(Color.parseColor("#ffffff"));
                        textView.setText("轻便摩托车");
                        linearLayout_ls.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;

                    case "MTCYC_YELLOW":
                        cartype = "MTCYC_YELLOW";
                        setColor();
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView_moto.setTextColor(Color.parseColor("#000000"));
                        textView.setText("普通摩托车");
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
                        linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;
                }
            }
        }
    }

    /**
     * Subscriber for the replace-licence model on BUS_KEY_GET_RP_YEAR_MOTO. It restores the form
     * only when type is "d".
     */
    public class MyEventMoto4 {
        @Subscribe(
                tags = {@Tag(BUS_KEY_GET_RP_YEAR_MOTO)}
        )
        public void getModelUser(CarManagerReplaceCarlicenseRequest carManagerSixYearRequest) {
            mCarManagerReplaceCarlicenseRequest = carManagerSixYearRequest;
            if (type.equals("d")){
                String plateType = mCarManagerReplaceCarlicenseRequest.getLicensePlateType();
                String plateNo = mCarManagerReplaceCarlicenseRequest.getLicensePlateNo();
                String substring = plateNo.substring(1, plateNo.length());
                switch (plateType) {
                    case "MTCYC_BLUE":
                        cartype = "MTCYC_BLUE";
                        setColor();
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#6666ff"));
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView_moto.setTextColor(Color.parseColor("#ffffff"));
                        textView.setText("轻便摩托车");
                        linearLayout_ls.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;

                    case "MTCYC_YELLOW":
                        cartype = "MTCYC_YELLOW";
                        setColor();
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView_moto.setTextColor(Color.parseColor("#000000"));
                        textView.setText("普通摩托车");
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
                        linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;
                }
            }
        }
    }

    /**
     * Subscriber for the model saved under "KEY_SAVE_MODEL_RENEWALLICENSE" on
     * BUS_KEY_GET_CH_YEAR_MOTO. It restores the form only when type is "e".
     */
    public class MyEventMoto5 {
        @Subscribe(
                tags = {@Tag(BUS_KEY_GET_CH_YEAR_MOTO)}
        )
        public void getModelUser(CarManagerChangeCarliceselRequest carManagerSixYearRequest) {
            mCarManagerChangeCarliceselRequest = carManagerSixYearRequest;
            if (type.equals("e")){
                String plateType = mCarManagerChangeCarliceselRequest.getLicensePlateType();
                String plateNo = mCarManagerChangeCarliceselRequest.getLicensePlateNo();
                String substring = plateNo.substring(1, plateNo.length());
                switch (plateType) {
                    case "MTCYC_BLUE":
                        cartype = "MTCYC_BLUE";
                        setColor();
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#6666ff"));
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#6666ff"));
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView_moto.setTextColor(Color.parseColor("#ffffff"));
                        textView.setText("轻便摩托车");
                        linearLayout_ls.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;

                    case "MTCYC_YELLOW":
                        cartype = "MTCYC_YELLOW";
                        setColor();
                        editText.setText(substring);
                        linearLayout_moto.setBackgroundColor(Color.parseColor("#ffff66"));
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView_moto.setTextColor(Color.parseColor("#000000"));
                        textView.setText("普通摩托车");
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#ffff66"));
                        linearLayout_hs.setBackgroundColor(Color.parseColor("#d6d6a6"));
                        break;
                }
            }
        }
    }


    /**
     * Unregisters the subscriber that onActivityCreated registered, so a later model posted on
     * that tag does not reach views this fragment no longer shows.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The branches must mirror those in onActivityCreated exactly. Unregistering a different
        // field would leave the registered subscriber on the bus.
        if (type.equals("1")||type.equals("a")){
            RxBus.get().unregister(myEven);
        }else if (type.equals("2")||type.equals("b")){
            RxBus.get().unregister(myEventMoto2);
        }else if (type.equals("3")||type.equals("c")){
            RxBus.get().unregister(myEventMoto3);
        }else if (type.equals("4")||type.equals("d")){
            RxBus.get().unregister(myEventMoto4);
        }else if (type.equals("5")||type.equals("e")){
            RxBus.get().unregister(myEventMoto5);
        }
    }
}
