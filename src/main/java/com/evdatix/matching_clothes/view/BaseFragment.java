/*
 * Base fragment that takes its view from the subclass through onSubViewLoaded and offers a loading
 * dialog. Unlike a handler-based approach, showLoading builds and shows the dialog directly on the
 * calling thread. dismissLoading discards the dialog, so the next show inflates a fresh one.
 */
package com.evdatix.matching_clothes.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdatix.matching_clothes.R;

public abstract class BaseFragment extends Fragment {

    public Dialog dialogLoading;
    private View mRootView;
    private boolean isCancelable = true;
    private DialogInterface.OnCancelListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The subclass supplies the root view, which is kept in mRootView and returned to the
        // fragment framework.
        mRootView = onSubViewLoaded(inflater,container);
        return mRootView;
    }

    protected abstract View onSubViewLoaded(LayoutInflater inflater, @Nullable ViewGroup container);

    public void showLoading() {
        // These are the only assignments shown, so the dialog is always cancelable and has no
        // cancel listener.
        isCancelable = true;
        listener = null;
        if(dialogLoading == null){
            initLoadingDialog();
        }
        if(!dialogLoading.isShowing()){
            dialogLoading.setCancelable(isCancelable);
            dialogLoading.setOnCancelListener(listener);
            // The dialog is built even when no live activity is attached, but it is shown only if
            // one is.
            if(getActivity()!=null &&!getActivity().isFinishing()){
                dialogLoading.show();
            }

        }
    }

    public void initLoadingDialog() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_proess, null);
        dialogLoading = new Dialog(getContext(), R.style.CustomDialogStyle);
        dialogLoading.setContentView(v);
        dialogLoading.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogLoading.setCanceledOnTouchOutside(false);
    }

    public void dismissLoading() {
        if(dialogLoading!=null){
            dialogLoading.dismiss();
            // Setting the field to null makes the next showLoading create a new dialog.
            dialogLoading = null;
        }
    }

}
