/*
 * Builds a dialog that lists course levels read from a stored setting. createDialog inflates the
 * layout, gives the list a vertical layout manager and a MallLevelInfoAdapter, and fills it from
 * loadLevels. loadLevels parses the JSON text held in settFive of the setting that
 * ComBusinessUtils returns for the given key. The cancel button only dismisses, and createDialog
 * never shows the dialog, so the caller must show what it returns.
 */
package com.sollevo.en.grammar.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.DialogMallLevelInfoBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.courses.adapter.MallLevelInfoAdapter;
import com.sollevo.en.grammar.jetpack.main.entity.MallLevelInfoEntity;
import com.sollevo.en.grammar.source.ComBusinessUtils;

import java.util.List;

/**
 * The course catalogue's level guide: one row per level, from the JSON list in settFive of
 * SettParam 37e038824c (the same list that EnLevelActivity shows).
 */
public class MallLevelInfoDialog {
    private final Context context;

    public MallLevelInfoDialog(Context context) {
        this.context = context;
    }

    public Dialog createDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        DialogMallLevelInfoBinding binding = DialogMallLevelInfoBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        MallLevelInfoAdapter adapter = new MallLevelInfoAdapter();
        binding.levelInfoRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.levelInfoRecyclerview.setAdapter(adapter);
        // The list is filled once, while the dialog is built; the adapter is given null when the
        // setting is missing, blank or not parseable.
        adapter.setData(loadLevels());
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Every failure returns null rather than throwing: no setting, an empty settFive, or any
     * exception from Gson. A malformed setting therefore cannot stop the dialog from being built.
     */
    private List<MallLevelInfoEntity> loadLevels() {
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("37e038824c");
        if (settParam == null || TextUtils.isEmpty(settParam.getSettFive())) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MallLevelInfoEntity objects instead of untyped maps.
            return new Gson().fromJson(settParam.getSettFive(), new TypeToken<List<MallLevelInfoEntity>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
