/*
 * Provides the shared frame for the app's screens: a toolbar with a separate title text, a
 * swipe-refresh container holding one fragment slot, and helpers for navigation, picking images
 * and asking for runtime permissions. Subclasses choose their behavior by overriding isScroll()
 * and isBusActivity(), and fill the slot with replaceFragment() after super.onCreate(). Activity
 * results pass through onActivityResult, which forwards them to the current fragment and turns
 * camera or album results into a bitmap plus JPEG bytes for bitmapCallback(). Screens marked as
 * business pages share one static stack, so closeBusActivityStack() can finish them together.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.hwangjr.rxbus.RxBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity的基类：标题栏、下拉刷新、单个Fragment内容区、业务页面栈、拍照/相册取图、运行时权限
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * These codes stay below 0x10000, so their upper 16 bits are zero and onActivityResult treats
     * their results as started by the activity itself; the codes differ so camera, album and
     * permission replies can be told apart.
     */
    private static final int REQUEST_CODE_CAMERA = 0x101;
    private static final int REQUEST_CODE_ALBUM = 0x102;
    private static final int REQUEST_CODE_PERMISSION = 0x103;
    /**
     * 相册图片解码后的最长边
     */
    private static final int IMAGE_MAX_SIDE = 1024;

    /**
     * 业务页面栈，isBusActivity()返回true的页面创建时入栈，销毁时出栈
     */
    private static final List<BaseActivity> busActivityStack = new ArrayList<>();

    private Toolbar tbTitleBar;
    private TextView tvTitle;
    private SwipeRefreshLayout srlDefaultRefresh;
    private BaseFragment currFragment;
    /**
     * Only the latest listener is kept, so a second requestRuntimePermission call before the first
     * reply arrives sends that reply to the new listener.
     */
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        tbTitleBar = (Toolbar) findViewById(R.id.base_title_bar);
        tvTitle = (TextView) findViewById(R.id.base_title_tv);
        setSupportActionBar(tbTitleBar);
        // The toolbar's own title is hidden; the visible title is tvTitle, set through
        // setTitleText().
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tbTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes this activity directly.
                finish();
            }
        });

        // 内容区：isScroll()为true时放在ScrollView里
        srlDefaultRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_default_refresh);
        FrameLayout content = new FrameLayout(this);
        // The slot gets the base_content id because replaceFragment() uses that id as its
        // container, so subclasses must call super.onCreate() before replacing a fragment.
        content.setId(R.id.base_content);
        if (isScroll()) {
            ScrollView scrollView = new ScrollView(this);
            // fillViewport stretches short content to the full ScrollView height.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            srlDefaultRefresh.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            srlDefaultRefresh.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 内容里的列表还能上滑时不触发下拉刷新
            srlDefaultRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                    return canScrollUp(child);
                }
            });
        }
        // 默认不可下拉刷新，需要的页面自己打开
        srlDefaultRefresh.setEnabled(false);

        if (isBusActivity()) {
            busActivityStack.add(this);
        }
        // Registered here and unregistered in onDestroy, so bus subscriptions on this object last
        // from creation to destruction.
        RxBus.get().register(this);
    }

    /**
     * Returns true when the view or any visible descendant can still scroll toward its top; a
     * hidden or gone view ends the search for its whole subtree. For example, a list inside the
     * content FrameLayout that has been scrolled down makes this true, so a downward swipe scrolls
     * the list back instead of starting a refresh.
     */
    private static boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (ViewCompat.canScrollVertically(view, -1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // If closeBusActivityStack() already cleared the stack, this remove leaves it unchanged.
        busActivityStack.remove(this);
    }

    /**
     * 是否是业务页面，业务页面可以通过closeBusActivityStack()一起关闭
     */
    public boolean isBusActivity() {
        return false;
    }

    /**
     * 内容区是否可以滚动
     */
    public boolean isScroll() {
        return false;
    }

    /**
     * 关闭所有业务页面
     */
    public void closeBusActivityStack() {
        // The loop runs over a copy and the stack is cleared first, so the removals that onDestroy
        // makes later never touch the list being iterated; the calling activity is finished too if
        // it is on the stack.
        List<BaseActivity> activities = new ArrayList<>(busActivityStack);
        busActivityStack.clear();
        for (BaseActivity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 设置标题，id为0时标题不变
     */
    public void setTitleText(int resId) {
        if (resId != 0) {
            tvTitle.setText(resId);
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public Toolbar getTbTitleBar() {
        return tbTitleBar;
    }

    public SwipeRefreshLayout getSrlDefaultRefresh() {
        return srlDefaultRefresh;
    }

    /**
     * 替换内容区的Fragment
     */
    public void replaceFragment(BaseFragment fragment) {
        // currFragment changes at once although commit() applies the transaction later, so
        // getCurrFragment() returns the new fragment even before it is attached.
        currFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.base_content, fragment).commit();
    }

    public BaseFragment getCurrFragment() {
        return currFragment;
    }

    public void gotoActivity(Class<? extends BaseActivity> aClass) {
        Intent intent = new Intent(this, aClass);
        // With SINGLE_TOP, an instance of the target already at the top of the task is reused and
        // gets the intent in onNewIntent instead of a new copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 打开协议/提示页面，HintFragment按调用页面的类名和序号显示内容
     *
     * @param index 协议序号
     */
    public void gotoHintActivity(int index) {
        Intent intent = new Intent(this, HintActivity.class);
        intent.putExtra(HintActivity.BUNDLE_CLASS_NAME, getClass().getSimpleName());
        intent.putExtra(HintActivity.BUNDLE_CLASS_NAME_INDEX, index);
        startActivity(intent);
    }

    /**
     * 拍照，结果回调bitmapCallback
     */
    public void getImageFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    /**
     * 从相册选图，结果回调bitmapCallback
     */
    public void getImageFromAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragment经getBaseActivity().startActivityForResult()打开的页面，结果转给当前Fragment
        if ((requestCode >> 16) == 0 && currFragment != null) {
            currFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Cancelled or empty results stop here after forwarding, so bitmapCallback() is not called
        // for them.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null) {
            // 未指定输出文件时，相机把图片放在"data"里返回
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_CODE_ALBUM && data.getData() != null) {
            bitmap = decodeAlbumImage(data);
        }
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The bytes are a new JPEG at quality 100 made from the decoded bitmap rather than the
            // original file, so album images arrive at their downsampled size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bitmapCallback(bitmap, bos.toByteArray());
        }
    }

    /**
     * Decodes in two passes because the first pass reads the stream to the end: the first pass
     * reads only the dimensions, the second decodes with a power-of-two sample size that brings
     * the longest side to IMAGE_MAX_SIDE or less. An IOException from opening or closing a stream
     * returns null, and then no callback is made.
     */
    private Bitmap decodeAlbumImage(Intent data) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(data.getData());
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // Example: for a 4000x3000 photo, 4000 > 1024 at size 1 and 2000 > 1024 at size 2, but
            // 1000 fits at size 4, so it decodes at 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > IMAGE_MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 拍照或相册选图的结果，子类重写后接收图片
     *
     * @param bitmap 图片
     * @param bytes  图片的JPEG数据
     */
    public void bitmapCallback(Bitmap bitmap, byte[] bytes) {
    }

    /**
     * 申请运行时权限，全部已授权时直接回调onGranted
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        // Only permissions not yet granted are requested; when none are missing, including for an
        // empty array, onGranted() runs at once with no system dialog.
        List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(permission);
            }
        }
        if (requestList.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, requestList.toArray(new String[requestList.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || permissionListener == null) {
            return;
        }
        List<String> deniedPermission = new ArrayList<>();
        // grantResults lines up with permissions by index, so each denied result adds the matching
        // permission name.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(permissions[i]);
            }
        }
        // An empty grantResults, which happens when the request is interrupted, goes to onDenied()
        // with an empty list rather than to onGranted().
        if (grantResults.length > 0 && deniedPermission.isEmpty()) {
            permissionListener.onGranted();
        } else {
            permissionListener.onDenied(deniedPermission);
        }
    }

    /**
     * 运行时权限申请结果
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);
    }
}
