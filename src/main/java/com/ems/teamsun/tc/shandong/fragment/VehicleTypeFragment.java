/*
 * Lets the user choose between a car and a motorcycle and opens CarSelectActivity or
 * MotoSelectActivity for that choice. The "type" extra of the hosting activity's intent, read once
 * in init(), decides what happens. A value among "1"–"5" or "a"–"e" is passed on unchanged as the
 * new activity's "type" extra. For a car, a missing extra sends "0"; for a motorcycle, a missing
 * extra shows a dialog saying motorcycle business is not allowed. Any other value starts nothing.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarSelectActivity;
import com.ems.teamsun.tc.shandong.activity.MotoSelectActivity;

/**
 * 车辆类型选择
 */
public class VehicleTypeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The two tappable rows, one for cars and one for motorcycles; both use this fragment as their
     * click listener.
     */
    private LinearLayout linearLayout_qc,linearLayout_mtc;
    /**
     * Copied from the activity's intent in init(); it is null when the extra is absent, and that
     * changes what both rows do.
     */
    private String type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_vehicle_type;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    @Override
    public void init() {
        linearLayout_qc = (LinearLayout) getMainView().findViewById(R.id.line_qc);
        linearLayout_mtc = (LinearLayout) getMainView().findViewById(R.id.line_mtc);

        // Registered here because onClick switches on the ids of these two layouts.
        linearLayout_qc.setOnClickListener(this);
        linearLayout_mtc.setOnClickListener(this);

        // Read from the activity's intent, not from the fragment's arguments, so the value the
        // activity was started with controls both rows.
        type = getBaseActivity().getIntent().getStringExtra("type");
    }

    /**
     * Nothing to release, because this fragment starts no timer and no request.
     */
    @Override
    public void close() {

    }


    @Override
    public void onClick(View view) {
        // The branches below differ only in the target activity and in the value forwarded.
        switch (view.getId()){
            case R.id.line_qc:
                // Car row: a null type becomes "0" for CarSelectActivity, and the listed values
                // are forwarded as they are. For example, an intent with type "c" starts
                // CarSelectActivity with type "c".
                if(type == null){
                    Intent intent = new Intent(getActivity(), CarSelectActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
                else if(type.equals("1")){
                    Intent intent1 = new Intent(getActivity(), CarSelectActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }
                else if(type.equals("2")){
                    Intent intent2 = new Intent(getActivity(), CarSelectActivity.class);
                    intent2.putExtra("type", "2");
                    startActivity(intent2);
                }
                else if(type.equals("3")){
                    Intent intent3 = new Intent(getActivity(), CarSelectActivity.class);
                    intent3.putExtra("type", "3");
                    startActivity(intent3);
                }
                else if(type.equals("4")){
                    Intent intent4 = new Intent(getActivity(), CarSelectActivity.class);
                    intent4.putExtra("type", "4");
                    startActivity(intent4);
                }
                else if(type.equals("5")){
                    Intent intent5 = new Intent(getActivity(), CarSelectActivity.class);
                    intent5.putExtra("type", "5");
                    startActivity(intent5);
                }
                else if(type.equals("a")){
                    Intent intent1 = new Intent(getActivity(), CarSelectActivity.class);
                    intent1.putExtra("type", "a");
                    startActivity(intent1);
                }
                else if(type.equals("b")){
                    Intent intent2 = new Intent(getActivity(), CarSelectActivity.class);
                    intent2.putExtra("type", "b");
                    startActivity(intent2);
                }
                else if(type.equals("c")){
                    Intent intent3 = new Intent(getActivity(), CarSelectActivity.class);
                    intent3.putExtra("type", "c");
                    startActivity(intent3);
                }
                else if(type.equals("d")){
                    Intent intent4 = new Intent(getActivity(), CarSelectActivity.class);
                    intent4.putExtra("type", "d");
                    startActivity(intent4);
                }
                else if(type.equals("e")){
                    Intent intent5 = new Intent(getActivity(), CarSelectActivity.class);
                    intent5.putExtra("type", "e");
                    startActivity(intent5);
                }
                // Ends the car case so the motorcycle case does not run as well.
                break;
            case R.id.line_mtc:
                // Motorcycle row: unlike the car row, a null type is refused with a dialog instead
                // of defaulting to "0".
                if(type == null){
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("不允许办理摩托车业务！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .create();
                    alertDialog.show();
                    // Called after show(), so taps outside the dialog do not close it.
                    alertDialog.setCanceledOnTouchOutside(false);
                }
                else if(type.equals("1")){
                    Intent intent1 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent1.putExtra("type","1");
                    startActivity(intent1);
                }
                else if(type.equals("2")){
                    Intent intent2 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent2.putExtra("type","2");
                    startActivity(intent2);
                }
                else if(type.equals("3")){
                    Intent intent3 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent3.putExtra("type","3");
                    startActivity(intent3);
                }
                else if(type.equals("4")){
                    Intent intent4 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent4.putExtra("type","4");
                    startActivity(intent4);
                }
                else if(type.equals("5")){
                    Intent intent5 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent5.putExtra("type","5");
                    startActivity(intent5);
                }
                else if(type.equals("a")){
                    Intent intent1 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent1.putExtra("type","a");
                    startActivity(intent1);
                }
                else if(type.equals("b")){
                    Intent intent2 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent2.putExtra("type","b");
                    startActivity(intent2);
                }
                else if(type.equals("c")){
                    Intent intent3 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent3.putExtra("type","c");
                    startActivity(intent3);
                }
                else if(type.equals("d")){
                    Intent intent4 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent4.putExtra("type","d");
                    startActivity(intent4);
                }
                else if(type.equals("e")){
                    Intent intent5 = new Intent(getActivity(), MotoSelectActivity.class);
                    intent5.putExtra("type","e");
                    startActivity(intent5);
                }
                break;
        }
    }
}
