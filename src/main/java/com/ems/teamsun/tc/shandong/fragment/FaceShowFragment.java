/*
 * Shows a confirmation screen that asks whether an order needs a face-to-face signing, then
 * submits one of eighteen kinds of vehicle or driver-licence request and moves on to payment. The
 * kind comes from the launching intent's "type" extra: null, or "1" to "17". onActivityCreated
 * registers one inner subscriber for that kind on RxBus and calls MyApplication.getModel with the
 * kind's storage key and the subscriber's tag, and the subscriber fills the matching request
 * field. A button click calls applyOrder, which stamps the yes/no choice on that request, saves it
 * back and starts the kind's network task. Success events carrying the new order number update and
 * save the request, then open PayActivity; onDestroyView unregisters the same subscriber that was
 * registered.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.ChangeCarlicesel;
import com.ems.teamsun.tc.shandong.model.DriveRollinCreateModle;
import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.DriverDamageCreate;
import com.ems.teamsun.tc.shandong.model.DriverDelayCreateModle;
import com.ems.teamsun.tc.shandong.model.DriverExpirationCreate;
import com.ems.teamsun.tc.shandong.model.DriverLossCreate;
import com.ems.teamsun.tc.shandong.model.DriverOverageCreate;
import com.ems.teamsun.tc.shandong.model.Inspenction;
import com.ems.teamsun.tc.shandong.model.MesData;
import com.ems.teamsun.tc.shandong.model.Renewal;
import com.ems.teamsun.tc.shandong.model.Replace;
import com.ems.teamsun.tc.shandong.model.ReplaceCarlicense;
import com.ems.teamsun.tc.shandong.model.SubPayCreatModle;
import com.ems.teamsun.tc.shandong.model.TemplicenseCreateModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.ChangeCarliceselNetTask;
import com.ems.teamsun.tc.shandong.net.DriveRollinCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeCreateNetTask;
import com.ems.teamsun.tc.shandong.net.InspenctionNeTask;
import com.ems.teamsun.tc.shandong.net.MsgUpData;
import com.ems.teamsun.tc.shandong.net.RenewalNeTask;
import com.ems.teamsun.tc.shandong.net.ReplaceCarlicenseNeTask;
import com.ems.teamsun.tc.shandong.net.ReplaceNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayCreatNetTask;
import com.ems.teamsun.tc.shandong.net.TemplicenseCreateNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Screen logic is driven entirely by the type string: the same null / "1".."17" chain picks the
 * subscriber to register, the request to submit and the subscriber to unregister, so adding a kind
 * means extending all three chains plus a success handler.
 */
