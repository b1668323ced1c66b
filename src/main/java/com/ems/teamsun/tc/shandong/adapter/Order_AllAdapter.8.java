package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import java.util.List;

// Event-bus handlers here show success messages and ask the order list to refresh.
public class Order_AllAdapter extends RecyclerView.Adapter{
    private List<AllOrderListModel.ResponseBean.DataBean> data;
    /**
     * This context is used for toasts and for the cancel dialog. Every handler below relies on it
     * being set before any event arrives.
     */
    private Context context;

    /**
     * This is the payload of every refresh post. Subscribers are matched by the tag
     * KEY_ALL_ORDER_REFURBISH, not by this value.
     */
    private String BusKey="text";

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows and does not throw.
        return data == null ? 0 : data.size();
    }


    /**
     * RxBus calls each handler below when a post carries its tag and an OnlySuccessModle payload.
     * None of them reads the model, and each delete tag leads to the same dialog and refresh.
     */
    @Subscribe(tags = {@Tag("DriverRollinDeleteNetTask_SuccessTwo")})
    public void deleteSuccess12(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverDelayDeleteNetTask_SuccessTwo")})
    public void deleteSuccess13(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverCheckDeleteNetTask_SuccessTwo")})
    public void deleteSuccess14(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverBodyDeleteNetTask_SuccessTwo")})
    public void deleteSuccess15(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverInfoDeleteNetTask_SuccessTwo")})
    public void deleteSuccess16(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverSafeDeleteNetTask_SuccessTwo")})
    public void deleteSuccess17(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverSafeSUBPAYNetTask_SuccessTwo")})
    public void deleteSuccess18(OnlySuccessModle modle){
        showDeleteDialog();
    }


    /**
     * Confirm handlers show a toast and then post the refresh. The toast text is the only thing
     * that differs between them.
     */
    @Subscribe(tags = {@Tag("OrderConfirmNetTask_ConfirmSuccessThree")})
    public void confirmGet(OnlySuccessModle model){
        ToastUtils.showShort(context,"确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
        LogUtils.i("2",2);
    }

    @Subscribe(tags = {@Tag("ReplacelicenseplateConfirm_SuccessTwo")})
    public void confirmSuccess2(OnlySuccessModle model){
        ToastUtils.showShort(context,"补领机动车号牌业务取确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateConfirm_SuccessTwo")})
    public void confirmSuccess3(OnlySuccessModle model){
        ToastUtils.showShort(context,"换领机动车号牌业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkConfirm_SuccessTwo")})
    public void confirmSuccess4(OnlySuccessModle model){
        ToastUtils.showShort(context,"补领检验合格标志业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseConfirmNetTask_SuccessTwo")})
    public void confirmSuccess5(OnlySuccessModle model){
        ToastUtils.showShort(context,"补领机动车行驶证业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseConfirmNetTask_SuccessTwo")})
    public void confirmSuccess6(OnlySuccessModle model){
        ToastUtils.showShort(context,"换领机动车行驶证业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverLossConfirmNetTask_SuccessTwo")})
    public void confirmSuccess7(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-遗失补证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverDamageConfirmNetTask_SuccessTwo")})
    public void confirmSuccess8(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-损毁换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverExpirationConfirmNetTask_SuccessTwo")})
    public void confirmSuccess9(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-期满换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverDamageConfirmNetTask_SuccessTwo")})
    public void confirmSuccess10(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-超龄换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("TempLicenseConfirm_SuccessTwo")})
    public void confirmSuccess11(OnlySuccessModle model){
        ToastUtils.showShort(context,"车管所业务-核发新车临时牌照确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverRollinConfirmNetTask_SuccessTwo")})
    public void confirmSuccess12(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-转入换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverdelayConfirmNetTask_SuccessTwo")})
    public void confirmSuccess13(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-延期换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverCheckConfirmNetTask_SuccessTwo")})
    public void confirmSuccess14(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-延期审验确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverBodyConfirmNetTask_SuccessTwo")})
    public void confirmSuccess15(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-延期提交身体条件确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverInfoConfirmNetTask_SuccessTwo")})
    public void confirmSuccess16(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-开具驾驶人个人信息确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverSafeConfirmNetTask_SuccessTwo")})
    public void confirmSuccess17(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-开具驾驶人安全信用确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("SUBPAYConfirmNetTask_SuccessTwo")})
    public void confirmSuccess18(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-开具驾驶人安全信用确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    // Shows the centered cancel dialog and asks the order list to refresh.
    private void showDeleteDialog(){
        // The content view is set only after show(), because the alert installs its own layout
        // when first shown and would replace one set earlier. The context must be an Activity's
        // for the dialog window to show.
        AlertDialog buider = new AlertDialog.Builder(context).create();
        buider.show();
        Window dialogWindow = buider.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        buider.setContentView(R.layout.dialog_cancel);
        // The refresh is posted right away. It does not wait for the dialog to be dismissed.
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    /**
     * Each holder looks up its views once, when the holder is built. Every id must exist in the
     * layout it is inflated from, or the field is left null and fails only when first used.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {

        private final TextView tv_pay_title;
        private final TextView tv_pay_num;
        private final TextView tv_pay_time;
        private final TextView tv_pay_fk;
        private final TextView tv_pay_qx;
        private final LinearLayout ll_pay;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv_pay_title=itemView.findViewById(R.id.tv_wai_pay_title);
            tv_pay_num=itemView.findViewById(R.id.tv__pay_num);
            tv_pay_time=itemView.findViewById(R.id.tv_pay_time);
            tv_pay_fk=itemView.findViewById(R.id.fk_tv_fk);
            tv_pay_qx=itemView.findViewById(R.id.fk_tv_qx);
            ll_pay=itemView.findViewById(R.id.ll_wait_pay);
        }


    }

    /**
     * This holder carries four action views (confirm, look, revise and make-up) in addition to the
     * title, number and time.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder{

        private final TextView tv_get_title;
        private final TextView tv_get_num;
        private final TextView tv_get_time;
        private final TextView tv_get_confirm;
        private final TextView tv_get_look;
        private final TextView tv_get_revise;
        private final TextView tv_get_make_up;
        private final LinearLayout ll_get;

        public MyViewHolder2(View itemView) {
            super(itemView);
            tv_get_title=itemView.findViewById(R.id.item_tv_get_title);
            tv_get_num=itemView.findViewById(R.id.item_tv_get_num);
            tv_get_time=itemView.findViewById(R.id.item_tv_get_time);
            tv_get_confirm=itemView.findViewById(R.id.item_get_confirm);
            tv_get_look=itemView.findViewById(R.id.item_get_look);
            tv_get_revise=itemView.findViewById(R.id.item_get_revise);
            tv_get_make_up=itemView.findViewById(R.id.item_get_make_up);
            ll_get=itemView.findViewById(R.id.item_wait_get);

        }
    }

    /**
     * Alongside the usual fields, this holder also has a type view, tv_cancel_type.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder{
        private final TextView tv_cancel_title;
        private final TextView tv_cancel_num;
        private final TextView tv_cancel_time;
        private final TextView tv_cancel_look;
        private final LinearLayout ll_cancel;
        private final TextView tv_cancel_type;

        public MyViewHolder3(View itemView) {
            super(itemView);
            tv_cancel_title=itemView.findViewById(R.id.tv_cancel_title);
            tv_cancel_num=itemView.findViewById(R.id.tv_cancel_num);
            tv_cancel_time=itemView.findViewById(R.id.tv_cancel_time);
            tv_cancel_look=itemView.findViewById(R.id.tv_cancel_look);
            ll_cancel=itemView.findViewById(R.id.ll_cancel);
            tv_cancel_type=itemView.findViewById(R.id.tv_cancel_type);

        }
    }

    /**
     * This holder has its own revise and cancel views, plus a separate cancel-type view.
     */
    class MyViewHolder4 extends RecyclerView.ViewHolder {
        private final TextView tv_other_title;
        private final TextView tv_other_num;
        private final TextView tv_other_time;
        private final TextView tv_other_revise;
        private final TextView tv_other_cancel;
        private final LinearLayout ll_item;
        private final TextView tv_other_cancel_type;

        public MyViewHolder4(View itemView) {
            super(itemView);
            tv_other_title=itemView.findViewById(R.id.all_other_title);
            tv_other_num=itemView.findViewById(R.id.all_other_num);
            tv_other_time=itemView.findViewById(R.id.all_other_time);
            tv_other_revise=itemView.findViewById(R.id.all_other_revise);
            tv_other_cancel=itemView.findViewById(R.id.all_other_cancel);
            ll_item=itemView.findViewById(R.id.ll_item_other);
            tv_other_cancel_type=itemView.findViewById(R.id.tv_all_cancel_type);

        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistering ends delivery of all tagged events to this adapter. Without it, the bus
        // would keep calling the handlers, and keep this adapter and its context alive, after the
        // list is gone.
        RxBus.get().unregister(this);
    }
}
