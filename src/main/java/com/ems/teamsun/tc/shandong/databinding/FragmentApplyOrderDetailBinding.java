/*
 * Shows one ApplyOrderManager in the fragment_apply_order_detail layout. Eight text views each
 * show a label string from the app resources followed by one of the bean's fields. The constructor
 * maps the views and calls invalidateAll, which sets flag 0x2; setBean sets flag 0x1, and either
 * call schedules a rebind. executeBindings takes and clears the flags under the lock, reads the
 * getters only when the bean is non-null, and writes all eight texts whenever either flag is set.
 * The static inflate and bind methods check the root's layout tag before building an instance.
 */
package com.ems.teamsun.tc.shandong.databinding;

import android.view.View;

public class FragmentApplyOrderDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra view ids to look up.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView orderNoView;
    private final android.widget.TextView sendNameView;
    private final android.widget.TextView sendPhoneView;
    private final android.widget.TextView sendAddressView;
    private final android.widget.TextView receiveNameView;
    private final android.widget.TextView receivePhoneView;
    private final android.widget.TextView receiveAddressView;
    private final android.widget.TextView statusView;
    // variables
    private com.ems.teamsun.tc.shandong.model.ApplyOrderManager mBean;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentApplyOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots: 0 is the root LinearLayout; 1 to 8 are the order number, the sender's
        // name, phone and address, the receiver's name, phone and address, and the status.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoView = (android.widget.TextView) bindings[1];
        this.orderNoView.setTag(null);
        this.sendNameView = (android.widget.TextView) bindings[2];
        this.sendNameView.setTag(null);
        this.sendPhoneView = (android.widget.TextView) bindings[3];
        this.sendPhoneView.setTag(null);
        this.sendAddressView = (android.widget.TextView) bindings[4];
        this.sendAddressView.setTag(null);
        this.receiveNameView = (android.widget.TextView) bindings[5];
        this.receiveNameView.setTag(null);
        this.receivePhoneView = (android.widget.TextView) bindings[6];
        this.receivePhoneView.setTag(null);
        this.receiveAddressView = (android.widget.TextView) bindings[7];
        this.receiveAddressView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[8];
        this.statusView.setTag(null);
        // Links the root view to this binding; the invalidateAll that follows schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is replaced; this does not matter
                // because executeBindings treats either bit in mask 0x3 as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setBean or invalidateAll has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of "bean"
        if (1 == variableId) {
            setBean((com.ems.teamsun.tc.shandong.model.ApplyOrderManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(com.ems.teamsun.tc.shandong.model.ApplyOrderManager Bean) {
        // Null is accepted; executeBindings then skips the getters. The field is stored before the
        // flag is set so the next pass sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.ems.teamsun.tc.shandong.model.ApplyOrderManager getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change made inside the bean is not shown until
        // setBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock; a setBean that arrives during
        // this pass sets a bit again for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCollectResult = null;
        java.lang.String beanSenderName = null;
        java.lang.String beanTxLogisticID = null;
        java.lang.String beanReceiverPhone = null;
        java.lang.String beanReceiverAddress = null;
        java.lang.String beanSenderPhone = null;
        java.lang.String beanReceiverName = null;
        java.lang.String beanSenderAddress = null;
        // One local read so that every getter in this pass uses the same bean.
        com.ems.teamsun.tc.shandong.model.ApplyOrderManager bean = mBean;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all eight strings stay null, and Java string concatenation
                // below then appends the text "null" after each label.
                if (bean != null) {
                    // read bean.collectResult
                    beanCollectResult = bean.getCollectResult();
                    // read bean.senderName
                    beanSenderName = bean.getSenderName();
                    // read bean.txLogisticID
                    beanTxLogisticID = bean.getTxLogisticID();
                    // read bean.receiverPhone
                    beanReceiverPhone = bean.getReceiverPhone();
                    // read bean.receiverAddress
                    beanReceiverAddress = bean.getReceiverAddress();
                    // read bean.senderPhone
                    beanSenderPhone = bean.getSenderPhone();
                    // read bean.receiverName
                    beanReceiverName = bean.getReceiverName();
                    // read bean.senderAddress
                    beanSenderAddress = bean.getSenderAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // No separator is added: a label "No:" and a TxLogisticID "123" give "No:123".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoView, (orderNoView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_no) + beanTxLogisticID));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendNameView, (sendNameView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_send_name) + beanSenderName));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendPhoneView, (sendPhoneView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_send_phone) + beanSenderPhone));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendAddressView, (sendAddressView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_send_add) + beanSenderAddress));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveNameView, (receiveNameView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_receive_name) + beanReceiverName));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receivePhoneView, (receivePhoneView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_receive_phone) + beanReceiverPhone));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveAddressView, (receiveAddressView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_receive_add) + beanReceiverAddress));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, (statusView.getResources().getString(com.ems.teamsun.tc.shandong.R.string.order_detial_order_status) + beanCollectResult));
        }
    }
    public static FragmentApplyOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentApplyOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(com.ems.teamsun.tc.shandong.R.layout.fragment_apply_order_detail, null, false), bindingComponent);
    }
    public static FragmentApplyOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentApplyOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation and binding are handed to DataBindingUtil with this layout id.
        return android.databinding.DataBindingUtil.<FragmentApplyOrderDetailBinding>inflate(inflater, com.ems.teamsun.tc.shandong.R.layout.fragment_apply_order_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentApplyOrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentApplyOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing (null) or different tag fails equals, and a RuntimeException is thrown.
        if (!"layout/fragment_apply_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentApplyOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