public class FaceShowFragment extends BaseFragment implements View.OnClickListener { //提交确认窗口
  /**
   * Looked up in init from the main view; button1 is the "signing needed" choice and button2 the
   * "not needed" choice, as handled in onClick.
   */
  private Button button1, button2;
  /**
   * One subscriber holder per kind. Only the one whose branch matches type is ever created, so the
   * others stay null for the fragment's life, and onDestroyView only touches the one that was
   * created.
   */
  MyEvent myEvent;
  MyEvents myEvents;
  MyEventss myEventss;
  MyEventsss myEventsss;
  MyEvente myEvente;
  MyEventee myEventee;
  MyEvent7 myEvent7;
  MyEvent8 myEvent8;
  MyEvent9 myEvent9;
  MyEvent10 myEvent10;
  MyEvenTemporary myEvenTemporary;
  MyEven12 myEven12;
  MyEven13 myEven13;
  MyEven14 myEven14;
  MyEven15 myEven15;
  MyEven16 myEven16;
  MyEven17 myEven17;
  MyEven18 myEven18;
  /**
   * Business kind from the intent. Null selects the vehicle (six-year) branch and "1" to "17"
   * select the others. Any other value matches no branch, so nothing is registered, loaded or
   * submitted, and the buttons do nothing.
   */
  private String type;
  /**
   * Delivery address from the intent; only the renewal kind ("2") uses it, passing it to its
   * network task.
   */
  private String addr;
  /**
   * Taken from the intent, logged in init as the fee, and passed unchanged to PayActivity under
   * the same "qian" key by every success handler.
   */
  private String qian;
  /**
   * Order number from the most recent success event; it is written into the current request and
   * sent to PayActivity.
   */
  private String orderNo;
  /**
   * Fee total computed in some success handlers as postFee plus costFee, for example "12.5" and
   * "10" give 22.5; for inspection it is postFee alone.
   */
  private double money;
  /**
   * Request models, one per kind. Each is assigned only by its subscriber below when a non-null
   * model arrives, and read by applyOrder and by the success handler for the same kind, so it
   * stays null until the bus delivers one.
   */
  private CarManagerSixYearRequest mCarManagerSixYearRequest;//六年免审
  private CarManagerReplacePlateRequest mCarManagerReplacePlateRequest;//更换号牌
  private CarManagerRenewalRequest mCarManagerRenewalRequest;//更新续新
  private CarManagerInspectionRequest mCarManagerInspectionRequest;//年检代办
  private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;//更换行驶证
  private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;//更换驾驶证
  private CarManagerLossRequest mCarManagerLossRequest;//补换丢失证
  private CarManagerDamageRequest mCarManagerDamageRequest;//补换损坏证
  private CarManagerExpirationRequest mCarManagerExpirationRequest;//补换过期证
  private CarManagerOverageRequest mCarManagerOverageRequest;//补换超期证
  private CarManagerTemporaryRequest mCarManagerTemporaryRequest;//驾驶证临时身份证明
  private CarManagerShiftToChangeRequest mCarManagerShiftToChangeRequest;
  private CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest;//延期换证
  private CarManagerDriverCheckRequest mCarManagerDriverCheckRequest;
  private CarManagerDriverBodyRequest mCarManagerDriverBodyRequest;//延期体检
  private CarManagerDriverInfoRequest mCarManagerDriverInfoRequest;//信息变更
  private CarManagerDriverSafeRequest mCarManagerDriverSafeRequest;//记分档案
  private CarManagerDriverPayReuest mCarManagerDriverPayReuest;
  public static final String BUS_KEY_GET_SHOW_FACE = "showface_getSixYear";
  public static final String BUS_KEY_GET_SHOW_FACE2 = "showface_getSixYear2";
  public static final String BUS_KEY_GET_SHOW_FACE3 = "showface_getSixYear3";
  public static final String BUS_KEY_GET_SHOW_FACE4 = "showface_getSixYear4";
  public static final String BUS_KEY_GET_SHOW_FACE5 = "showface_getSixYear5";
  public static final String BUS_KEY_GET_SHOW_FACE6 = "showface_getSixYear6";
  public static final String BUS_KEY_GET_SHOW_FACE7 = "showface_getSixYear7";
  public static final String BUS_KEY_GET_SHOW_FACE8 = "showface_getSixYear8";
  public static final String BUS_KEY_GET_SHOW_FACE9 = "showface_getSixYear9";
  public static final String BUS_KEY_GET_SHOW_FACE10 = "showface_getSixYear10";
  public static final String BUS_KEY_GET_SHOW_FACE11 = "showface_getSixYear11";
  public static final String BUS_KEY_GET_SHOW_FACE12 = "showface_getSixYear12";
  public static final String BUS_KEY_GET_SHOW_FACE13 = "showface_getSixYear13";
  public static final String BUS_KEY_GET_SHOW_FACE14 = "showface_getSixYear14";
  public static final String BUS_KEY_GET_SHOW_FACE15 = "showface_getSixYear15";
  public static final String BUS_KEY_GET_SHOW_FACE16 = "showface_getSixYear16";
  public static final String BUS_KEY_GET_SHOW_FACE17 = "showface_getSixYear17";
  /**
   * Tags are compared as exact strings; this one's text differs in letter case from the others,
   * and it stays consistent only because both getModel and MyEven18 refer to this constant rather
   * than a literal.
   */
  public static final String BUS_KEY_GET_SHOW_FACE18 = "showface_getsixYear18";

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A missing type extra selects the vehicle case; applyOrder and onDestroyView use the same
    // null test first, so the three chains stay aligned.
    if (type == null) {//车辆维护
      myEvent = new MyEvent();
      // The object registered here is kept in a field, because unregistering needs the very same
      // instance.
      RxBus.get().register(myEvent); //什么时候注册的，什么时候就要反注册
      // First argument is the storage key that applyOrder and the success handler later use with
      // saveModel; second is the tag MyEvent listens on.
      MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SHOW_FACE);
    } else if (type.equals("1")) {//更换号牌
      myEvents = new MyEvents();
      RxBus.get().register(myEvents);
      // Same pattern for each kind: create the holder, register it, then request the model saved
      // under this kind's key onto this kind's tag.
      MyApplication.getModel("KEY_SAVE_MODEL_REPLACE", BUS_KEY_GET_SHOW_FACE2);
    } else if (type.equals("2")) {//更新续新
      myEventss = new MyEventss();
      RxBus.get().register(myEventss);
      MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", BUS_KEY_GET_SHOW_FACE3);
    } else if (type.equals("3")) {//年检代办
      myEventsss = new MyEventsss();
      RxBus.get().register(myEventsss);
      // The inspection request loaded here is later updated with the order number and its postal
      // fee is read in the inspection success handler.
      MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION", BUS_KEY_GET_SHOW_FACE4);
    } else if (type.equals("4")) {//更换行驶证
      myEvente = new MyEvente();
      RxBus.get().register(myEvente);
      // For kind 4 the subscriber also logs the ID-card name on arrival, which is the only logging
      // done by any subscriber.
      MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_GET_SHOW_FACE5);
    } else if (type.equals("5")) {//更换驾驶证
      myEventee = new MyEventee();
      RxBus.get().register(myEventee);
      MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_GET_SHOW_FACE6);
    } else if (type.equals("6")) {//补换丢失证
      myEvent7 = new MyEvent7();
      RxBus.get().register(myEvent7);
      MyApplication.getModel("KEY_SAVE_MODEL_LOSTLICENSE", BUS_KEY_GET_SHOW_FACE7);
    } else if (type.equals("7")) {//补换损坏证
      myEvent8 = new MyEvent8();
      RxBus.get().register(myEvent8);
      MyApplication.getModel("KEY_SAVE_MODEL_DAMAGED", BUS_KEY_GET_SHOW_FACE8);
    } else if (type.equals("8")) {//补换过期证
      myEvent9 = new MyEvent9();
      RxBus.get().register(myEvent9);
      MyApplication.getModel("KEY_SAVE_MODEL_EXPIRE", BUS_KEY_GET_SHOW_FACE9);
    } else if (type.equals("9")) {//补换超期证
      myEvent10 = new MyEvent10();
      RxBus.get().register(myEvent10);
      MyApplication.getModel("KEY_SAVE_MODEL_OVER", BUS_KEY_GET_SHOW_FACE10);
    } else if (type.equals("10")) {//驾驶证临时身份证明
      myEvenTemporary = new MyEvenTemporary();
      RxBus.get().register(myEvenTemporary);
      // Kinds "6" to "10" load requests whose postFee and costFee are parsed as numbers in their
      // success handlers, so those fields must hold numeric text.
      MyApplication.getModel("KEY_SAVE_MODEL_TEMPORARY", BUS_KEY_GET_SHOW_FACE11);
    } else if (type.equals("11")) {//申请转入
      myEven12 = new MyEven12();
      RxBus.get().register(myEven12);
      MyApplication.getModel("KEY_SAVE_MODEL_SHIFT", BUS_KEY_GET_SHOW_FACE12);
    } else if (type.equals("12")) {//延期换证
      myEven13 = new MyEven13();
      RxBus.get().register(myEven13);
      // The key text here, including its spelling, must equal the one used in applyOrder and in
      // the delay success handler, or the saved model and the loaded one differ.
      MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", BUS_KEY_GET_SHOW_FACE13);
    } else if (type.equals("13")) {
      myEven14 = new MyEven14();
      RxBus.get().register(myEven14);
      // Kind 13 uses the driver-check request; its storage key is spelled with MODLE, and
      // applyOrder and the check success handler use that identical spelling.
      MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", BUS_KEY_GET_SHOW_FACE14);
    } else if (type.equals("14")) {//延期体检
      myEven15 = new MyEven15();
      RxBus.get().register(myEven15);
      MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", BUS_KEY_GET_SHOW_FACE15);
    } else if (type.equals("15")) {//信息变更
      myEven16 = new MyEven16();
      RxBus.get().register(myEven16);
      MyApplication.getModel("KEY_SAVE_MODEl_INFO", BUS_KEY_GET_SHOW_FACE16);
    } else if (type.equals("16")) {//记分档案
      myEven17 = new MyEven17();
      RxBus.get().register(myEven17);
      MyApplication.getModel("KEY_SAVE_MODEL_SAFE", BUS_KEY_GET_SHOW_FACE17);
    }else if(type.equals("17")){
      myEven18 = new MyEven18();
      RxBus.get().register(myEven18);
      // Kind 17 is the payment request; its success event arrives on a tag ending in TWO rather
      // than _2, handled by the SubPayCreatModle subscriber.
      MyApplication.getModel("KEY_SAVE_MODEL_TESTPAY", BUS_KEY_GET_SHOW_FACE18);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // For a type outside null and "1".."17" no branch matches here either, which mirrors
    // registration where nothing was registered.
    if (type == null) {//什么时候注册的，什么时候就要反注册.
      RxBus.get().unregister(myEvent);//车辆维护
    } else if (type.equals("1")) {//更换号牌
      RxBus.get().unregister(myEvents);
    } else if (type.equals("2")) {//更新续新
      RxBus.get().unregister(myEventss);
    } else if (type.equals("3")) {//年检代办
      RxBus.get().unregister(myEventsss);
    } else if (type.equals("4")) {//更换行驶证
      RxBus.get().unregister(myEvente);
    } else if (type.equals("5")) {//更换驾驶证
      RxBus.get().unregister(myEventee);
    } else if (type.equals("6")) {//补换丢失证
      RxBus.get().unregister(myEvent7);
    } else if (type.equals("7")) {//补换损坏证
      RxBus.get().unregister(myEvent8);
    } else if (type.equals("8")) {//补换过期证
      RxBus.get().unregister(myEvent9);
    } else if (type.equals("9")) {//补换超期证
      RxBus.get().unregister(myEvent10);
    } else if (type.equals("10")) {//驾驶证临时身份证明
      RxBus.get().unregister(myEvenTemporary);
    } else if (type.equals("11")) {//转入
      RxBus.get().unregister(myEven12);
    } else if (type.equals("12")) {//延期换证
      RxBus.get().unregister(myEven13);
    } else if (type.equals("13")) {
      RxBus.get().unregister(myEven14);
    } else if (type.equals("14")) {//延期体检
      RxBus.get().unregister(myEven15);
    } else if (type.equals("15")) {//信息变更
      RxBus.get().unregister(myEven16);
    } else if (type.equals("16")) {//记分档案
      RxBus.get().unregister(myEven17);
    }else if (type.equals("17")) {
      RxBus.get().unregister(myEven18);
    }
  }

  @Override
  public int settingViewById() {
    // Layout resource for this screen; init looks up face_dialog_done1 and face_dialog_cancle1 in
    // the main view, so the layout must define both ids or the listener calls fail.
    return R.layout.fragment_face_show;
  }

  @Override
  public int settingTitleTextById() {
    // String resource shown as this screen's title.
    return R.string.show_face;
  }

  @Override
  public void init() {
    // getStringExtra returns null when the extra is absent, and a null type selects the vehicle
    // kind everywhere in this class.
    type = getBaseActivity().getIntent().getStringExtra("type");
    addr = getBaseActivity().getIntent().getStringExtra("addr");
    qian = getBaseActivity().getIntent().getStringExtra("qian");
    // Logs the kind and fee read from the intent at error level.
    Log.e("面签获取", "业务种类：" + type + "费用：" + qian);
    button1 = (Button) getMainView().findViewById(R.id.face_dialog_done1);
    button2 = (Button) getMainView().findViewById(R.id.face_dialog_cancle1);
    // Both buttons share this fragment as click listener, and onClick tells them apart by view id.
    button1.setOnClickListener(this);
    button2.setOnClickListener(this);

  }

  @Override
  public void close() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.face_dialog_done1:// 需要面签
        applyOrder("1");
        break;
      case R.id.face_dialog_cancle1: //不需要面签
        applyOrder("0");
        break;
      default:
        break;
    }
  }

  /**
   * For the current kind: set the signing flag on the loaded request, save it under its storage
   * key, then create that kind's network task with the context and the integer 2, hand it the
   * request and execute it. The request field must already have been filled by its subscriber,
   * otherwise the first setter call throws NullPointerException. Repeated clicks start repeated
   * tasks.
   */
  private void applyOrder(String str) {//str判断是不是要面签
    if (type == null) {
      // Flag is set before saving, so the saved model and the submitted one both carry the user's
      // choice.
      mCarManagerSixYearRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
      // Vehicle submission uses MsgUpData; its success is handled by the MesData subscriber near
      // the end of this class.
      MsgUpData msgUpDate = new MsgUpData(getContext(), 2);
      msgUpDate.setCarManagerSixYearRequest(mCarManagerSixYearRequest);
      msgUpDate.execute();
    } else if (type.equals("1")) {//更换号牌
      mCarManagerReplacePlateRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", mCarManagerReplacePlateRequest, null);
      ReplaceNetTask replaceNetTask = new ReplaceNetTask(getContext(), 2);
      replaceNetTask.setCarManagerSixYearRequest(mCarManagerReplacePlateRequest);
      replaceNetTask.execute();

    } else if (type.equals("2")) {//更新续新
      mCarManagerRenewalRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
      RenewalNeTask renewalNeTask = new RenewalNeTask(getContext(), 2);
      renewalNeTask.setCarManagerSixYearRequest(mCarManagerRenewalRequest);
      // Only the renewal task is also given the delivery address read from the intent in init.
      renewalNeTask.setReceiveAdrs(addr);
      renewalNeTask.execute();

    } else if (type.equals("3")) {//年检代办
      mCarManagerInspectionRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
      InspenctionNeTask replaceNetTask = new InspenctionNeTask(getContext(), 2);
      replaceNetTask.setCarManagerSixYearRequest(mCarManagerInspectionRequest);
      replaceNetTask.execute();
    } else if (type.equals("4")) {//更换行驶证
      // Kind 4 logs, sets the flag and starts its task directly without a saveModel call, unlike
      // the other kinds.
      Log.e("测试", "type=4,网络请求开始执行");
      mCarManagerReplaceCarlicenseRequest.setIsVisaView(str);
      ReplaceCarlicenseNeTask replaceNetTask = new ReplaceCarlicenseNeTask(getContext(), 2);
      replaceNetTask.setCarManagerSixYearRequest(mCarManagerReplaceCarlicenseRequest);
      replaceNetTask.execute();
    } else if (type.equals("5")) {//更换驾驶证
      mCarManagerChangeCarliceselRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
      ChangeCarliceselNetTask replaceNetTask = new ChangeCarliceselNetTask(getContext(), 2);
      // Setter names on the tasks vary (some keep SixYear in the name); each takes the request
      // type of its own kind.
      replaceNetTask.setmCarManagerChangeCarliceselRequest(mCarManagerChangeCarliceselRequest);
      replaceNetTask.execute();
    } else if (type.equals("6")) {//补换丢失证
      mCarManagerLossRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", mCarManagerLossRequest, null);
      DriverLossCreateNetTask replaceNetTask = new DriverLossCreateNetTask(getContext(), 2);
      replaceNetTask.setCarManagerLossRequest(mCarManagerLossRequest);
      replaceNetTask.execute();
    } else if (type.equals("7")) {//补换损坏证
      mCarManagerDamageRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerDamageRequest, null);
      DriverDamageCreateNetTask replaceNetTask = new DriverDamageCreateNetTask(getContext(), 2);
      replaceNetTask.setCarManagerDamageRequest(mCarManagerDamageRequest);
      replaceNetTask.execute();
    } else if (type.equals("8")) {//补换过期证
      mCarManagerExpirationRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
      DriverExpirationCreateNetTask replaceNetTask = new DriverExpirationCreateNetTask(getContext(), 2);
      replaceNetTask.setCarManagerExpirationRequest(mCarManagerExpirationRequest);
      replaceNetTask.execute();
    } else if (type.equals("9")) {//补换超期证
      mCarManagerOverageRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
      DriverOverageCreateNetTask replaceNetTask = new DriverOverageCreateNetTask(getContext(), 2);
      replaceNetTask.setCarManagerOverageRequest(mCarManagerOverageRequest);
      replaceNetTask.execute();
    } else if (type.equals("10")) {//驾驶证临时身份证明
      mCarManagerTemporaryRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
      // From kind "10" onward the task variable is named task; the steps are unchanged: flag,
      // save, build with 2, set request, execute.
      TemplicenseCreateNetTask task = new TemplicenseCreateNetTask(getContext(), 2);
      task.setCarManagerTemporaryRequest(mCarManagerTemporaryRequest);
      task.execute();
    } else if (type.equals("11")) {//转入
      mCarManagerShiftToChangeRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerShiftToChangeRequest, null);
      DriveRollinCreateNetTask task = new DriveRollinCreateNetTask(getContext(), 2);
      task.setCarManagerSixYearRequest(mCarManagerShiftToChangeRequest);
      task.execute();
    } else if (type.equals("12")) {//延期换证
      mCarManagerPostPoneChangRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerPostPoneChangRequest, null);
      DriverDelayCreateNetTask task = new DriverDelayCreateNetTask(getContext(), 2);
      task.setmCarManagerTemporaryRequest(mCarManagerPostPoneChangRequest);
      task.execute();
    } else if (type.equals("13")) {
      mCarManagerDriverCheckRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerDriverCheckRequest, null);
      DriverCheckCreateNetTask task = new DriverCheckCreateNetTask(getContext(), 2);
      task.setCarManagerOverageRequest(mCarManagerDriverCheckRequest);
      task.execute();
    } else if (type.equals("14")) {  //延期体检
      mCarManagerDriverBodyRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerDriverBodyRequest, null);
      DriverBodyCreateNetTask task = new DriverBodyCreateNetTask(getContext(), 2);
      task.setCarManagerOverageRequest(mCarManagerDriverBodyRequest);
      task.execute();
    } else if (type.equals("15")) {//信息变更
      mCarManagerDriverInfoRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEl_INFO", mCarManagerDriverInfoRequest, null);
      // Kind 15 builds its task with getActivity() while the other kinds use getContext().
      DriverInfoCreateNetTask task = new DriverInfoCreateNetTask(getActivity(), 2);
      task.setCarManagerOverageRequest(mCarManagerDriverInfoRequest);
      task.execute();
    } else if (type.equals("16")) {//记分档案
      mCarManagerDriverSafeRequest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", mCarManagerDriverSafeRequest, null);
      DriverSafeCreateNetTask task = new DriverSafeCreateNetTask(getContext(), 2);
      task.setCarManagerOverageRequest(mCarManagerDriverSafeRequest);
      task.execute();
    } else if(type.equals("17")){
      mCarManagerDriverPayReuest.setIsVisaView(str);
      MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);
      // Kind 17 submits the payment request through SubPayCreatNetTask; its order number comes
      // back in a SubPayCreatModle event.
      SubPayCreatNetTask task = new SubPayCreatNetTask(getContext(), 2);
      task.setCarManagerDriverPayReuest(mCarManagerDriverPayReuest);
      task.execute();
    }
  }
  /**
   * Subscriber for the vehicle kind, kept as its own object so it can be registered and
   * unregistered alone; a null payload is ignored, keeping any model already stored.
   */
  public class MyEvent {//车辆维护
    /**
     * RxBus delivers events posted with this tag whose type is CarManagerSixYearRequest to this
     * method.
     */
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE)})
    public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {
      if (carManagerSixYearRequest != null) {
        mCarManagerSixYearRequest = carManagerSixYearRequest;

      }
    }
  }

  /**
   * Subscriber for the plate-replacement kind; stores a non-null model into
   * mCarManagerReplacePlateRequest.
   */
  public class MyEvents {//更换号牌
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE2)})
    public void getModelUser2(CarManagerReplacePlateRequest carManagerReplacePlateRequest) {
      if (carManagerReplacePlateRequest != null) {
        mCarManagerReplacePlateRequest = carManagerReplacePlateRequest;

      }
    }
  }
  /**
   * Subscriber for renewal; the stored request is later saved with the order number by the renewal
   * success handler.
   */
  public class MyEventss {//更新续新
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE3)})
    public void getModelUser3(CarManagerRenewalRequest carManagerRenewalRequest) {
      if (carManagerRenewalRequest != null) {
        mCarManagerRenewalRequest = carManagerRenewalRequest;

      }
    }
  }
  /**
   * Subscriber for inspection; the stored request is needed before its success handler can read
   * postFee.
   */
  public class MyEventsss {//年检代办
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE4)})
    public void getModelUser4(CarManagerInspectionRequest carManagerInspectionRequest) {
      if (carManagerInspectionRequest != null) {
        mCarManagerInspectionRequest = carManagerInspectionRequest;

      }
    }
  }
  /**
   * Subscriber for the licence-replacement kind; besides storing the model it logs
   * getIdCardName(), and it logs a marker line when a null model arrives.
   */
  public class MyEvente {//更换行驶证
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE5)})
    public void getModelUser(CarManagerReplaceCarlicenseRequest carManagerSixYearRequest) {
      if (carManagerSixYearRequest != null) {
        mCarManagerReplaceCarlicenseRequest = carManagerSixYearRequest;
        String name = mCarManagerReplaceCarlicenseRequest.getIdCardName();
        Log.e("name", name);
      } else
      {
        Log.e("HHHH", "modle==null");
      }
    }
  }
  /**
   * Subscriber for the driving-licence change kind; a null payload leaves the field unchanged.
   */
  public class MyEventee {//更换驾驶证
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE6)})
    public void getModelUser(CarManagerChangeCarliceselRequest carManagerSixYearRequest) {

      if (carManagerSixYearRequest != null) {
        mCarManagerChangeCarliceselRequest = carManagerSixYearRequest;

      }
    }
  }
  /**
   * Subscriber for the lost-licence kind; its postFee and costFee are summed in the loss success
   * handler.
   */
  public class MyEvent7 {//补换丢失证
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE7)})
    public void getModelUser(CarManagerLossRequest carManagerSixYearRequest) {

      if (carManagerSixYearRequest != null) {
        mCarManagerLossRequest = carManagerSixYearRequest;

      }
    }
  }
  /**
   * Subscriber for the damaged-licence kind, stored for applyOrder and the damage success handler.
   */
  public class MyEvent8 {//补换损坏证
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE8)})
    public void getModelUser(CarManagerDamageRequest carManagerSixYearRequest) {

      if (carManagerSixYearRequest != null) {
        mCarManagerDamageRequest = carManagerSixYearRequest;

      }
    }
  }
  /**
   * Subscriber for the expired-licence kind, stored for applyOrder and the expiration success
   * handler.
   */
  public class MyEvent9 {//补换过期证
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE9)})
    public void getModelUser(CarManagerExpirationRequest carManagerSixYearRequest) {

      if (carManagerSixYearRequest != null) {
        mCarManagerExpirationRequest = carManagerSixYearRequest;

      }
    }
  }
  /**
   * Subscriber for the overage kind, stored for applyOrder and the overage success handler.
   */
  public class MyEvent10 {//超期换证
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE10)})
    public void getModelUser(CarManagerOverageRequest carManagerSixYearRequest) {
      if (carManagerSixYearRequest != null) {
        mCarManagerOverageRequest = carManagerSixYearRequest;
      }
    }
  }
  /**
   * Subscriber for the temporary-proof kind; a null payload is ignored.
   */
  public class MyEvenTemporary {//驾驶证临时身份证明
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE11)})
    public void getModelUser(CarManagerTemporaryRequest carManagerTemporaryRequest) {

      if (carManagerTemporaryRequest != null) {
        mCarManagerTemporaryRequest = carManagerTemporaryRequest;

      }
    }
  }
  /**
   * Subscriber for the transfer-in kind; stores the shift request read by applyOrder and the
   * transfer success handler.
   */
  public class MyEven12 {//转入
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE12)})
    public void getModelUser(CarManagerShiftToChangeRequest carManagerShiftToChangeRequest) {

      if (carManagerShiftToChangeRequest != null) {
        mCarManagerShiftToChangeRequest = carManagerShiftToChangeRequest;

      }
    }
  }
  /**
   * Subscriber for the deferred-renewal kind.
   */
  public class MyEven13 {//延期换证
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE13)})
    public void getModelUser(CarManagerPostPoneChangRequest carManagerPostPoneChangRequest) {
      if (carManagerPostPoneChangRequest != null) {
        mCarManagerPostPoneChangRequest = carManagerPostPoneChangRequest;
      }
    }
  }
  /**
   * Subscriber for kind 13, storing the driver-check request.
   */
  public class MyEven14 {
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE14)})
    public void getModelUser(CarManagerDriverCheckRequest carManagerDriverCheckRequest) {
      if (carManagerDriverCheckRequest != null) {
        mCarManagerDriverCheckRequest = carManagerDriverCheckRequest;
      }
    }
  }
  /**
   * Subscriber for the deferred medical-check kind.
   */
  public class MyEven15 {//延期体检
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE15)})
    public void getModelUser(CarManagerDriverBodyRequest carManagerDriverBodyRequest) {
      if (carManagerDriverBodyRequest != null) {
        mCarManagerDriverBodyRequest = carManagerDriverBodyRequest;
      }
    }
  }
  /**
   * Subscriber for the information-change kind.
   */
  public class MyEven16 {//信息变更
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE16)})
    public void getModelUser(CarManagerDriverInfoRequest carManagerDriverInfoRequest) {
      if (carManagerDriverInfoRequest != null) {
        mCarManagerDriverInfoRequest = carManagerDriverInfoRequest;
      }
    }
  }
  /**
   * Subscriber for the points-record kind.
   */
  public class MyEven17 {//记分档案
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE17)})
    public void getModelUser(CarManagerDriverSafeRequest carManagerDriverSafeRequest) {
      if (carManagerDriverSafeRequest != null) {
        mCarManagerDriverSafeRequest = carManagerDriverSafeRequest;
      }
    }
  }
  /**
   * Subscriber for kind 17, storing the payment request that the SubPayCreatModle handler updates
   * with the order number.
   */
  public class MyEven18 {
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SHOW_FACE18)})
    public void getModelUser(CarManagerDriverPayReuest carManagerDriverPayReuest) {
      if (carManagerDriverPayReuest != null) {
        mCarManagerDriverPayReuest = carManagerDriverPayReuest;
      }
    }
  }
  /**=======================================================下单成功后执行的方法===============================================================================================*/
  @Subscribe(tags = {@Tag("BUS_KEY_SUBPAY_SUCC_TWO")})
  public void registerSuccesss(SubPayCreatModle respons) {
    // Reads the order number through getResponse().getData(); if any step returns null this throws
    // NullPointerException before navigation.
    orderNo=respons.getResponse().getData().getOrderNo();
    Log.e("orderNo",orderNo);
    // Only a loaded request is updated; writing the order number and saving under the same key
    // means later getModel calls for this key return the request with its order.
    if (mCarManagerDriverPayReuest!=null){
      mCarManagerDriverPayReuest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY",mCarManagerDriverPayReuest,null);
    }
    // PayActivity receives the kind as "type" so it can tell which business it is paying for, plus
    // the order number and the fee string.
    Intent intent=new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type","17");
    intent.putExtra("orderNo",orderNo);
    intent.putExtra("qian",qian);
    // closeBusActivityStack runs before startActivity, in every handler except the
    // licence-replacement one.
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*记分档案*/
  @Subscribe(tags = {@Tag("DriverSafeCreateN2etTask_Success")})
  public void registerSuccesss(DriverAllModel respons) {
    // Points-record success: same sequence as above, with type "16" and the safe request's storage
    // key.
    orderNo=respons.getResponse().getData().getOrderNo();
    Log.e("orderNo",orderNo);
    if (mCarManagerDriverSafeRequest!=null){
      mCarManagerDriverSafeRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_SAFE",mCarManagerDriverSafeRequest,null);
    }
    Intent intent=new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type","16");
    intent.putExtra("orderNo",orderNo);
    intent.putExtra("qian",qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*信息变更*/
  @Subscribe(tags = {@Tag("DriverInfoCreateNetTask_Success_2")})
  public void registerSuccessa(DriverAllModel respons) {
    // Information-change success; the handler differs from the others only by its tag, request
    // field, storage key and the "15" type extra.
    orderNo=respons.getResponse().getData().getOrderNo();
    Log.e("orderNo",orderNo);
    if (mCarManagerDriverInfoRequest!=null){
      mCarManagerDriverInfoRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEl_INFO",mCarManagerDriverInfoRequest,null);
    }
    Intent intent=new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type","15");
    intent.putExtra("orderNo",orderNo);
    intent.putExtra("qian",qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*延期体检*/
  @Subscribe(tags = {@Tag("D2riverBodyCreateNetTask_Success")})
  public void registerSucces(DriverAllModel respons) {
    // Medical-check success; the tag text is matched exactly against what is posted, so it must
    // not be reformatted.
    orderNo=respons.getResponse().getData().getOrderNo();
    Log.e("orderNo",orderNo);
    if (mCarManagerDriverBodyRequest!=null){
      mCarManagerDriverBodyRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",mCarManagerDriverBodyRequest,null);
    }
    Intent intent=new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type","14");
    intent.putExtra("orderNo",orderNo);
    intent.putExtra("qian",qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /**
   * Handlers share names such as registerSuccess; RxBus dispatches by tag and parameter type, so
   * each overload is reached only through its own tag.
   */
  @Subscribe(tags = {@Tag("DriverCheckCreateNetTask_Success_2")})
  public void registerSuccess(DriverAllModel respons) {
    orderNo=respons.getResponse().getData().getOrderNo();
    Log.e("orderNo",orderNo);
    if (mCarManagerDriverCheckRequest!=null){
      mCarManagerDriverCheckRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",mCarManagerDriverCheckRequest,null);
    }
    Intent intent=new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type","13");
    intent.putExtra("orderNo",orderNo);
    intent.putExtra("qian",qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*延期换证*/
  @Subscribe(tags = {@Tag("BUS_KEY_CREAT_SUESESS_2")})
  public void registerSuccess(DriverDelayCreateModle respons) {
    // Deferred-renewal success, sending type "12" to PayActivity.
    orderNo=respons.getResponse().getData().getOrderNo();
    Log.e("orderNo",orderNo);
    if (mCarManagerPostPoneChangRequest!=null){
      mCarManagerPostPoneChangRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE",mCarManagerPostPoneChangRequest,null);
    }
    Intent intent=new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type","12");
    intent.putExtra("orderNo",orderNo);
    intent.putExtra("qian",qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*转入*/
  @Subscribe(tags = {@Tag("BUS_BUS_KEY_QUERY_SUCCESS_2")})
  public void registerSuccess(DriveRollinCreateModle respons) {
    // Transfer-in success, sending type "11" to PayActivity.
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerShiftToChangeRequest!=null){
      mCarManagerShiftToChangeRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT",mCarManagerShiftToChangeRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "11");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*临时驾驶证*/
  @Subscribe(tags = {@Tag("BUS_KEY_SIGN_CHENGGONG_2")})
  public void registerSuccess10(TemplicenseCreateModle respons) {
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerTemporaryRequest!=null){
      mCarManagerTemporaryRequest.setOrderNo(orderNo);
      // Double.parseDouble throws NumberFormatException on non-numeric text and
      // NullPointerException on null, so both fees must be set; for example "15" plus "10" gives
      // 25.0.
      money = Double.parseDouble(mCarManagerTemporaryRequest.getPostFee())
              +Double.parseDouble(mCarManagerTemporaryRequest.getCostFee());
      MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY",mCarManagerTemporaryRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "10");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*超期证*/
  @Subscribe(tags = {@Tag("BUS_KEY_OVERAGE_SUSESS_2")})
  public void registerSuccess9(DriverOverageCreate respons) {
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerOverageRequest!=null){
      mCarManagerOverageRequest.setOrderNo(orderNo);
      // Same sum for the overage request, e.g. postFee "20" and costFee "10" give 30.0; the result
      // is stored in money only.
      money = Double.parseDouble(mCarManagerOverageRequest.getPostFee())
              +Double.parseDouble(mCarManagerOverageRequest.getCostFee());
      MyApplication.saveModel("KEY_SAVE_MODEL_OVER",mCarManagerOverageRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "9");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*过期证*/
  @Subscribe(tags = {@Tag("BUS_KEY_EXPRI_CAR_SUCSEE_2")})
  public void registerSuccess8(DriverExpirationCreate respons) {
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerExpirationRequest!=null){
      mCarManagerExpirationRequest.setOrderNo(orderNo);
      // Expiration request fees summed the same way before saving.
      money = Double.parseDouble(mCarManagerExpirationRequest.getPostFee())
              +Double.parseDouble(mCarManagerExpirationRequest.getCostFee());
      MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE",mCarManagerExpirationRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "8");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*损坏证*/
  @Subscribe(tags = {@Tag("BUS_KEY_DAMAGE_CAR_SUCSEE_2")})
  public void registerSuccess7(DriverDamageCreate respons) {
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerDamageRequest!=null){
      mCarManagerDamageRequest.setOrderNo(orderNo);
      // Damaged-licence fees summed the same way before saving.
      money = Double.parseDouble(mCarManagerDamageRequest.getPostFee())
              +Double.parseDouble(mCarManagerDamageRequest.getCostFee());
      MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED",mCarManagerDamageRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "7");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*丢失证*/
  @Subscribe(tags = {@Tag("BUS_KEY_LOSS_SUCSESS_2")})
  public void registerSuccessD(DriverLossCreate respons) {
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerLossRequest!=null){
      mCarManagerLossRequest.setOrderNo(orderNo);
      // Lost-licence fees summed the same way before saving.
      money = Double.parseDouble(mCarManagerLossRequest.getPostFee())
              +Double.parseDouble(mCarManagerLossRequest.getCostFee());
      MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE",mCarManagerLossRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "6");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*更换驾驶证*/
  @Subscribe(tags = {@Tag("BUS_KEY_REnPLACE_lice_SUCSESS_2")})
  public void registerSuccessee(ChangeCarlicesel respons) {
    // Driving-licence change success, sending type "5" and saving under the change key.
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerChangeCarliceselRequest!=null){
      mCarManagerChangeCarliceselRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE",mCarManagerChangeCarliceselRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);
    intent.putExtra("type", "5");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }
  /*更换行驶证*/
  @Subscribe(tags = {@Tag("BUS_KEY_REPLACE_lice_SUCSESS_2")})
  public void registerSuccess(ReplaceCarlicense respons) {
    // This handler only logs, reads the order number and opens PayActivity with type "4"; it does
    // not write the order number into a request or call closeBusActivityStack.
    Log.e("测试", "type=4，执行了网络请求");
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "4");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    startActivity(intent);
  }
  /*年检代办*/
  @Subscribe(tags = {@Tag("BUS_KEY_INS_SUCSESS_2")})
  public void registerSuccess(Inspenction respons) {
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerInspectionRequest!=null){
      mCarManagerInspectionRequest.setOrderNo(orderNo);
      // Inspection uses postFee alone, e.g. "8" gives 8.0; a null or non-numeric value throws
      // before the save and navigation.
      money = Double.parseDouble(mCarManagerInspectionRequest.getPostFee());
      MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION",mCarManagerInspectionRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);
    intent.putExtra("type", "3");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }

  //更新续新
  @Subscribe(tags = {@Tag("BUS_KEY_RENEWAL_SUCSESS_2")})
  public void registerSuccess(Renewal respons) {
    // Renewal success, sending type "2" after saving the order number under the renewal key.
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerRenewalRequest!=null){
      mCarManagerRenewalRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL",mCarManagerRenewalRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "2");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }

  /*更换号牌*/
  @Subscribe(tags = {@Tag("BUS_KEY_REPLACE_SUCSESS_2")})
  public void registerSuccess(Replace respons) {
    // Plate-replacement success, sending type "1".
    orderNo = respons.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerReplacePlateRequest!=null){
      mCarManagerReplacePlateRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE",mCarManagerReplacePlateRequest,null);
    }
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("type", "1");
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);
  }

  //车辆维护
  @Subscribe(tags = {@Tag("MsgUpData_success_two")})
  public void registerSuccess(MesData mesData) {

    // Vehicle success: the order number comes from a MesData response and is stored in the
    // six-year request.
    orderNo = mesData.getResponse().getData().getOrderNo();
    Log.e("orderNo", orderNo);
    if (mCarManagerSixYearRequest!=null){
      mCarManagerSixYearRequest.setOrderNo(orderNo);
      MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR",mCarManagerSixYearRequest,null);
    }
    // No type extra is added, so PayActivity reading "type" gets null, the same value that marks
    // the vehicle kind in this class.
    Intent intent = new Intent(getActivity(), PayActivity.class);//跳转到支付界面
    intent.putExtra("orderNo", orderNo);
    intent.putExtra("qian", qian);
    getBaseActivity().closeBusActivityStack();
    startActivity(intent);


  }

  @Subscribe(tags = {@Tag("MsgUpData_Errer")})
  public void registerErrer(String errMsg) {
    Toast.makeText(getActivity(), "下单失败", Toast.LENGTH_SHORT).show();


  }

}
