/*
 * Fragment step where the user picks a plate category (car, motorcycle or trailer) with a tab
 * group that switches a ViewFlipper among three pages, each backed by a ViewConfig. initView must
 * run before initData: it resolves the isEdit parameter, wires the tabs and builds the three
 * configs in flipper order. initData restores the stored plate type and number into the matching
 * config. next validates the visible page and writes its type and number into shared business data
 * before advancing the task.
 */
package com.ems.teamsun.tc.shandong.business.task.basic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BusCarSelectTask extends BusinessEasyFragment{

    private ViewFlipper carSelectContent;
    private RadioGroup carSelectTab;
    private Button sureBut;
    private ArrayList<ViewConfig> viewConfigs = new ArrayList<>();
    private boolean isEdit = true;

    /**
     * Contract for one flipper page: the setters and getters carry plate type and number between
     * business data and the page, initData renders them, validate gates next, and destroy drops
     * view references.
     */
    static interface ViewConfig {
        void initData();

        boolean validate();

        void destroy();

        String getCarLicType();

        String getCarLicNo();

        void setCarLicType(String licenseType);

        void setCarLicNo(String licenseNo);
    }

    /**
     * Maps a plate type code to a display label; for example, "CAR_GREEN" gives the small
     * energy-car label. Any unknown code yields an empty string, and a null code throws, because
     * switch on a String dereferences it.
     */
    public static String getCarTypeByTypeCode(String typeCode){
        String carTypeText = "";
        switch (typeCode) {
            case BusCarSelectTaskCarConfig.SMALL_CAR:
                carTypeText = "小型汽车";
                break;
            case BusCarSelectTaskCarConfig.BIG_CAR:
                carTypeText = "大型汽车";
                break;
            case BusCarSelectTaskCarConfig.SMALL_PS_CAR:
                carTypeText = "小型能源汽车";
                break;
            case BusCarSelectTaskCarConfig.BIG_PS_CAR:
                carTypeText = "大型能源汽车";
                break;
            case "MTCYC_YELLOW":
                carTypeText = "普通摩托车";
                break;
            case "MTCYC_BLUE":
                carTypeText = "轻便摩托车";
                break;
            case "TRAILER":
                carTypeText = "普通挂车";
                break;
        }
        return carTypeText;
    }

    /**
     * Keys for the plate type and number in the shared business data, read by initData and written
     * by next.
     */
    public static final String DATA_KEY_CAR_LIC_TYPE = "licensePlateType";

    public static final String DATA_KEY_CAR_LIC_NO = "licensePlateNo";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_basic_carselect, container, false);

        initView(view);

        initData();

        return view;
    }

    @Override
    public void initView(View view) {
        // isEdit stays true unless the parameter is present, and Boolean.valueOf gives true only
        // for "true" in any case, so any other non-empty value turns editing off.
        String isEditStr = getParamByKey("isEdit");
        if (!TextUtils.isEmpty(isEditStr)) {
            isEdit = Boolean.valueOf(isEditStr);
        }
        carSelectContent = (ViewFlipper) view.findViewById(R.id.viewflipper);
        carSelectTab = (RadioGroup) view.findViewById(R.id.carselect_tab);

        // Runs after isEdit is resolved, because it disables the tabs when editing is off.
        adjustDrawTopSize();
        carSelectTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Tab ids map to flipper child indexes 0, 1 and 2, which must match the order of
                // viewConfigs, because next picks the config by displayed child.
                switch (checkedId){
                   case R.id.carselect_tab_car:
                       carSelectContent.setDisplayedChild(0);
                       break;
                    case R.id.carselect_tab_moto:
                        carSelectContent.setDisplayedChild(1);

                        break;
                    case R.id.carselect_tab_trailer:
                        carSelectContent.setDisplayedChild(2);
                        break;
                   default:
                       break;
                }

            }
        });

        // Order matters: index 0 is the car page, 1 the motorcycle page and 2 the trailer page, as
        // assumed by initData and next. Each config gets a weak reference to this fragment and the
        // root view to find its own widgets.
        viewConfigs.add(new BusCarSelectTaskCarConfig(new WeakReference( this), view));
        viewConfigs.add(new BusCarSelectTaskMotoConfig(new WeakReference( this), view));
        viewConfigs.add(new BusCarSelectTaskTrailerConfig(new WeakReference( this), view));



        sureBut = (Button) view.findViewById(R.id.btn_sure);
        sureBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });

    }

    public boolean isEdit(){
        return isEdit;
    }

    @Override
    public void initData() {
        String carLicType = iControlerWR.getBusDataByKey(DATA_KEY_CAR_LIC_TYPE);
        if(!TextUtils.isEmpty(carLicType)){
            ViewConfig viewConfig = null;
            // The page is chosen by the stored type's prefix: "CAR_YELLOW" checks the car tab, and
            // that check also flips the page through the listener. Config 0 then gets the type and
            // number before rendering them. A type with none of the three prefixes checks no tab
            // and fills no config.
            if(carLicType.startsWith("CAR")){
                carSelectTab.check(R.id.carselect_tab_car);
                viewConfig = viewConfigs.get(0);
            } else if(carLicType.startsWith("MTCYC")){
                carSelectTab.check(R.id.carselect_tab_moto);
                viewConfig = viewConfigs.get(1);

            } else if(carLicType.startsWith("TRAILER")){
                carSelectTab.check(R.id.carselect_tab_trailer);
                viewConfig = viewConfigs.get(2);
            }
            if (viewConfig != null) {
                viewConfig.setCarLicType(carLicType);
                viewConfig.setCarLicNo(iControlerWR.getBusDataByKey(DATA_KEY_CAR_LIC_NO));
                viewConfig.initData();
            }
        }else{
            // With no stored type the car tab is the default.
            carSelectTab.check(R.id.carselect_tab_car);
        }
    }

    @Override
    public void next() {
        // The displayed child index selects the config. Data is written and the task advanced only
        // when validate returns true; otherwise the page stays, and the car config, for one, shows
        // its own prompt.
        ViewConfig viewConfig = viewConfigs.get(carSelectContent.getDisplayedChild());
        if(viewConfig.validate()){
            String carLicType = viewConfig.getCarLicType();
            String carLicNo = viewConfig.getCarLicNo();
            iControlerWR.putBusDataByKey(DATA_KEY_CAR_LIC_TYPE, carLicType);
            iControlerWR.putBusDataByKey(DATA_KEY_CAR_LIC_NO, carLicNo);
            iControlerWR.taskNext();
        }
    }

    /**
     * Gives each tab's top drawable fixed 150x100 bounds and reapplies it, since
     * setCompoundDrawables uses the bounds as set. Each child of the group is cast to RadioButton
     * and needs a top drawable. When editing is off, every tab is disabled, so the page can't be
     * changed.
     */
    private void adjustDrawTopSize() {
        for(int i = 0; i < carSelectTab.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) carSelectTab.getChildAt(i);
            Drawable drawable = radioButton.getCompoundDrawables()[1];//top
            drawable.setBounds(0, 0, 150, 100);
            radioButton.setCompoundDrawables(null, drawable, null, null);
            if (!isEdit) {
                radioButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each config drops its view references, then the list is cleared so a later initView
        // starts from three fresh configs instead of appending to the old ones.
        for(ViewConfig viewConfig:viewConfigs){
            viewConfig.destroy();
        }
        viewConfigs.clear();
    }
}
