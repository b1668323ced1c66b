/*
 * Shows a car-services screen where a bottom radio group switches one shared grid between three
 * icon menus, or swaps the grid out for a text notice panel. init looks up the views, builds the
 * three SimpleAdapters from the icon arrays and the string-array titles, and sets the first menu's
 * adapter if its tab is already checked. After that, the tab listener swaps in the adapter and
 * click handler for whichever tab the user picks. Menu taps either start CarManagerVetifyActivity
 * with an item number, start one of the release activities, or open a dialog that starts
 * BusinessEasyActivity with a chosen string-array id.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
import com.ems.teamsun.tc.shandong.activity.ReleasedMortgageActivity;
import com.ems.teamsun.tc.shandong.activity.ReleasedZhiYaActivity;
import com.ems.teamsun.tc.shandong.business.BusinessEasyActivity;
import com.ems.teamsun.tc.shandong.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CarManagerFragment extends BaseFragment {
    private GridView carManagerGV;
    private LinearLayout linearLayout;
    private RadioGroup navigationView;
    private RadioButton rb1,rb2,rb3,rb4;
    private TextView textView;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private TextView textView7;
    /**
     * Rows for the three grids; each map holds an icon resource id and a title under the keys that
     * the matching adapter's from array expects.
     */
    private ArrayList<HashMap<String,Object>> carManagerDatas;
    private ArrayList<HashMap<String,Object>> carManagerDatas2;
    private ArrayList<HashMap<String,Object>> carManagerDatas3;
    private SimpleAdapter carManagerSA;
    private SimpleAdapter carManagerSA2;
    private SimpleAdapter carManagerSA3;
    /**
     * Icons for the first grid, kept in the same order as the car_manager_item_title string array;
     * initData reads exactly these 20 entries.
     */
    private int[] iconArr = {R.mipmap.lnmj,R.mipmap.bgjdc,R.mipmap.bgjsz,R.mipmap.bl,
            R.mipmap.hl, R.mipmap.bljyhgbz2, R.mipmap.blxxz, R.mipmap.hlxxz,R.mipmap.ys2,
            R.mipmap.sh2,R.mipmap.qm2,R.mipmap.cl2,R.mipmap.lspz2,R.mipmap.zrhz,R.mipmap.yqhz,
            R.mipmap.yqsj,R.mipmap.yqtjsttjzm,R.mipmap.jbclzm,R.mipmap.xyzkzm,R.mipmap.bjfy};

    /**
     * Icons for the second grid, paired by index with car_manager_item_title2, so that array may
     * have at most four titles.
     */
    private int[] iconArr2 = {R.mipmap.diya,R.mipmap.jiechu,R.mipmap.zhiya,R.mipmap.jiechu};
    private int[] iconArr3 = {R.mipmap.mj};

    /**
     * Each tab rebinds the single GridView's adapter and item-click listener, so a tap's position
     * is always read against the menu currently shown. The three grid tabs also hide the notice
     * panel, and the notice tab hides the grid.
     */
    private RadioGroup.OnCheckedChangeListener tabSelectListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_home:
                    carManagerGV.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    carManagerGV.setAdapter(carManagerSA);
                    carManagerGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Positions 0 to 19 go straight through as bundle_key_sid, so the
                            // third title in the grid opens the activity with sid 2. Any higher
                            // position shows a short toast instead.
                            if (position <= 19){
                                Intent intent = new Intent(getContext(), CarManagerVetifyActivity.class);
                                intent.putExtra("bundle_key_sid", position);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                getContext().startActivity(intent);
                            }else {
                                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case R.id.rb_fun:
                    carManagerGV.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    carManagerGV.setAdapter(carManagerSA2);
                    carManagerGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Positions follow car_manager_item_title2: 0 and 2 open choice
                            // dialogs, while 1 and 3 start their release activities directly. Only
                            // the position-1 launch sets FLAG_ACTIVITY_SINGLE_TOP.
                            switch (position) {
                                case 0: startMortgageBus(); break;
                                case 1:
                                    Intent intent = new Intent(getActivity(), ReleasedMortgageActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    break;
                                case 2: startPledgeBus(); break;
                                case 3:
                                    Intent intent2 = new Intent(getActivity(), ReleasedZhiYaActivity.class);
                                    startActivity(intent2);
                                    break;
                            }

                        }
                    });
                    break;
                case R.id.rb_other:
                    carManagerGV.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    carManagerGV.setAdapter(carManagerSA3);
                    carManagerGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The third grid has one item, which goes on from the first grid's 0
                            // to 19 range by sending sid 20, whatever the tapped position.
                            Intent intent = new Intent(getContext(), CarManagerVetifyActivity.class);
                            intent.putExtra("bundle_key_sid", 20);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            getContext().startActivity(intent);
                        }
                    });
                    break;
                case R.id.rb_meg:
                    String s = "                车管E速递项目工作时间：周一至周五9:00-17:00，法定节假日休息。除了警邮便民通手机APP25项便民服务外，还可为广大车主办理机动车所有人信息变更登记，机动车注销登记，驾驶证身份信息变化换证业务。若您在办理过程中遇到问题可致电0100-5550123与我们进行联系。";
                    // The full notice text and the contact-number substring inside it are passed
                    // to StringFormatUtil along with the Crimson color resource. The text view
                    // then shows the result of fillColor().
                    StringFormatUtil spanStr = new StringFormatUtil(getContext(), s,
                            "0100-5550123", R.color.Crimson).fillColor();
                    textView.setText(spanStr.getResult());
                    carManagerGV.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_title;
    }

    /**
     * Runs once the main view exists, and uses getMainView() to find every widget the tab listener
     * later touches.
     */
    @Override
    public void init() {
        navigationView = (RadioGroup)getMainView().findViewById(R.id.navigation_group);
        // The listener is attached before the grid, text view and panel are looked up. It only
        // reads them when a tab changes, so they must be assigned before the user can switch tabs.
        navigationView.setOnCheckedChangeListener(tabSelectListener);
        carManagerGV = (GridView)getMainView().findViewById(R.id.car_manager_gv);
        rb1=(RadioButton)getMainView().findViewById(R.id.rb_home);
        rb2=(RadioButton)getMainView().findViewById(R.id.rb_fun);
        rb3=(RadioButton)getMainView().findViewById(R.id.rb_other);
        rb4=(RadioButton)getMainView().findViewById(R.id.rb_meg);
        textView=(TextView)getMainView().findViewById(R.id.tv_meg1);
        linearLayout=(LinearLayout)getMainView().findViewById(R.id.linlayout);


        carManagerDatas = initData();
        String[] from = {"icon","title"};
        // The from keys map by index onto the to ids, so "icon" fills the ImageView and "title"
        // fills the title TextView of each cell.
        carManagerSA = new SimpleAdapter(getContext(), carManagerDatas, R.layout.fragment_car_manager_item, from,
                new int[]{R.id.car_manager_item_icon,R.id.car_manager_item_title});

        carManagerDatas2 = initData2();
        String[] from2 = {"icon2","title2"};
        carManagerSA2 = new SimpleAdapter(getContext(), carManagerDatas2,
                R.layout.fragment_business_car_manager_item, from2,
                new int[]{R.id.car_manager_item_icon,R.id.car_manager_item_title});

        carManagerDatas3 = initData3();
        String[] from3 = {"icon3","title3"};
        carManagerSA3 = new SimpleAdapter(getContext(), carManagerDatas3,
                R.layout.fragment_business_car_manager_item, from3,
                new int[]{R.id.car_manager_item_icon,R.id.car_manager_item_title});
        // Attaching an OnCheckedChangeListener does not fire for a button that is already checked.
        // So if the first tab starts checked, its adapter and click handling are installed here,
        // repeating the rb_home branch of the listener.
        if(rb1.isChecked()) {
            carManagerGV.setAdapter(carManagerSA);
            carManagerGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position <= 19) {
                        Intent intent = new Intent(getContext(), CarManagerVetifyActivity.class);
                        intent.putExtra("bundle_key_sid", position);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getContext().startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void close() {

    }

    /**
     * Builds the first grid's rows by pairing iconArr[i] with titles[i] for i from 0 to 19. The
     * string array must have at least 20 entries, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public  ArrayList<HashMap<String,Object>> initData() {
        ArrayList<HashMap<String,Object>> carManagerDatas
                = new ArrayList<HashMap<String,Object>>();
        String[] titles=getContext().getResources().getStringArray(R.array.car_manager_item_title);
        for (int i = 0;i < 20;i++){
            HashMap<String,Object> map = new HashMap<String,Object>();
            map.put("icon",iconArr[i]);
            map.put("title",titles[i]);
            carManagerDatas.add(map);
        }
        return carManagerDatas;
    }

    //business function
    public  ArrayList<HashMap<String,Object>> initData2() {
        ArrayList<HashMap<String,Object>> carManagerDatas2
                = new ArrayList<HashMap<String,Object>>();
        String[] titles2=getContext().getResources().getStringArray(R.array.car_manager_item_title2);
        // The loop length comes from the title array, unlike initData's fixed 20, so an empty
        // array gives an empty grid. More than four titles would overrun iconArr2.
        for (int i = 0;i <titles2.length;i++){
            HashMap<String,Object> map = new HashMap<String,Object>();
            map.put("icon2",iconArr2[i]);
            map.put("title2",titles2[i]);
            carManagerDatas2.add(map);
        }
        return carManagerDatas2;
    }

    public  ArrayList<HashMap<String,Object>> initData3() {
        ArrayList<HashMap<String,Object>> carManagerDatas3
                = new ArrayList<HashMap<String,Object>>();
        String[] titles3=getContext().getResources().getStringArray(R.array.car_manager_item_title3);
        // Same pattern with iconArr3, which has a single icon, so car_manager_item_title3 may hold
        // at most one title.
        for (int i = 0;i <titles3.length;i++){
            HashMap<String,Object> map = new HashMap<String,Object>();
            map.put("icon3",iconArr3[i]);
            map.put("title3",titles3[i]);
            carManagerDatas3.add(map);
        }
        return carManagerDatas3;
    }

    private void startRemoveMortgageBus() {
        final String[] removeMortgageBus = {"抵押公司解除抵押申请", "抵押人解除抵押确认"};
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("请选择质押业务")
                .setItems(removeMortgageBus, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Lists three pledge steps in a dialog. The chosen index picks which string-array id
     * BusinessEasyActivity receives as bus_id.
     */
    private void startPledgeBus() {
        final String[] mortgageBusTitle = {"绑定质押公司", "申请质押", "质押确认"};
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("请选择质押业务")
                .setItems(mortgageBusTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This starting value is replaced by each of the three listed indices. For
                        // example, which = 1 sends enterprise_pledge_apple.
                        int busId = R.array.enterprise_mortgage_bundle;
                        switch (which) {
                            case 0: busId = R.array.enterprise_pledge_bundle; break;
                            case 1: busId = R.array.enterprise_pledge_apple; break;
                            case 2: busId = R.array.enterprise_pledge_done; break;
                            default:break;
                        }
                        Intent intent = new Intent(getActivity(), BusinessEasyActivity.class);
                        intent.putExtra("bus_id", busId);
                        startActivity(intent);
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Mirrors startPledgeBus for mortgage steps. Index 0 keeps enterprise_mortgage_bundle, 1 sends
     * enterprise_mortgage_apple and 2 sends enterprise_mortgage_done.
     */
    private void startMortgageBus() {
        final String[] mortgageBusTitle = {"绑定抵押公司", "申请抵押", "抵押确认"};
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("请选择抵押业务")
                .setItems(mortgageBusTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int busId = R.array.enterprise_mortgage_bundle;
                        switch (which) {
                            case 0: busId = R.array.enterprise_mortgage_bundle; break;
                            case 1: busId = R.array.enterprise_mortgage_apple; break;
                            case 2: busId = R.array.enterprise_mortgage_done; break;
                            default:break;
                        }
                        Intent intent = new Intent(getActivity(), BusinessEasyActivity.class);
                        intent.putExtra("bus_id", busId);
                        startActivity(intent);
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Resizes each tab's top icon to a square whose side is the main_but_draw_s dimension in
     * pixels. Every child of the radio group must be a RadioButton with a top compound drawable,
     * or the cast or the setBounds call fails.
     */
    public void initButton(){
        int size = getResources().getDimensionPixelSize(R.dimen.main_but_draw_s);
        for (int i = 0;i < navigationView.getChildCount();i++){
            RadioButton radioButton = (RadioButton)navigationView.getChildAt(i);
            // getCompoundDrawables returns the left, top, right and bottom drawables, so index 1
            // is the top one.
            Drawable[] drawables = radioButton.getCompoundDrawables();
            drawables[1].setBounds(0, 0, size, size);
            // setCompoundDrawables uses the bounds just set rather than the drawable's intrinsic
            // size. Passing null for the other three sides removes any left, right or bottom
            // drawable the button had.
            radioButton.setCompoundDrawables(null, drawables[1], null, null);
        }
    }
}
