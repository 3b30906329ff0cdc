/*
 * A dialog in the CustomProgressDialog style showing a title, a message and a single button
 * labelled with submitStr. The texts are stored by the constructor and bound to the views in
 * onCreate. Pressing the button passes 0 to the optional ClickListener, which only the second
 * constructor sets, and then dismisses the dialog.
 */
package com.sollevo.en.grammar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.CompleteDialogBinding;
import com.sollevo.en.grammar.jetpack.common.ComListener;

public class CompleteDialog extends Dialog {
    CompleteDialogBinding binding;
    String title, message, submitStr;

    ComListener.ClickListener listener;

    public CompleteDialog(@NonNull Context context,  String title, String message, String submitStr) {
        super(context, R.style.CustomProgressDialog);
        this.title=title;
        this.message=message;
        this.submitStr=submitStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the whole content view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.complete_dialog, null, false);
        binding.title.setText(title);
        binding.message.setText(message);
        binding.correctBtn.setText(submitStr);
        setContentView(binding.getRoot());
        // Must run after binding is assigned; calling the public setOnClickListener before
        // onCreate would use a null binding.
        setOnClickListener();
    }

    public void setOnClickListener() {
        binding.correctBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The index passed is always 0 because the dialog has just one button.
                    listener.onClick(0);
                }
                dismiss();
            }
        });
    }


    public CompleteDialog(@NonNull Context context,  String title, String message, String submitStr, ComListener.ClickListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.listener=listener;
        this.title=title;
        this.message=message;
        this.submitStr=submitStr;


    }


}
