/*
 * Shows the privacy-policy and user-agreement consent dialog and records the answer under the
 * stored key "ysxy". showYsDialog checks that key and either reports success right away or builds
 * the dialog through Builder. Accepting requires the agreement checkbox to be ticked; it stores
 * "1", closes the dialog and reports success. Declining stores "0" and exits the app, and
 * cancelling with the back key reports error. Two text links open AgreementActivity for the policy
 * or the agreement.
 */
package com.evdatix.matching_clothes.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.R;
import com.evdatix.matching_clothes.ui.activity.AgreementActivity;
import com.evdatix.matching_clothes.ui.bean.DialogBean;
import com.evdatix.matching_clothes.util.AppUtils;

import me.leefeng.promptlibrary.PromptDialog;

public class AmDialog extends Dialog {

    /**
     * Private, so instances are made only through Builder.
     */
    private AmDialog(Context context, int themeResId){
        super(context, themeResId);
    }

    /**
     * success fires after consent, whether just given or already stored; error fires when the
     * dialog is cancelled.
     */
    public interface YsDialogListener {
        void error();
        void success();
    }

    public static class Builder {
        private AmDialog mDialog;
        private Context mContext;
        private View mLayout;
        private TextView mClose, mTvYH,mTvYS ;
        private TextView mFinish,mDescribe;
        private PromptDialog promptDialog;
        private DialogBean bean;
        private FrameLayout rl_splash;
        private YsDialogListener listener;
        private AnimCheckBox yszcBox;


        /**
         * context is cast to Activity for PromptDialog, so a non-Activity context throws
         * ClassCastException here. The constructor only inflates the layout and finds the views.
         * create wires the handlers and text.
         */
        public Builder(Context context, YsDialogListener listener) {
            this.mContext = context;
            this.listener = listener;
            promptDialog = new PromptDialog((Activity) context);

            mDialog = new AmDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_itme, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mClose = mLayout.findViewById(R.id.tv_close);
            mFinish = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            mTvYS = mLayout.findViewById(R.id.tv_ys);
            mTvYH = mLayout.findViewById(R.id.tv_yh);
            yszcBox = mLayout.findViewById(R.id.yszcBox);
        }

        public AmDialog create() {
            // The close view is the accept button. It closes the dialog only when the checkbox is
            // ticked; otherwise a toast asks the user to tick the policy and agreement box and the
            // dialog stays open.
            mClose.setOnClickListener(view -> {
                if (yszcBox.isChecked()){
                    mDialog.dismiss();
                    SPUtils.getInstance().put("ysxy","1");
                    if (listener!=null){
                        listener.success();
                    }
                }else {
                    Toast.makeText(mContext,"请勾选隐私政策和用户协议",Toast.LENGTH_SHORT).show();
                }
            });
            // Declining closes the dialog without checking the box, stores "0" and exits the app.
            mFinish.setOnClickListener(view -> {
                mDialog.dismiss();
                SPUtils.getInstance().put("ysxy","0");
                App.exitAPP();
            });

            String appName = AppUtils.getAppName(mContext);
            String detail = " 欢迎使用本产品!\n\n" +
                    "请您先阅读并了解《用户协议》和《隐私协议》我们将严格按照上述协议为你提供服务，为向您提供安全稳定的服务、保障您的账户财产安全、" +
                    "预防冒名登录，我们需要记录您的设备型号、MAC地址、IP地址、设备软件版本信息、设备序列号、设备传感器数据、" +
                    "唯一移动设备识别码（IMEI、IMSI、MEID、Android ID、UUID、IDFA、IDFV " +
                    "、ICCID、OAID、SIM卡序列号）、已安装APP信息或运行中的进程信息。如果您不同意我们记录前述信息，" +
                    "可能无法完成风控验证，而无法使用我们的软件，点击同意表示您已阅读并同意全部条款，可以继续使用我们的产品和服务\n\n";
            mDescribe.setText(detail);
            mDialog.setContentView(mLayout);
            // The back key cancels the dialog and reports error to the listener; a touch outside
            // does not close it.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnCancelListener(dialog -> {
                if (listener!=null){
                    listener.error();
                }
            });

            String ys = "隐私政策";
            String yh = "用户协议";
            SpannableString ysUrl = new SpannableString(ys);
            SpannableString yhUrl = new SpannableString(yh);

            // Opens the agreement screen with a page title and a keyword string as extras; the
            // policy link and the agreement link differ only in these two values.
            mTvYS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("keyword", "app.privacy.url");
                    mContext.startActivity(intent);
                }
            });
            mTvYH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("keyword", "app.protocol.url");
                    mContext.startActivity(intent);
                }
            });
            return mDialog;
        }
    }


    /**
     * The default "0" applies when nothing is stored, so the dialog shows on first launch. Any
     * value other than "1", including the "0" stored on decline, shows it again. Once "1" is
     * stored, success is reported at once with no dialog.
     */
    public static void showYsDialog(Context context, YsDialogListener listener) {
        String ysxy = SPUtils.getInstance().getString("ysxy","0");
        if (!ysxy.equals("1")){
            AmDialog dialog = new AmDialog.Builder(context,listener).create();
            dialog.show();
        }else {
            if (listener!=null){
                listener.success();
            }
        }
    }
}
