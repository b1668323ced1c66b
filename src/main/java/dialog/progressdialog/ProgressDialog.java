/*
 * Builds the custom alert dialog used by DialogCommon and ProgressDialogCommon, in four layouts
 * picked by a type number: ok only, ok and cancel, download progress, and plain notice. The
 * constructor only stores settings. Views are inflated and styled in onCreate, which runs during
 * show(), so text setters called earlier do nothing. For the progress layout, a Handler built in
 * onCreate refreshes the number and percent labels when setMax or setProgress post message 0.
 * Message 1 re-enables the buttons after an ok click has greyed them. Progress is also kept in
 * AppUpgreadeCommon.mProgressVal, so it outlives the dialog.
 */
package dialog.progressdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import dialog.Const;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;

import upgrade.AppUpgreadeCommon;
import upgrade.app.DownloadAppUtil;

import utils.MResource;
import utils.Utils;

public class ProgressDialog extends AlertDialog {
    private Context con;
    View lyView;
    private LinearLayout ly_dialog;
    private LinearLayout ly_part1;
    private LinearLayout ly_part2;
    private LinearLayout ly_part3;
    private LinearLayout ly_content1;
    private LinearLayout ly_content2;
    private ImageView sign_img;
    private TextView warning_message;
    private TextView notice_message;
    private ProgressBar mProgress;
    private TextView mProgressNumber;
    private TextView mProgressPercent;
    private Button okBtn;
    private Button cancelBtn;
    private View view_line;

    /**
     * Fill of the progress bar's unfilled track, applied in initProgress.
     */
    private String progressColor_background = "#CCCCCC";

    /**
     * Default colour for titles, progress labels, the button strip and the progress fill. The
     * constructor replaces it unless the given value is empty. It must parse with
     * Color.parseColor, e.g. "#FF6633", or styling throws.
     */
    private String styleColor = "#FF6633";
    /**
     * Button text colour while the buttons are enabled; the next field is the greyed colour used
     * after ok is pressed in the progress layout.
     */
    private String btn_textColor = "#F2F2F2";
    private String btn_dj_textColor = "#999999";
    /**
     * Copied from Const at construction, so later changes to Const.cornerRadius don't reach this
     * dialog's button corners.
     */
    private int cornerRadius = Const.cornerRadius;

    /**
     * Created only for type 2 in initProgress and null otherwise, which is why onProgressChanged
     * checks the type.
     */
    private Handler mViewUpdateHandler;
    private NumberFormat mProgressPercentFormat;
    /**
     * True between onStart and onStop; setProgress moves the bar only while it is set.
     */
    private boolean mHasStarted;

    /**
     * Either listener may be null, and a null listener leaves that button without a click handler.
     */
    private DialogInterface.OnClickListener okButtonClickListener;
    private DialogInterface.OnClickListener cancelButtonClickListener;

    // 页面类型：0为带确认按钮，1为带确认和取消按钮，2为带有进度条， 3为确认提示
    int dialogType = 0;

    /**
     * Asset file names, where null means no image. warning_imgName is shown first, and
     * down_imgName replaces it after ok is pressed in the progress layout.
     */
    private String warning_imgName;
    private String down_imgName;

