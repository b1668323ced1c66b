/*
 * Binds a User to the fragment_mine layout and switches between two states. When the user is null,
 * mineUserNameNot is visible and loggedInLayout is gone; otherwise the reverse holds and the
 * user's name and phone are shown. The twelve views found by id through sViewsWithIds are public
 * fields for callers to use, and no data is bound to them. The flags follow the same pattern: 0x1
 * means the user changed and 0x2 means invalidate. executeBindings adds bits 0x4 to 0x200 to
 * record which branch of the null checks applies, and it reads the name only under 0x8 and the
 * phone only under 0x80.
 */
package com.ems.teamsun.tc.shandong.databinding;

import android.view.View;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps twelve view ids to slots 5 to 16 of the bindings array; slots 0 to 4 are found by their
     * layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_login, 5);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_img, 6);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_info, 7);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_img_info, 8);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_order, 9);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_order_img, 10);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_person_send, 11);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_person_send_img, 12);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_person_receiver, 13);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_person_receiver_img, 14);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_setting, 15);
        sViewsWithIds.put(com.ems.teamsun.tc.shandong.R.id.mine_user_img_setting, 16);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView mineUserImg;
    public final android.widget.ImageView mineUserImgInfo;
    public final android.widget.ImageView mineUserImgSetting;
    public final android.widget.RelativeLayout mineUserInfo;
    /**
     * Private because only this binding changes it, by setting its visibility.
     */
    private final android.widget.LinearLayout loggedInLayout;
    public final android.widget.RelativeLayout mineUserLogin;
    public final android.widget.TextView mineUserName;
    public final android.widget.TextView mineUserNameNot;
    public final android.widget.RelativeLayout mineUserOrder;
    public final android.widget.ImageView mineUserOrderImg;
    public final android.widget.RelativeLayout mineUserPersonReceiver;
    public final android.widget.ImageView mineUserPersonReceiverImg;
    public final android.widget.RelativeLayout mineUserPersonSend;
    public final android.widget.ImageView mineUserPersonSendImg;
    public final android.widget.TextView mineUserPhone;
    public final android.widget.RelativeLayout mineUserSetting;
    // variables
    private com.ems.teamsun.tc.shandong.model.User mUser;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 slots: 0 root, 1 mineUserNameNot, 2 loggedInLayout, 3 mineUserName, 4 mineUserPhone,
        // then 5 to 16 from sViewsWithIds. Tags are cleared only on the slot 0 to 4 views; the
        // views found by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loggedInLayout = (android.widget.LinearLayout) bindings[2];
        this.loggedInLayout.setTag(null);
        this.mineUserImg = (android.widget.ImageView) bindings[6];
        this.mineUserImgInfo = (android.widget.ImageView) bindings[8];
        this.mineUserImgSetting = (android.widget.ImageView) bindings[16];
        this.mineUserInfo = (android.widget.RelativeLayout) bindings[7];
        this.mineUserLogin = (android.widget.RelativeLayout) bindings[5];
        this.mineUserName = (android.widget.TextView) bindings[3];
        this.mineUserName.setTag(null);
        this.mineUserNameNot = (android.widget.TextView) bindings[1];
        this.mineUserNameNot.setTag(null);
        this.mineUserOrder = (android.widget.RelativeLayout) bindings[9];
        this.mineUserOrderImg = (android.widget.ImageView) bindings[10];
        this.mineUserPersonReceiver = (android.widget.RelativeLayout) bindings[13];
        this.mineUserPersonReceiverImg = (android.widget.ImageView) bindings[14];
        this.mineUserPersonSend = (android.widget.RelativeLayout) bindings[11];
        this.mineUserPersonSendImg = (android.widget.ImageView) bindings[12];
        this.mineUserPhone = (android.widget.TextView) bindings[4];
        this.mineUserPhone.setTag(null);
        this.mineUserSetting = (android.widget.RelativeLayout) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1; the full-refresh mask 0x3 covers both
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of "user"
        if (2 == variableId) {
            setUser((com.ems.teamsun.tc.shandong.model.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and means the logged-out state; notifyPropertyChanged(2) tells observers,
     * and requestRebind schedules executeBindings.
     */
    public void setUser(com.ems.teamsun.tc.shandong.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.ems.teamsun.tc.shandong.model.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed inside User, so an edited name or phone appears only after setUser
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a concurrent setUser marks the next
        // pass rather than this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place only when neither bit in 0x3 is set, and in that case
        // nothing is written.
        int userNameNotVISIBLEViewVISIBLEViewGONE = 0;
        int loggedInLayoutVISIBLEViewGONE = 0;
        java.lang.String userName = null;
        com.ems.teamsun.tc.shandong.model.User user = mUser;
        boolean userNullBoolean = false;
        java.lang.String userNamejavaLangStringEmpty = null;
        java.lang.String userPhone_num = null;
        boolean userNullBooleanFalse = false;
        java.lang.String userPhone_numjavaLangStringEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read user == null
            userNullBoolean = (user) == (null);
            // read user != null
            userNullBooleanFalse = !userNullBoolean;
            // Uses the same mask as the enclosing test, so it always holds here; it sets 0x200 for
            // a null user and 0x100 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(userNullBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A non-null user sets 0x8, 0x20 and 0x80; a null user sets 0x4, 0x10 and 0x40.
                // Below, only 0x8 and 0x80 control the reads.
                if(userNullBooleanFalse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                    // read user == null ? View.VISIBLE : View.GONE
                    userNameNotVISIBLEViewVISIBLEViewGONE = ((userNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read user != null ? View.VISIBLE : View.GONE
                    loggedInLayoutVISIBLEViewGONE = ((userNullBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x8 is set in this pass only for a non-null user, so getName runs only then; the inner
        // null test repeats that condition.
        if ((dirtyFlags & 0x8L) != 0) {

                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
        }

        // Same as above for 0x80 and getPhone_num.
        if ((dirtyFlags & 0x80L) != 0) {

                if (user != null) {
                    // read user.phone_num
                    userPhone_num = user.getPhone_num();
                }
        }

        // A null user gives null for both texts. A non-null user passes its name and phone
        // through, even if they are themselves null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read user != null ? user.name : null
                userNamejavaLangStringEmpty = ((userNullBooleanFalse) ? (userName) : (null));

                // read user != null ? user.phone_num : null
                userPhone_numjavaLangStringEmpty = ((userNullBooleanFalse) ? (userPhone_num) : (null));
        }
        // All four writes happen together. For example, a null user gives loggedInLayout GONE,
        // mineUserNameNot VISIBLE, and null texts.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loggedInLayout.setVisibility(loggedInLayoutVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mineUserName, userNamejavaLangStringEmpty);
            this.mineUserNameNot.setVisibility(userNameNotVISIBLEViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mineUserPhone, userPhone_numjavaLangStringEmpty);
        }
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(com.ems.teamsun.tc.shandong.R.layout.fragment_mine, null, false), bindingComponent);
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation and binding are handed to DataBindingUtil with the
        // fragment_mine layout id.
        return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.ems.teamsun.tc.shandong.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws a RuntimeException before any view is mapped.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
