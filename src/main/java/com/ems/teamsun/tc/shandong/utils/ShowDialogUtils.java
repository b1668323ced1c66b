/*
 * Builds and shows the app's confirmation and notice dialogs. The nested Builder collects a
 * message, given as a string resource or literal text, and up to two button labels with listeners.
 * It then inflates the shared base_dialog layout into a non-cancelable AlertDialog. Each button is
 * wrapped so that a click first dismisses the dialog and then runs the caller's listener. Most
 * static show methods configure one Builder, call builder() and show the result; their listeners
 * finish the activity, open the camera or album, or post tagged RxBus events for subscribers
 * elsewhere. showImgDialog uses a platform single-choice list instead, and onlyShowCamera shows no
 * dialog.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.hwangjr.rxbus.RxBus;

import java.util.Date;
import java.util.List;

public class ShowDialogUtils {

    /**
     * Fluent builder whose setters return this so calls chain, and builder() turns the collected
     * fields into one dialog. An id of 0 means "not set" for the message and for both buttons,
     * which is how builder() tests each field.
     */
    public static class Builder {

        /**
         * Read only by builder(), which sets it to null afterwards, so each dialog needs a fresh
         * Builder.
         */
        private Context context;

        private String message;
        private int messageId;
        /**
         * String resource ids for the button labels; 0 leaves that button untouched, so it stays
         * as the layout defines it and gets no listener.
         */
        private int doneId;
        private View.OnClickListener doneOnClick;
        private int cancleId;
        private View.OnClickListener cancleOnClick;
        /**
         * Literal message text; when non-empty it is applied after messageId in builder() and so
         * replaces it on screen.
         */
        private String messageStr;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets messageStr as well, so text passed here is what builder() displays.
         */
        public Builder setMessage(String text) {
            this.message = text;
            this.messageStr = text;
            return this;
        }

        public Builder setMessageId(int messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * The button appears only if strId is non-zero; onClick runs after the dialog has been
         * dismissed and must not be null, because the wrapper calls it unconditionally.
         */
        public Builder setDoneBut(int strId, View.OnClickListener onClick) {
            this.doneId = strId;
            this.doneOnClick = onClick;
            return this;
        }

        public Builder setCancleBut(int strId, View.OnClickListener onClick) {
            this.cancleId = strId;
            this.cancleOnClick = onClick;
            return this;
        }

        /**
         * Inflates the layout, fills in the message and whichever buttons have ids, then releases
         * the context and returns the dialog unshown; callers must call show() themselves.
         */
        public AlertDialog builder() {
            View view = LayoutInflater.from(context).inflate(R.layout.base_dialog, null, false);
            // setCancelable(false) stops the back key and outside taps from closing it, so the
            // dialog closes only through a button or through code that holds the returned
            // reference.
            AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            // The message view is touched only if at least one source is set. Example: messageId
            // set and messageStr "abc" makes the view visible, sets the resource text, then
            // overwrites it with "abc".
            if (!(messageId == 0 && TextUtils.isEmpty(messageStr))) {
                TextView msgTv = (TextView) view.findViewById(R.id.base_dialog_msg);
                msgTv.setVisibility(View.VISIBLE);
                if (messageId != 0) {
                    msgTv.setText(messageId);
                }
                if(!TextUtils.isEmpty(messageStr)){
                    msgTv.setText(messageStr);
                }
            }
            if (doneId != 0) {
                Button but = (Button) view.findViewById(R.id.base_dialog_done);
                but.setText(doneId);
                // The tag carries the dialog so DefaultOnClick, which only receives the clicked
                // View, can find and dismiss the right dialog.
                but.setTag(dialog);
                but.setVisibility(View.VISIBLE);
                but.setOnClickListener(new DefaultOnClick(doneOnClick));

            }
            if (cancleId != 0) {
                Button but = (Button) view.findViewById(R.id.base_dialog_cancle);
                but.setText(cancleId);
                but.setTag(dialog);
                but.setVisibility(View.VISIBLE);
                but.setOnClickListener(new DefaultOnClick(cancleOnClick));
            }
            // Drops the reference so the Builder no longer holds the activity once the dialog is
            // built.
            this.context = null;
            return dialog;
        }

        /**
         * Same visible effect as setMessage: non-empty text here wins over messageId.
         */
        public Builder setMessageStr(String msg){
            messageStr = msg;
            return this;
        }

        /**
         * Wraps a caller listener so every Builder button first dismisses its dialog and then
         * delegates.
         */
        class DefaultOnClick implements View.OnClickListener {

            private View.OnClickListener onClick;

            public DefaultOnClick(View.OnClickListener onClick) {
                this.onClick = onClick;
            }

            @Override
            public void onClick(View v) {
                // Relies on the tag set in builder(); dismissing before delegating means the
                // dialog is already closed when the listener finishes the activity or posts an
                // event.
                AlertDialog dialog = (AlertDialog) v.getTag();
                dialog.dismiss();
                onClick.onClick(v);
            }
        }
    }

    /**
     * Two-button consent prompt with literal message text; whichever listener matches the tapped
     * button runs after the dialog closes.
     */
    public static void showIsVisaViewDialog(BaseActivity context, View.OnClickListener done, View.OnClickListener cancel) {
        AlertDialog dialog = new Builder(context)
                .setMessageStr("您同意办理面签业务吗？")
                .setDoneBut(R.string.dialog_agress, done)
                .setCancleBut(R.string.dialog_oppose, cancel)
                .builder();
        dialog.show();
    }

    /**
     * Only one button is set and the dialog is non-cancelable, so the user can leave it only
     * through the update action.
     */
    public static void showUpdateDialog(BaseActivity context, View.OnClickListener done) {
        AlertDialog dialog = new Builder(context)
                .setMessageStr("有新的版本需要升级!")
                .setDoneBut(R.string.dialog_update, done)
                .builder();
        dialog.show();
    }

    /**
     * Confirm finishes the activity. Cancel gets an empty listener because the wrapper calls its
     * listener unconditionally, so that button just dismisses.
     */
    public static void showBackDialog(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_back)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                })
                .setCancleBut(R.string.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * Uses the platform dialog directly, which stays cancelable by default, unlike Builder
     * dialogs.
     */
    public static void showImgDialog(final BaseActivity baseActivity) {
        final String[] items = new String[]{"拍照", "相册"};
        AlertDialog dialog = new AlertDialog.Builder(baseActivity).setTitle("选择照片")
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Runtime permission requests exist only from API 23; on older
                                // versions the camera path opens without asking.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // The camera opens only through onGranted; onDenied shows one
                                    // toast per denied permission name and opens nothing.
                                    baseActivity.requestRuntimePermission(new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.READ_SMS}, new BaseActivity.PermissionListener() {
                                        @Override
                                        public void onGranted() {
                                            baseActivity.getImageFromCamera();
                                        }

                                        @Override
                                        public void onDenied(List<String> deniedPermission) {
                                            for (String permission : deniedPermission) {
                                                Toast.makeText(baseActivity, "被拒绝权限：" + permission + "无法打开相机", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                } else {
                                    baseActivity.getImageFromCamera();
                                }
                                break;
                            case 1:
                                baseActivity.getImageFromAlbum();
                                break;
                            default:
                                break;
                        }
                        // Closes the list after any tap, including the default branch, whether or
                        // not a permission request is still pending.
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * The same permission-then-camera path as the list's first item, without showing any dialog.
     */
    public static void onlyShowCamera(final BaseActivity baseActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            baseActivity.requestRuntimePermission(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_SMS}, new BaseActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    baseActivity.getImageFromCamera();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    for (String permission : deniedPermission) {
                        Toast.makeText(baseActivity, "被拒绝权限：" + permission + "无法打开相机", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            baseActivity.getImageFromCamera();
        }
    }

    /**
     * Confirm posts the logout event and then finishes the activity; cancel only dismisses.
     */
    public static void showLogoutDailog(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_logout)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // User.delUser() runs first and its return value becomes the payload
                        // delivered to subscribers of this tag.
                        RxBus.get().post("MineFragment_DelUser", User.delUser());
                        baseActivity.finish();
                    }
                })
                .setCancleBut(R.string.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * Both buttons post the same tag, with true for confirm and false for cancel, so one
     * subscriber handles either answer.
     */
    public static void showAnthDailog(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_auth)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("CarManagerKnowFragment_GetAuth", true);
                    }
                })
                .setCancleBut(R.string.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("CarManagerKnowFragment_GetAuth", false);
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * The only button finishes the activity once the dialog closes.
     */
    public static void showNotInstallAlipay(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_not_install_alipay)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                }).builder();
        dialog.show();
    }

    /**
     * Confirm posts a retry request with a fixed string payload; cancel finishes the activity.
     */
    public static void showGetUserIdentityRepeat(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_get_userid_err)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("requestUserIdentity", "123");
                    }
                })
                .setCancleBut(R.string.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                })
                .builder();
        dialog.show();
    }


    /**
     * Confirm logs the current time and then posts the start event; the other button finishes the
     * activity.
     */
    public static void showIdentityVetify(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_id_vetify)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Date dt = new Date();
                        // Milliseconds since the epoch, written to the error log only.
                        long starTime_zfb_1 = dt.getTime();
                        Log.e("开始初始化支付宝：", "----" + starTime_zfb_1 + "----");
                        RxBus.get().post("CarManagerVetifyFragment_vetifyStart", "123");
                    }
                })
                .setCancleBut(R.string.dialog_oppose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * Both buttons post the same tag, true for query and false for give up, so the subscriber
     * decides what each answer does.
     */
    public static void showVerifyQuery(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_id_query_verify)
                .setDoneBut(R.string.dialog_query, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("CarManagerVetifyFragment_vetifyQueryRepoet", true);
                    }
                })
                .setCancleBut(R.string.dialog_giveup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("CarManagerVetifyFragment_vetifyQueryRepoet", false);
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * The message comes from the caller; if msg is empty the message view is left as the layout
     * defines it. The empty listener makes the button only dismiss.
     */
    public static void showVerifyErr(final BaseActivity baseActivity, String msg) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageStr(msg)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * The caller's listener runs after the single button dismisses the dialog.
     */
    public static void showVerifySuccess(final BaseActivity baseActivity, String msg, View.OnClickListener done) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageStr(msg)
                .setDoneBut(R.string.dialog_done, done)
                .builder();
        dialog.show();
    }

    /**
     * The confirm button is labelled with the give-up string and runs the caller's listener;
     * cancel only dismisses.
     */
    public static void showBackBusDialog(BaseActivity context, View.OnClickListener done) {
        AlertDialog dialog = new Builder(context)
                .setMessageId(R.string.dialog_msg_back_bus)
                .setDoneBut(R.string.dialog_giveup, done)
                .setCancleBut(R.string.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * Confirm runs the caller's listener; cancel's empty listener only dismisses.
     */
    public static void showComPersonDelDialog(BaseActivity context, View.OnClickListener done) {
        AlertDialog dialog = new Builder(context)
                .setMessageId(R.string.dialog_msg_com_person_del)
                .setDoneBut(R.string.dialog_delect, done)
                .setCancleBut(R.string.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * Single-button notice; the caller's listener runs after dismissal.
     */
    public static void showBusSuccDialog(BaseActivity context, View.OnClickListener done) {
        AlertDialog dialog = new Builder(context)
                .setMessageId(R.string.dialog_msg_bus_succ)
                .setDoneBut(R.string.dialog_done, done)
                .builder();
        dialog.show();
    }

    /**
     * Single-button notice built from the receive_success message.
     */
    public static void showBusReviseDialog(BaseActivity context, View.OnClickListener done) {
        AlertDialog dialog = new Builder(context)
                .setMessageId(R.string.receive_success)
                .setDoneBut(R.string.dialog_done, done)
                .builder();
        dialog.show();
    }

    /**
     * Single-button notice; the caller's listener runs after dismissal.
     */
    public static void showSuessDialog(BaseActivity context, View.OnClickListener done) {
        AlertDialog dialog = new Builder(context)
                .setMessageId(R.string.show_suecss_dialog)
                .setDoneBut(R.string.dialog_done, done)
                .builder();
        dialog.show();
    }

    /**
     * Same shape as showSuessDialog with a different message resource.
     */
    public static void showSuessDialog2(BaseActivity context, View.OnClickListener done) {
        AlertDialog dialog = new Builder(context)
                .setMessageId(R.string.show_suecss_dialog2)
                .setDoneBut(R.string.dialog_done, done)
                .builder();
        dialog.show();
    }
    /**
     * Same prompt and buttons as showIdentityVetify, but posts to a different tag with its own
     * fixed payload and logs nothing.
     */
    public static void showIdentityVetify2(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_id_vetify)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("ReleasedMortgageFragment_vetifyStart", "456");
                    }
                })
                .setCancleBut(R.string.dialog_oppose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * Same true/false pattern as showVerifyQuery, posted under a different tag.
     */
    public static void showVerifyQuery2(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_id_query_verify)
                .setDoneBut(R.string.dialog_query, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("ReleasedMortgageFragment_vetifyQueryRepoet", true);
                    }
                })
                .setCancleBut(R.string.dialog_giveup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("ReleasedMortgageFragment_vetifyQueryRepoet", false);
                    }
                })
                .builder();
        dialog.show();
    }


    /**
     * Same as showIdentityVetify2 apart from the posted tag and payload.
     */
    public static void showIdentityVetify3(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_id_vetify)
                .setDoneBut(R.string.dialog_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("ReleasedZhiYaFragment_vetifyStart", "789");
                    }
                })
                .setCancleBut(R.string.dialog_oppose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseActivity.finish();
                    }
                })
                .builder();
        dialog.show();
    }

    /**
     * Same true/false pattern as showVerifyQuery, posted under a third tag.
     */
    public static void showVerifyQuery3(final BaseActivity baseActivity) {
        AlertDialog dialog = new Builder(baseActivity)
                .setMessageId(R.string.dialog_msg_id_query_verify)
                .setDoneBut(R.string.dialog_query, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("ReleasedZhiYaFragment_vetifyQueryRepoet", true);
                    }
                })
                .setCancleBut(R.string.dialog_giveup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.get().post("ReleasedZhiYaFragment_vetifyQueryRepoet", false);
                    }
                })
                .builder();
        dialog.show();
    }
}