    public ProgressDialog(Context context, int type, String styleColor, String warning_imgName, String down_imgName,
            DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener) {
        super(context);
        con = context;
        // An empty styleColor keeps the default.
        if (!Utils.isEmpty(styleColor)) {
            this.styleColor = styleColor;
        }
        dialogType = type;
        this.warning_imgName = warning_imgName;
        this.down_imgName = down_imgName;
        this.okButtonClickListener = okButtonClickListener;
        this.cancelButtonClickListener = cancelButtonClickListener;
        // Outside touches don't close it. Because onKeyDown also swallows the back key, only
        // button handlers or an explicit cancel() close the dialog.
        setCanceledOnTouchOutside(false);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before any styling below, and getElement(false) inflates and caches
        // them.
        getElement(false);
        // Clearing and then requesting focus gives the ok button the initial focus for key
        // navigation.
        okBtn.clearFocus();
        okBtn.requestFocus();

        initSetLinearLayoutStyle();
        // Starts on the first content block; an ok click in the progress layout switches to the
        // second.
        initSetLinearLayoutContentStyle(true);
        initSetPageStyle(dialogType);

        if (this.okButtonClickListener != null) {
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons are disabled before the listener runs so a second tap can't
                    // fire it again. In the progress layout they stay disabled until message 1
                    // re-enables them.
                    okBtn.setEnabled(false);
                    okBtn.setFocusable(false);
                    cancelBtn.setEnabled(false);
                    cancelBtn.setFocusable(false);

                    // Listeners get a null dialog and -1, the value of
                    // DialogInterface.BUTTON_POSITIVE; the cancel handler below passes the same
                    // pair.
                    okButtonClickListener.onClick(null, -1);
                    // In the progress layout, pressing ok swaps in the download image and the
                    // progress content and greys both buttons.
                    if (dialogType == 2) {
                        initSetImg(down_imgName);
                        initSetLinearLayoutContentStyle(false);
                        setButtonStyle(okBtn, btn_dj_textColor, "left");
                        setButtonStyle(cancelBtn, btn_dj_textColor, "right");
                    }
                }
            });
        }
        if (this.cancelButtonClickListener != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelButtonClickListener.onClick(null, -1);
                }
            });
        }
    }

    /**
     * The flag only gates the work: false inflates assets_dialog_view.xml through MResource, looks
     * up each view by its tag and installs the tree as content, and true does nothing.
     */
    private void getElement(boolean isGetJniElement) {
        if (!isGetJniElement) {
            lyView = MResource.getLayoutXmlView(con, "assets_dialog_view.xml");
            ly_dialog = (LinearLayout) lyView.findViewWithTag("ly_dialog");
            ly_part1 = (LinearLayout) lyView.findViewWithTag("ly_part1");
            ly_part2 = (LinearLayout) lyView.findViewWithTag("ly_part2");
            ly_part3 = (LinearLayout) lyView.findViewWithTag("ly_part3");
            ly_content1 = (LinearLayout) lyView.findViewWithTag("ly_content1");
            ly_content2 = (LinearLayout) lyView.findViewWithTag("ly_content2");
            sign_img = (ImageView) lyView.findViewWithTag("sign_img");
            warning_message = (TextView) lyView.findViewWithTag("warning_message");
            notice_message = (TextView) lyView.findViewWithTag("notice_message");
            mProgress = (ProgressBar) lyView.findViewWithTag("progress");
            mProgressNumber = (TextView) lyView.findViewWithTag("progress_number");
            mProgressPercent = (TextView) lyView.findViewWithTag("progress_percent");
            okBtn = (Button) lyView.findViewWithTag("okButton");
            cancelBtn = (Button) lyView.findViewWithTag("cancelButton");
            view_line = (View) lyView.findViewWithTag("view_line");
            setContentView(lyView);
        }
    }

    /**
     * 设置按钮样式
     * 
     * @param button
     * @param textColor
     * @param type
     */
    private void setButtonStyle(Button button, String textColor, String type) {
        // Radii come as x,y pairs for the four corners in the order given below. "left" sets only
        // the third pair, "right" only the fourth, and "center" both; any other type leaves every
        // corner square. No fill colour is set, so only the shape and the text colour change.
        GradientDrawable gd = new GradientDrawable();
        // 左上角 右上角 右下角 左下角
        if ("left".equals(type)) {
            gd.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0});
        } else if ("right".equals(type)) {
            gd.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius});
        } else if ("center".equals(type)) {
            gd.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        }
        button.setBackground(gd);
        // textColor must be a parseable colour string, or parseColor throws
        // IllegalArgumentException.
        int fillColor = Color.parseColor(textColor);
        button.setTextColor(fillColor);
    }

    /**
     * 初始化布局样式
     */
    private void initSetLinearLayoutStyle() {
        // 内容背景色
        int fillColor = Color.parseColor("#FFFFFF");
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(Const.cornerRadius);// 设置4个角的弧度
        // The white rounded card that holds all content.
        ly_dialog.setBackground(gd);

        // 最外层内容背景色（透明）
        fillColor = Color.parseColor("#00000000");
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(fillColor);
        // A transparent window background, so the window adds nothing around the rounded card.
        getWindow().setBackgroundDrawable(gd1);

        // 标题，进度数字，进度百分比颜色
        fillColor = Color.parseColor(styleColor);
        // All coloured labels share styleColor, parsed just above.
        warning_message.setTextColor(fillColor);
        mProgressNumber.setTextColor(fillColor);
        mProgressPercent.setTextColor(fillColor);
        notice_message.setTextColor(fillColor);

        // 创建最后按钮布局背景色
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setColor(fillColor);
        // Only the two bottom corners are rounded, so the strip's bottom follows the card's
        // rounded bottom edge.
        gd2.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        ly_part3.setBackground(gd2);
    }

    /**
     * true shows the first content block and hides the second, and false does the reverse. GONE
     * rather than INVISIBLE makes the hidden block take no space.
     */
    public void initSetLinearLayoutContentStyle(boolean isInit) {
        if (isInit) {
            ly_content1.setVisibility(LinearLayout.VISIBLE);
            ly_content2.setVisibility(LinearLayout.GONE);
        } else {
            ly_content1.setVisibility(LinearLayout.GONE);
            ly_content2.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * 初始化简单页面样式
     */
    public void initSetPageStyle(int dialogType) {
        // Branches on the field set in the constructor, not on the parameter. Types 0 and 3 hide
        // the cancel button and divider and centre-round ok. Type 3 also hides the image section
        // and shows the notice section. A type outside 0–3 matches no case and keeps the layout's
        // defaults.
        switch (this.dialogType) {
            // 带确认，标题，背景图，按钮提示
            case 0:
                cancelBtn.setVisibility(Button.GONE);
                view_line.setVisibility(View.GONE);
                initSetImg(warning_imgName);
                setButtonStyle(okBtn, btn_textColor, "center");
                break;
            // 带确认和取消按钮，标题，背景图，按钮提示
            case 1:
                initSetImg(warning_imgName);
                setButtonStyle(okBtn, btn_textColor, "left");
                setButtonStyle(cancelBtn, btn_textColor, "right");
                break;
            // 带进度条
            case 2:
                initSetImg(warning_imgName);
                setButtonStyle(okBtn, btn_textColor, "left");
                setButtonStyle(cancelBtn, btn_textColor, "right");
                // initFormats runs before initProgress so the percent formatter exists; without
                // it, message 0 would blank the percent label.
                initFormats();
                initProgress();
                break;
            // 带确认按钮提示
            case 3:
                cancelBtn.setVisibility(Button.GONE);
                view_line.setVisibility(View.GONE);
                ly_part1.setVisibility(View.GONE);
                ly_part2.setVisibility(View.VISIBLE);
                setButtonStyle(okBtn, btn_textColor, "center");
                break;
        }
    }

    /**
     * A null name, a missing asset or undecodable data all end in a null bitmap, which clears the
     * image view instead of keeping an earlier image.
     */
    private void initSetImg(String imgName) {
        Bitmap bmpback = null;
        // 图片名为null时不显示图片
        if (imgName != null) {
            InputStream in = null;
            try {
                in = con.getAssets().open(imgName);
                bmpback = BitmapFactory.decodeStream(in);
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                // The stream is closed in finally whether decoding succeeded or not.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        sign_img.setImageBitmap(bmpback);
    }

    private void initFormats() {
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        // Zero fraction digits, so 0.504 formats as "50%" in an English locale.
        mProgressPercentFormat.setMaximumFractionDigits(0);
    }

    private void initProgress() {
        // 进度条背景色
        GradientDrawable gd = new GradientDrawable();
        int fillColor = Color.parseColor(progressColor_background);
        gd.setColor(fillColor);
        mProgress.setBackground(gd);

        // Handler() binds to the looper of the thread running onCreate, so the label updates run
        // there whichever thread posts the message.
        mViewUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 0:
                        // Update numerical/percent progress
                        int progress = mProgress.getProgress();
                        // Example: progress 512 and max 1024 give the byteToMB of each joined by
                        // "/", and a ratio of 0.5 shown bold as "50%".
                        int max = getMax();
                        // A max of 0, as set by initProgress, skips the division and shows "0%",
                        // leaving the number label unchanged.
                        if (max > 0) {
                            mProgressNumber.setText(DownloadAppUtil.byteToMB(progress) + "/" + DownloadAppUtil.byteToMB(max));
                            if (mProgressPercentFormat != null) {
                                double percent = (double) progress / (double) max;
                                String s = mProgressPercentFormat.format(percent);
                                SpannableString tmp = new SpannableString(s);
                                tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mProgressPercent.setText(tmp);
                            } else {
                                mProgressPercent.setText("");
                            }
                        } else {
                            mProgressPercent.setText("0%");
                        }
                        break;
                    case 1:
                        // Message 1 undoes the lock set by the ok click. Both buttons are enabled
                        // again, only ok is focusable, and the button styles and texts are
                        // restored from AppUpgreadeCommon.
                        okBtn.setEnabled(true);
                        okBtn.setFocusable(true);
                        cancelBtn.setEnabled(true);
                        cancelBtn.setFocusable(false);

                        okBtn.setText(AppUpgreadeCommon.btn_text);
                        ProgressDialog.this.setButtonStyle(okBtn, btn_textColor, "left");
                        ProgressDialog.this.setButtonStyle(cancelBtn, btn_textColor, "right");
                        mProgressNumber.setText(AppUpgreadeCommon.processTitle);
                        break;
                    default:
                        break;
                }
            }
        };

        // Starts with max 0, so the labels show "0%" until the real size arrives.
        setMax(0);
        // Picks up a value saved by an earlier dialog. onStart hasn't run yet at this point, so
        // this call only stores it again.
        if (AppUpgreadeCommon.mProgressVal > 0) {
            setProgress(AppUpgreadeCommon.mProgressVal);
        }
    }

    /**
     * Posts to the Handler instead of touching the labels directly, and only type 2 has a Handler.
     * what is 0 for a label refresh and 1 to restore the buttons.
     */
    public void onProgressChanged(int what) {
        if (dialogType == 2) {
            mViewUpdateHandler.sendEmptyMessage(what);
        }
    }

    public int getMax() {
        return mProgress.getMax();
    }

    /**
     * Rebuilds the fill as a left-anchored horizontal ClipDrawable in styleColor, with level max *
     * 100; e.g. 100 gives 10000, the fully shown level. Colour parse errors are caught and
     * printed, so the max is still applied and the labels refreshed.
     */
    public void setMax(int max) {
        try {
            int fillColor = Color.parseColor(styleColor);
            ClipDrawable drawable = new ClipDrawable(new ColorDrawable(fillColor), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgress.setProgressDrawable(drawable);
            int leve = max * 100;
            drawable.setLevel(leve);
            mProgress.setProgressDrawable(drawable);
        } catch (Exception e) {
            System.out.println("mProgress" + e.getStackTrace());
        }

        mProgress.setMax(max);
        onProgressChanged(0);
    }

    /**
     * Before onStart or after onStop the value is only saved in AppUpgreadeCommon.mProgressVal.
     * Once started, it also moves the bar and refreshes the labels.
     */
    public void setProgress(int value) {
        if (mHasStarted) {
            mProgress.setProgress(value);
            AppUpgreadeCommon.mProgressVal = value;
            onProgressChanged(0);
        } else {
            AppUpgreadeCommon.mProgressVal = value;
        }
    }

    /**
     * 设置标题
     */
    public void setWarning_message(CharSequence message) {
        // The null check makes calls before show(), when onCreate has not yet inflated the views,
        // do nothing.
        if (warning_message != null) {
            warning_message.setText(message);
        }
    }

    /**
     * 设置确认提示
     */
    public void setNotice_message(CharSequence message) {
        // Same rule as the title: the text is dropped if the dialog hasn't been shown yet.
        if (notice_message != null) {
            notice_message.setText(message);
        }
    }

    protected void onStart() {
        super.onStart();
        // From here on, setProgress updates the bar as well as the saved value.
        mHasStarted = true;
    }

    protected void onStop() {
        super.onStop();
        // After stopping, progress calls only update the saved value.
        mHasStarted = false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed for every dialog type, so it never closes or cancels the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);



    }

}
