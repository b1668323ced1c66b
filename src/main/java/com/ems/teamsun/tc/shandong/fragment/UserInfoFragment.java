/*
 * Shows the cached user's name and phone in read-only fields, lets the user replace each value
 * through a bottom-anchored dialog, and submits both with UserInfoAlterTask. init must run first,
 * because it binds every view field and loads the user from User.getUser(). The dialogs only write
 * into the on-screen fields. The upload button sends whatever the fields hold at that moment, then
 * shows a loading overlay. The result comes back as an RxBus event: on success the overlay is
 * hidden and the field values are saved into the cached User; on failure only the overlay is
 * hidden.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.UserInfoAlterTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The cached user read in init. A task is started only while this is non-null, so alterSuccess
     * can rely on it when the success event arrives.
     */
    private User user;
    private EditText et_name;
    private EditText et_phone;
    private CircleImageView head_photo;
    /**
     * loadView is the animated indicator inside the overlay rl_progress. Both are looked up in
     * init and used by startLoadView and the result handlers.
     */
    private View loadView;
    private RelativeLayout rl_progress;
    private ImageView imageView_1;
    private ImageView imageView_2;
    private RelativeLayout relativeLayout_01;
    private RelativeLayout relativeLayout_02;


    @Override
    public int settingViewById() {
        return R.layout.fragment_user;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.main_tab_name_mine;
    }


    /**
     * Puts the given bitmap into the round portrait view. head_photo is bound in init, so this
     * must not be called before init.
     */
    public void getBitmapMsg(Bitmap bitmap, byte[] bytes) {
       head_photo.setImageBitmap(bitmap);
    }

    @Override
    public void init() {
        RelativeLayout rl_head= (RelativeLayout) getMainView().findViewById(R.id.rl_portrait);
        rl_head.setOnClickListener(this);

        Button button= (Button) getMainView().findViewById(R.id.btn_upload);
        button.setOnClickListener(this);

        this.et_name= (EditText) getMainView().findViewById(R.id.et_name);
        this.et_phone= (EditText) getMainView().findViewById(R.id.et_phone);
        // Both fields are disabled, so their text can change only through the dialogs opened from
        // relay_01 and relay_02.
        et_name.setEnabled(false);
        et_phone.setEnabled(false);
        head_photo= (CircleImageView) getMainView().findViewById(R.id.ico_portrait);
        loadView=getMainView().findViewById(R.id.home_loading);
        rl_progress= (RelativeLayout) getMainView().findViewById(R.id.home_bg_loading);
        imageView_1= (ImageView) getMainView().findViewById(R.id.img_01);
        imageView_1.setOnClickListener(this);
        imageView_2= (ImageView) getMainView().findViewById(R.id.img_02);
        imageView_2.setOnClickListener(this);
        relativeLayout_01=(RelativeLayout)getMainView().findViewById(R.id.relay_01);
        relativeLayout_01.setOnClickListener(this);
        relativeLayout_02=(RelativeLayout)getMainView().findViewById(R.id.relay_02);
        relativeLayout_02.setOnClickListener(this);
        // User.getUser() may yield null. In that case the fields stay empty and alterUserMsg does
        // nothing.
        user = User.getUser();
        if (user != null) {
            et_name.setText(user.getName());
            et_phone.setText(user.getTelephone());
        }

    }

    @Override
    public void close() {

    }

    /**
     * Reads both fields at click time, so edits made in the dialogs are included. The account is
     * identified by user.getPhone_num(), not by the phone field, so changing the displayed
     * telephone does not change which user is targeted. The user type is sent as the fixed string
     * "SD". If user is null, nothing is sent and no overlay appears.
     */
    private void alterUserMsg() {
        String userName = et_name.getText().toString();
        String userPhone = et_phone.getText().toString();
       if (user!=null) {
           UserInfoAlterTask userInfoAlterTask = new UserInfoAlterTask(getContext(), false);
           userInfoAlterTask.setName(userName);
           userInfoAlterTask.setTelephone(userPhone);
           userInfoAlterTask.setUserid(user.getPhone_num());
           userInfoAlterTask.setUsertype("SD");
           userInfoAlterTask.execute();
           // The overlay is shown after execute and is hidden only when one of the two tagged
           // result events arrives.
           startLoadView();
       }
    }
    /**
     * Makes the full-screen overlay visible and starts R.anim.loding on the indicator view inside
     * it.
     */
    private void startLoadView(){
        rl_progress.setVisibility(View.VISIBLE);
        Animation animation= AnimationUtils.loadAnimation(getActivity(),R.anim.loding);
        loadView.startAnimation(animation);
    }

    /**
     * Called by RxBus for the UserInfoAlterTask_ALTER_SUCCESS tag. Shows a toast, hides the
     * overlay, copies the current field text into the cached User and persists it with save().
     */
    @Subscribe(tags = {@Tag("UserInfoAlterTask_ALTER_SUCCESS")})
    public void alterSuccess(Boolean success){
        Toast.makeText(getContext(),"个人信息修改成功",Toast.LENGTH_SHORT).show();
        rl_progress.setVisibility(View.GONE);
        this.user.setName(et_name.getText().toString());
        this.user.setTelephone(et_phone.getText().toString());
        this.user.save();
    }
    /**
     * Called for the failure tag. Only the overlay is hidden, so the fields keep the edited text
     * while the cached User keeps its old values.
     */
    @Subscribe(tags = {@Tag("UserInfoAlterTask_ALTER_FAIL")})
    public void alterFail(String faciatureBase64){
        rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only these three view ids have actions here.
        switch (v.getId()){
            case R.id.btn_upload:
                alterUserMsg();
                break;
            case R.id.relay_01:
                 changeName();
                break;
            case R.id.relay_02:
                changePhone();
                break;
        }

    }
    /**
     * Opens a dialog to replace the name. Confirming with text copies it into et_name and closes
     * the dialog; nothing is uploaded until the upload button is pressed. Cancelling closes the
     * dialog without changes.
     */
    public void changeName(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.change_name_dilog, null, false);
        final EditText editText = (EditText) view.findViewById(R.id.base_dialog_msgshow);
        Button btn_ok = (Button) view.findViewById(R.id.face_dialog_done);
        Button btn_nocellect = (Button) view.findViewById(R.id.face_dialog_cancle);
        // Because the dialog is not cancelable, back presses and outside taps do not close it;
        // only its two buttons do.
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window dialogWindow = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With BOTTOM gravity, lp.y is an offset from the bottom edge, so the dialog sits 200
        // pixels above the bottom of the screen, centred horizontally.
        lp.y = 200;
        dialogWindow.setAttributes(lp);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only catches an empty string. A single space passes and
                // becomes the new name. On empty input the dialog stays open.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    Toast.makeText(getContext(),"请输入姓名",Toast.LENGTH_SHORT).show();
                }else {
                    et_name.setText(editText.getText().toString());
                    mAlerDialog.dismiss();
                }

            }
        });
        btn_nocellect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });

        mAlerDialog.show();
    }
    /**
     * Reuses the name dialog layout, replacing its title and hint. Apart from the non-empty check,
     * the number's format is not checked before it goes into et_phone.
     */
    public void changePhone(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.change_name_dilog, null, false);
        TextView textViewTitle= (TextView) view.findViewById(R.id.base_dialog_msg);
        textViewTitle.setText("修改电话号码");
        final EditText editText = (EditText) view.findViewById(R.id.base_dialog_msgshow);
        editText.setHint(R.string.change_phone_item);
        Button btn_ok = (Button) view.findViewById(R.id.face_dialog_done);
        Button btn_nocellect = (Button) view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window dialogWindow = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        dialogWindow.setAttributes(lp);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())){
                    Toast.makeText(getContext(),"请输入电话号码",Toast.LENGTH_SHORT).show();
                }else {
                    et_phone.setText(editText.getText().toString());
                    mAlerDialog.dismiss();
                }

            }
        });
        btn_nocellect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });

        mAlerDialog.show();
    }
}
