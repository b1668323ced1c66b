/*
 * Lists orders in a RecyclerView and, when a row's cancel area is tapped, starts a lookup task
 * chosen by the row's order type name, then opens a cancel screen when the matching result arrives
 * as an RxBus event. Rows use one of two layouts: three fixed type names get the alternate layout,
 * and every other name gets the normal one. The click handlers store the tapped row's order
 * number, and for the alternate types its cancel status, in fields that the @Subscribe handlers
 * read later. A click must therefore come before its result event, and a second click made while a
 * lookup is still pending overwrites the values the earlier result will use.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarLinkerSearchActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingChangeSearchActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchCancelActivity;
import com.ems.teamsun.tc.shandong.activity.Order_LookResultActivity;
import com.ems.teamsun.tc.shandong.activity.VisaViewSearchActivity;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.CarlinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.DriveLinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.model.VisaviewSearchModle;
import com.ems.teamsun.tc.shandong.net.CarLinkerSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriveLinkerSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeSearchNetTask;
import com.ems.teamsun.tc.shandong.net.OrderSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkSearchNetTask;
import com.ems.teamsun.tc.shandong.net.SubPaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.VisaviewSearchNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves two holder classes, so it extends the raw RecyclerView.Adapter and casts in
 * onBindViewHolder.
 */
public class Order_cancelAdapter extends RecyclerView.Adapter{

	/**
	 * Backing rows, possibly null, in which case getItemCount reports zero. Listeners read from
	 * this reference at click time, so setData also changes which row an older listener reads.
	 */
	private List<AllOrderListModel.ResponseBean.DataBean> data;
	private Context context;
	/**
	 * View type codes returned by getItemViewType and compared in onCreateViewHolder. The two
	 * values only need to differ.
	 */
	private int TYPE_NORMAL = 1;
	private int TYPE_OTHER = 2;
	/**
	 * Written on each cancel click and used only inside that click's branch selection.
	 */
	private String orderTypeName;
	/**
	 * Order number of the last cancel click. getDataCancel and gotoSearchActivity pass it to the
	 * opened screen instead of taking it from the received model.
	 */
	private String orderNo;
	/**
	 * Written only by alternate-layout clicks and read by the three alternate handlers. A
	 * normal-layout click leaves the previous value in place.
	 */
	private String cancelStatus;


