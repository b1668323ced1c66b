/*
 * Collects a licence plate number for a CarManagerSixYearRequest and then opens OrderActivity. On
 * activity creation it registers MyEvents on RxBus and calls MyApplication.getModel with the save
 * key and this class's bus tag; MyEvents.getModelUser, subscribed to that tag, fills
 * McarManagerSixYearRequest. The confirm button checks the typed text, sets plate type and number
 * on that model, saves it under the same key and starts the order screen. MyEvents is unregistered
 * in onDestroyView.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.OrderActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class CarYellowSelectFragment extends BaseFragment{


    private EditText editText;
    private Button button;
    private String string;
    private CarManagerSixYearRequest McarManagerSixYearRequest;
    private String cp;
    private String car_type;

    public static final String BUS_KEY_GET_SIX_YEAR_UPS="updatamsgactivitys_getSexYear";


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //注册事件并获取已保存的Model
        events=new MyEvents();
        RxBus.get().register(events);
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR",BUS_KEY_GET_SIX_YEAR_UPS);

        //获取页面控件ID
        editText= (EditText) getMainView().findViewById(R.id.edit_hp3);
        button= (Button) getMainView().findViewById(R.id.btn_sure2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//输入框限制字符6
                string=editText.getText().toString();
                // Text shorter than 6 characters is rejected, and a leading digit is rejected
                // next, so "A12345" passes while "1A2345" gets the second toast.
                if (string.length()<6){
                    Toast.makeText(getActivity(),"请输入完整车牌号码",Toast.LENGTH_SHORT).show();
                }else if (Character.isDigit(string.toCharArray()[0])){
                    Toast.makeText(getActivity(),"请输入正确车牌号码",Toast.LENGTH_SHORT).show();
                }else {

                    //设置车牌类型
                    McarManagerSixYearRequest.setLicensePlateType(car_type);
                    //设置车牌号码
                    cp="沪"+string;
                    McarManagerSixYearRequest.setLicensePlateNo(cp);
                    //保存数据
                    MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR",McarManagerSixYearRequest,null);
                    startActivity(new Intent(getActivity(),OrderActivity.class));

                }


            }
        });


        // cp is rebuilt on each valid click, so this value only matters if it is read before a
        // click.
        cp="沪"+editText.getText().toString();
        car_type="CAR_YELLOW";
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_yellow_select;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    @Override
    public void init() {

    }

    @Override
    public void close() {

    }
    MyEvents events;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated so the bus no longer holds this
        // fragment's listener.
        RxBus.get().unregister(events);
    }

    public class MyEvents{
        @Subscribe(tags = { @Tag(BUS_KEY_GET_SIX_YEAR_UPS) })
        public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest){
            McarManagerSixYearRequest = carManagerSixYearRequest;
        }
    }

}
