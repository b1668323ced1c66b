/*
 * Edits an existing contact or creates a new one, then sends the change to the server and closes
 * the screen when the server confirms it. init reads the contact, the user type and the edit flag
 * from the arguments. In edit mode it fills the fields from that contact. Otherwise it builds a
 * blank contact tied to the logged-in user and hides delete. The region picker writes region names
 * and codes straight into that contact. save and delect start network tasks whose success events
 * come back through RxBus tags, and each handler posts BUS_TAG_COM_PERSON_CHANGER before finishing
 * the activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.ComPerson;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.ComPersonAddNetTask;
import com.ems.teamsun.tc.shandong.net.ComPersonDelectNetTask;
import com.ems.teamsun.tc.shandong.net.ComPersonUpdateNetTask;
import com.ems.teamsun.tc.shandong.utils.AddressUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.HashMap;

public class ComPersonEditFragment extends BaseFragment {

    //RxBus标签
    public static final String BUS_TAG_COM_PERSON_CHANGER = "ComPersonEditFragment_comPersonChanger";

    private User user;
    private String userType;
    /**
     * Set from the arguments; it decides whether the fields are prefilled, whether delete is shown
     * and whether save sends an update or an add.
     */
    private boolean isEdit;

    /**
     * The one contact object that both the picker and save write into: the parcelled contact in
     * edit mode, or a new instance created in init.
     */
    private ComPerson comPerson;
    /**
     * Supplies the three-level province/city/county lists and the name-to-code maps the picker
     * reads.
     */
    private AddressUtils addressUtils;

    private EditText nameEt;
    private EditText phoneEt;
    private TextView rangeTv;
    private EditText addressEt;
    private Button saveBut;
    private Button delectBut;

    @Override
    public int settingViewById() {
        return R.layout.fragment_com_person_edit;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        addressUtils =  AddressUtils.getInstance(getBaseActivity());
        user = User.getUser();
        // getArguments() is used without a check, so the fragment must be created with an
        // arguments bundle.
        comPerson = getArguments().getParcelable("BUNDLE_COM_PERSON");
        userType = getArguments().getString("BUNDLE_USER_TYPE");
        isEdit = getArguments().getBoolean("BUNDLE_IS_EDIT");

        nameEt = (EditText) getMainView().findViewById(R.id.et_name);
        phoneEt = (EditText) getMainView().findViewById(R.id.et_phone);
        rangeTv = (TextView)getMainView().findViewById(R.id.tv_range);
        addressEt = (EditText) getMainView().findViewById(R.id.et_address);
        ButOnClick butOnClick = new ButOnClick();

        rangeTv.setOnClickListener(butOnClick);

        saveBut = (Button) getMainView().findViewById(R.id.but_save);
        saveBut.setOnClickListener(butOnClick);
        delectBut = (Button) getMainView().findViewById(R.id.but_delect);
        delectBut.setOnClickListener(butOnClick);

        // In edit mode BUNDLE_COM_PERSON must hold a contact, because its getters are called here
        // with no null check.
        if (isEdit) {
            nameEt.setText(comPerson.getUserName());
            phoneEt.setText(comPerson.getUserTel());
            rangeTv.setText(comPerson.getRanger());
            addressEt.setText(comPerson.getAddress());
        }else{
            comPerson = new ComPerson();
            // A new contact's mobile is the logged-in user's user name, the same value the list
            // query sends as mobile; init therefore needs a logged-in user.
            comPerson.setMobile(user.getUserName());
            comPerson.setUserType(userType);
            // A contact that has not been saved has nothing to delete.
            delectBut.setVisibility(View.GONE);
        }

    }

    @Override
    public void close() {

    }

    public void save() {
        String name = nameEt.getText().toString();
        String phone = phoneEt.getText().toString();
        String range = rangeTv.getText().toString();
        String address = addressEt.getText().toString();

        // Checks run in order and stop at the first empty field. For example, a name with an empty
        // phone shows only the phone toast and sends nothing. TextUtils.isEmpty only tests for
        // null or zero length, so text made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getContext(), "请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getContext(), "请输入电话号码");
        } else if (TextUtils.isEmpty(range)) {
            ToastUtils.showShort(getContext(), "请选择区域");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getContext(), "请输入地址");
        } else {
            // The region is not copied from rangeTv; the picker has already stored its names and
            // codes in comPerson.
            comPerson.setUserName(name);
            comPerson.setUserTel(phone);
            comPerson.setAddress(address);

            // Both tasks get the whole comPerson object; their success arrives later through
            // addSucc or updateSucc, not as a return value.
            if (isEdit) {
                //修改发送
                ComPersonUpdateNetTask comPersonUpdateNetTask = new ComPersonUpdateNetTask(getContext());
                comPersonUpdateNetTask.setComPerson(comPerson);
                comPersonUpdateNetTask.execute();
            }else {
                //添加发送
                ComPersonAddNetTask comPersonAddNetTask = new ComPersonAddNetTask(getContext());
                comPersonAddNetTask.setComPerson(comPerson);
                comPersonAddNetTask.execute();
            }
        }
    }

    public void delect() {
        // The delete request is sent only from the dialog's confirm click.
        ShowDialogUtils.showComPersonDelDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(getContext(), "正在删除联系人");
                ComPersonDelectNetTask comPersonDelectNetTask = new ComPersonDelectNetTask(getContext());
                // The delete request carries only the contact's sid. The button is visible only in
                // edit mode, where the contact came from the server.
                comPersonDelectNetTask.setSid(comPerson.getSid());
                comPersonDelectNetTask.execute();
            }
        });
    }

    public void sendComPersonChangerMsg(){
        //发送联系人的数据改变消息
        RxBus.get().post(BUS_TAG_COM_PERSON_CHANGER,true);
    }

    /*****************************网络处理****************************************/
    @Subscribe(tags = {
            @Tag("ComPersonAddNetTask_addSucc")
    })
    public void addSucc(Boolean success){
        // Handles the add task's success tag and ignores the Boolean payload; it tells the list to
        // reload, then closes the hosting activity.
        ToastUtils.showShort(getContext(), "联系人添加成功");
        sendComPersonChangerMsg();
        getBaseActivity().finish();
    }

    /**
     * Handles the update success tag with the same toast, broadcast and finish sequence as
     * addSucc.
     */
    @Subscribe(tags = {
            @Tag("ComPersonAddNetTask_updateSucc")
    })
    public void updateSucc(Boolean success){
        ToastUtils.showShort(getContext(), "联系人修改成功");
        sendComPersonChangerMsg();
        getBaseActivity().finish();
    }
    /**
     * Delete success follows the same sequence, so the list reloads without the removed contact.
     */
    @Subscribe(tags = {
            @Tag("ComPersonDelectNetTask_delSucc")
    })
    public void delectSucc(Boolean success){
        ToastUtils.showShort(getContext(), "联系人删除成功");
        sendComPersonChangerMsg();
        getBaseActivity().finish();
    }


    /**
     * The soft keyboard is hidden first so it does not cover the picker.
     */
    private void ShowPickerView() {// 弹出地址选择器

        KeyboardUtils.hideSoftInput(getActivity());

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String prov = addressUtils.options1Items.get(options1).getPickerViewText();
                String city = addressUtils.options2Items.get(options1).get(options2);
                String county = addressUtils.options3Items.get(options1).get(options2).get(options3);

                // Codes are looked up by display name. The province code is keyed by province
                // name. The city map is chosen by province name and then keyed by city name. The
                // district map is chosen by city name and then keyed by county name.
                String ProvinceID = addressUtils.mProvinceAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                HashMap<String, String> cityMap = addressUtils.mCitysAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                String CityID = cityMap.get(addressUtils.options2Items.get(options1).get(options2));
                HashMap<String, String> districtMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(options2));
                String DistrictID = districtMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));

                comPerson.setProv(prov);
                comPerson.setCity(city);
                comPerson.setCounty(county);

                comPerson.setProvCode(ProvinceID);
                comPerson.setCityCode(CityID);
                comPerson.setCountyCode(DistrictID);

                // The label update runs on the UI thread; the names and codes are already stored
                // in comPerson.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rangeTv.setText(comPerson.getRanger());
                    }
                });
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();

        // The three lists are linked, so the second and third columns follow the current
        // first-level choice.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
        // Preselects the first-level entry at index 8 each time the picker opens.
        pvOptions.setSelectOptions(8);
        pvOptions.show();//弹出地址选择器
    }



    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicks are routed by view id; any other id does nothing.
            switch (v.getId()) {
                case R.id.tv_range:
                    ShowPickerView();
                    break;
                case R.id.but_save:
                    save();
                    break;
                case R.id.but_delect:
                    delect();
                    break;
            }
        }
    }

}