	/**
	 * The context is used both to inflate rows and to start activities from the click and bus
	 * handlers, so it must be able to start activities.
	 */
	public Order_cancelAdapter(Context context, List<AllOrderListModel.ResponseBean.DataBean> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * Swaps the list reference without notifying the RecyclerView, so the caller must trigger a
	 * refresh for the new rows to show.
	 */
	public void setData(List<AllOrderListModel.ResponseBean.DataBean> data) {
		this.data = data;
	}

	private List<Integer> list;

	/**
	 * Compares the row's type name with three literals. Calling equals on the literal means a null
	 * name gives TYPE_NORMAL instead of throwing.
	 */
	@Override
	public int getItemViewType(int position) {
		if (
				"面签业务".equals(data.get(position).getOrderTypeName())
						|| "变更机动车联系方式业务".equals(data.get(position).getOrderTypeName())
						|| "变更驾驶证联系方式业务".equals(data.get(position).getOrderTypeName()))
			return TYPE_OTHER;
		else return TYPE_NORMAL;
	}

	/**
	 * Each layout is paired with its holder class. onBindViewHolder picks its branch with
	 * instanceof, so changing one side of a pairing means changing the other.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		RecyclerView.ViewHolder holder;
		if(viewType==TYPE_NORMAL)
		{
			view=LayoutInflater.from(context).inflate(R.layout.item_order_cancel,parent,false);
			holder=new MyViewHolder(view);
		}
		else
		{
			view=LayoutInflater.from(context).inflate(R.layout.item_order_cancel_oher,parent,false);
			holder=new MyViewHolder2(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		list = new ArrayList<>();
		// Status codes "3", "4" and "5" map to fixed labels. Any other code, or null, leaves
		// status null, and setText(null) then shows an empty label, which also clears text left
		// from a recycled row.
		String status = null;
		if ("3".equals(data.get(position).getStatus())) {
			status = "撤销申请";
		} else if ("4".equals(data.get(position).getStatus())) {
			status = "撤销成功";
		} else if ("5".equals(data.get(position).getStatus())) {
			status = "退款成功";
		}
		if (viewHolder instanceof MyViewHolder) {
			MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
			myViewHolder.tv_num.setText(data.get(position).getOrderNo());
			myViewHolder.tv_time.setText(data.get(position).getCreateDate());
			myViewHolder.tv_title.setText(data.get(position).getOrderTypeName());
			myViewHolder.tv_type.setText(status);
			// The listener captures the position bound here and reads the row at that position
			// from the current list when clicked, not when bound.
			myViewHolder.ll_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderTypeName = data.get(position).getOrderTypeName();
					orderNo = data.get(position).getOrderNo();
					// Each branch builds the lookup task for its type, hands it the order number,
					// and starts it. This branch passes 4 as the second constructor argument,
					// while the later branches pass 3. A name that matches no branch does nothing.
					if ("6年免检业务".equals(orderTypeName)) {
						OrderSearchNetTask task = new OrderSearchNetTask(context, 4);
						task.setOrderNo(orderNo);
						task.execute();
					} else if ("补领机动车号牌业务".equals(orderTypeName)) {
						ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.execute();
					} else if ("换领机动车号牌业务".equals(orderTypeName)) {
						ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.execute();
					} else if ("补领检验合格标志业务".equals(orderTypeName)) {
						ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.execute();
					} else if ("补领机动车行驶证业务".equals(orderTypeName)) {
						ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.execute();
					} else if ("换领机动车行驶证业务".equals(orderTypeName)) {
						ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.execute();
					} else if ("驾驶证业务-遗失补证".equals(orderTypeName)) {
						// From here on, the driver-licence, temporary-plate and exam-fee tasks
						// also receive the row's user name. The vehicle branches above send only
						// the order number.
						DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-损毁换证".equals(orderTypeName)) {
						DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-期满换证".equals(orderTypeName)) {
						DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-超龄换证".equals(orderTypeName)) {
						DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
						TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-转入换证".equals(orderTypeName)) {
						DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
						DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-延期审验".equals(orderTypeName)) {
						DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
						DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-开具驾驶人个人信息".equals(orderTypeName)) {
						DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
						DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					} else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
						SubPaySearchNetTask task = new SubPaySearchNetTask(context, 3);
						task.setOrderNo(orderNo);
						task.setUserName(data.get(position).getUserName());
						task.execute();
					}
				}
			});
			// Opens the result view directly with the row's order number, without starting any
			// lookup task.
			myViewHolder.tv_look.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Order_LookResultActivity.class);
					intent.putExtra("orderNo", data.get(position).getOrderNo());
					context.startActivity(intent);
				}
			});
		} else {
			// Reached only for MyViewHolder2, since onCreateViewHolder creates no other holder
			// type.
			MyViewHolder2 myViewHolder2 = (MyViewHolder2) viewHolder;
			myViewHolder2.tv_num.setText(data.get(position).getOrderNo());
			myViewHolder2.tv_time.setText(data.get(position).getCreateDate());
			myViewHolder2.tv_title.setText(data.get(position).getOrderTypeName());
			// The alternate layout shows the same status label through its own view id.
			myViewHolder2.tv_cancel_type.setText(status);
			myViewHolder2.ll_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderTypeName = data.get(position).getOrderTypeName();
					orderNo = data.get(position).getOrderNo();
					// These branches record the row's cancel status before starting the task, and
					// pass 2 as the second constructor argument. The matching bus handler forwards
					// that status to the opened screen.
					if ("面签业务".equals(orderTypeName)) {
						cancelStatus = data.get(position).getCancelStatus();
						VisaviewSearchNetTask task = new VisaviewSearchNetTask(context, 2);
						task.setOrderNo(data.get(position).getOrderNo());
						task.execute();
					} else if ("变更机动车联系方式业务".equals(orderTypeName)) {
						cancelStatus = data.get(position).getCancelStatus();
						CarLinkerSearchNetTask task = new CarLinkerSearchNetTask(context, 2);
						task.setOrderNo(data.get(position).getOrderNo());
						task.execute();
					} else if ("变更驾驶证联系方式业务".equals(orderTypeName)) {
						cancelStatus = data.get(position).getCancelStatus();
						DriveLinkerSearchNetTask task = new DriveLinkerSearchNetTask(context, 2);
						task.setOrderNo(data.get(position).getOrderNo());
						task.execute();
					}
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		// Returning zero for a null list means the other callbacks are never asked for a position
		// and never touch the null reference.
		return data == null ? 0 : data.size();
	}

	/**
	 * The three alternate-type handlers follow one pattern. Each opens its search screen with the
	 * received model under "search", isCancel set to true, the cancel status from the last click,
	 * and a "cancel" marker string.
	 */
	@Subscribe(tags = {@Tag("VisaviewSearchNetTask_searchSuccessTwo")})
	public void getVisaSearchData(VisaviewSearchModle model) {
		Intent intent = new Intent(context, VisaViewSearchActivity.class);
		intent.putExtra("search", model);
		intent.putExtra("isCancel", true);
		intent.putExtra("cancelStatus", cancelStatus);
		intent.putExtra("cancel", "cancel");
		context.startActivity(intent);
	}

	/**
	 * Same extras as getVisaSearchData. Only the target activity and model type differ.
	 */
	@Subscribe(tags = {@Tag("CarLinkerSearchNetTask_searchSuccessTwo")})
	public void getVehicleSearchData(CarlinkerSearchModel model) {
		Intent intent = new Intent(context, CarLinkerSearchActivity.class);
		intent.putExtra("search", model);
		intent.putExtra("isCancel", true);
		intent.putExtra("cancelStatus", cancelStatus);
		intent.putExtra("cancel", "cancel");
		context.startActivity(intent);
	}

	/**
	 * Same pattern again. The tag spelling must match what the publishing task posts exactly, or
	 * this handler never runs.
	 */
	@Subscribe(tags = {@Tag("DriveLinkerSearchNetTask_SearchSuccessTwo")})
	public void getSearchData(DriveLinkerSearchModel model) {
		Intent intent = new Intent(context, DrivingChangeSearchActivity.class);
		intent.putExtra("search", model);
		intent.putExtra("isCancel", true);
		intent.putExtra("cancelStatus", cancelStatus);
		intent.putExtra("cancel", "cancel");
		context.startActivity(intent);
	}

	/**
	 * 6年免检业务查询
	 *
	 * @param six
	 */
	@Subscribe(tags = {
			@Tag("OrderNumberNetTask_cancelSuccess")
	})
	public void getDataCancel(SixYearSearchModel six) {
		// Unlike the shared path in gotoSearchActivity, this handler puts the model under the
		// "six" key rather than "other". The receiving activity therefore has to tell the two
		// cases apart by key.
		Intent intent = new Intent(context, OrderSearchCancelActivity.class);
		intent.putExtra("six", six);
		intent.putExtra("orderNo", orderNo);
		context.startActivity(intent);
	}

	/**
	 * 补领机动车号牌
	 *
	 * @param other1
	 */
	@Subscribe(tags = {
			@Tag("ReplacelicenseplateSearch_Success_Three")
	})
	public void getReplacelicenseplateData(OrderSearchModel other1) {
		// This handler and every handler after it, down to getDataSuccess18, delegate to
		// gotoSearchActivity. They differ only in the bus tag they listen on.
		gotoSearchActivity(other1);
	}

	/**
	 * 换领机动车号牌
	 *
	 * @param other2
	 */
	@Subscribe(tags = {
			@Tag("ChangelicenseplateSearch_SuccessThree")
	})
	public void getChangelicenseplateData(OrderSearchModel other2) {
		gotoSearchActivity(other2);
	}

	/**
	 * 补领检验合格业务
	 *
	 * @param other3
	 */
	@Subscribe(tags = {
			@Tag("ReplacequalifymarkSearch_SuccessThree")
	})
	public void getReplacequalifymarkData(OrderSearchModel other3) {
		gotoSearchActivity(other3);
	}

	/**
	 * 补领机动车行驶证
	 *
	 * @param other4
	 */
	@Subscribe(tags = {
			@Tag("ReplacecarlicenseSearchNetTask_SuccessThree")
	})
	public void getReplacecarlicenseData(OrderSearchModel other4) {
		gotoSearchActivity(other4);
	}

	/**
	 * 换领机动车行驶证
	 *
	 * @param other5
	 */
	@Subscribe(tags = {
			@Tag("ChangecarlicenseSearchNetTask_SuccessThree")
	})
	public void geChangececarlicenseData(OrderSearchModel other5) {
		gotoSearchActivity(other5);
	}
   /**
     * 驾驶证业务-遗失补证
     *
     * @param other7
     */
    @Subscribe(tags = {
            @Tag("DriverLossSearchNetTask_SuccessThree")
    })
    public void getDataSuccess7(OrderSearchModel other7) {
        // The handlers for the individual driver-licence types each listen on their own tag, so a
        // result is routed by tag alone and never by the model's contents.
        gotoSearchActivity(other7);
    }

    /**
     * 驾驶证业务-损毁换证
     *
     * @param other8
     */
    @Subscribe(tags = {
            @Tag("DriverDamageSearchNetTask_SuccessThree")
    })
    public void getDataSuccess8(OrderSearchModel other8) {
        gotoSearchActivity(other8);
    }

    /**
     * 驾驶证业务-期满换证
     *
     * @param other9
     */
    @Subscribe(tags = {
            @Tag("DriverExpirationSearchNetTask_SuccessThree")
    })
    public void getDataSuccess9(OrderSearchModel other9) {
        gotoSearchActivity(other9);
    }
    /**
     * 驾驶证业务-超龄换证
     *
     * @param other10
     */
    @Subscribe(tags = {
            @Tag("DriverOverageSearchNetTask_SuccessThree")
    })
    public void getDataSuccess10(OrderSearchModel other10) {
        gotoSearchActivity(other10);
    }
    /**
     * 车管所业务-核发新车临时牌照
     *
     * @param other11
     */
    @Subscribe(tags = {
            @Tag("TempLicenseSearch_SuccessThree")
    })
    public void getDataSuccess11(OrderSearchModel other11) {
        // The temporary-plate handler uses a tag without the "NetTask" part, so it has to be
        // matched exactly as written.
        gotoSearchActivity(other11);
    }
    /**
     * 驾驶证业务-转入换证
     *
     * @param other12
     */
    @Subscribe(tags = {
            @Tag("DriverRollinSearchNetTask_SuccessThree")
    })
    public void getDataSuccess12(OrderSearchModel other12) {
        gotoSearchActivity(other12);
    }
    /**
     * 驾驶证业务-延期换证
     *
     * @param other13
     */
    @Subscribe(tags = {
            @Tag("DriverDelaySearchNetTask_SuccessThree")
    })
    public void getDataSuccess13(OrderSearchModel other13) {
        gotoSearchActivity(other13);
    }
    /**
     * 驾驶证业务-延期审验
     *
     * @param other14
     */
    @Subscribe(tags = {
            @Tag("DriverCheckSearchNetTask_SuccessThree")
    })
    public void getDataSuccess14(OrderSearchModel other14) {
        gotoSearchActivity(other14);
    }
    /**
     * 驾驶证业务-延期提交身体条件
     *
     * @param other15
     */
    @Subscribe(tags = {
            @Tag("DriverBodySearchNetTask_SuccessThree")
    })
    public void getDataSuccess15(OrderSearchModel other15) {
        gotoSearchActivity(other15);
    }
    /**
     * 驾驶证业务-开具驾驶人个人信息
     *
     * @param other16
     */
    @Subscribe(tags = {
            @Tag("DriverInfoSearchNetTask_SuccessThree")
    })
    public void getDataSuccess16(OrderSearchModel other16) {
        gotoSearchActivity(other16);
    }
    /**
     * 驾驶证业务-开具驾驶人安全信用
     *
     * @param other17
     */
    @Subscribe(tags = {
            @Tag("DriverSafeSearchNetTask_SuccessThree")
    })
    public void getDataSuccess17(OrderSearchModel other17) {
        gotoSearchActivity(other17);
    }

	/**
	 * 驾驶人缴纳考试补考费各科目费用
	 * @param other17
	 */
	@Subscribe(tags = {
			@Tag("DriverSafeSearchNetTaskSuccessThree")
	})
	public void getDataSuccess18(OrderSearchModel other17) {
		// Bound to its own tag string, distinct from the tag used by getDataSuccess17.
		gotoSearchActivity(other17);
	}

	/**
	 * 打开撤销订单的查询结果界面
	 * @param other
	 */
	private void gotoSearchActivity(OrderSearchModel other) {
		// Shared landing for every normal-layout type except the six-year one. The order number
		// comes from the field set by the most recent click, so if two lookups overlap, both
		// screens receive the later number.
		Intent intent = new Intent(context, OrderSearchCancelActivity.class);
		intent.putExtra("other", other);
		intent.putExtra("orderNo", orderNo);
		context.startActivity(intent);
	}


	/**
	 * Holder for the normal layout. It looks up each child view once so binding does not search
	 * the view tree again.
	 */
	private class MyViewHolder extends RecyclerView.ViewHolder {
		TextView tv_num;
		TextView tv_title;
		TextView tv_time;
		TextView tv_look;
		TextView tv_type;
		LinearLayout ll_cancel;

		/**
		 * All six ids must exist in item_order_cancel. A missing id leaves its field null, and
		 * binding that field would then throw.
		 */
		public MyViewHolder(View itemView) {

			super(itemView);
			tv_look = (TextView) itemView.findViewById(R.id.tv_cancel_look);
			tv_title = (TextView) itemView.findViewById(R.id.tv_cancel_title);
			tv_num = (TextView) itemView.findViewById(R.id.tv_cancel_num);
			ll_cancel = (LinearLayout) itemView.findViewById(R.id.ll_cancel);
			tv_time = (TextView) itemView.findViewById(R.id.tv_cancel_time);
			tv_type = (TextView) itemView.findViewById(R.id.tv_cancel_type);
		}
	}

	/**
	 * Holder for the alternate layout. It reuses the normal layout's ids, except for the status
	 * label.
	 */
	private class MyViewHolder2 extends RecyclerView.ViewHolder {
		TextView tv_num;
		TextView tv_title;
		TextView tv_time;
		TextView tv_look;
		LinearLayout ll_cancel;
		TextView tv_cancel_type;

		public MyViewHolder2(View itemView) {
			super(itemView);
			tv_look = (TextView) itemView.findViewById(R.id.tv_cancel_look);
			tv_title = (TextView) itemView.findViewById(R.id.tv_cancel_title);
			tv_num = (TextView) itemView.findViewById(R.id.tv_cancel_num);
			ll_cancel = (LinearLayout) itemView.findViewById(R.id.ll_cancel);
			tv_time = (TextView) itemView.findViewById(R.id.tv_cancel_time);
			// The status label id differs from the normal layout's, so item_order_cancel_oher must
			// define tv_cancel_other_type.
			tv_cancel_type = (TextView) itemView.findViewById(R.id.tv_cancel_other_type);
		}
	}
}
