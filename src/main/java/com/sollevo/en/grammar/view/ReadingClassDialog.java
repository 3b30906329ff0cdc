/*
 * Lets the user pick one of four reading levels and saves the choice. When the dialog is created,
 * it reads the level saved under "reading_class_level" and highlights the matching row. A row
 * click clears every highlight, highlights that row, saves its level string under the same key,
 * passes the string to the listener and closes the dialog. The close view only dismisses. The row
 * fields are assigned in onCreate, so the other methods work only after the dialog has been
 * created.
 */
package com.sollevo.en.grammar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

public class ReadingClassDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the chosen level string on a row click. It is called without a null check, so it
     * must be non-null.
     */
    ComListener.SubmitListener listener;
    Context context;

    ImageView close_view;
    /**
     * Null until onCreate runs findViewById. setLayoutNormal, setLayoutSelected and onClick all
     * dereference these fields.
     */
    LinearLayout reading_class_1_layout, reading_class_2_layout, reading_class_3_layout, reading_class_4_layout;

    public ReadingClassDialog(@NonNull Context context, ComListener.SubmitListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Gives all four rows the unselected background, so that the row highlighted afterwards is the
     * only one shown as selected.
     */
    private void setLayoutNormal() {
        reading_class_1_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_bg));
        reading_class_2_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_bg));
        reading_class_3_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_bg));
        reading_class_4_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_bg));
    }

    /**
     * With nothing saved, the default is the reading_class_chuji string, so row 1 is highlighted.
     * A saved value equal to none of the four level strings leaves every row unhighlighted.
     */
    private void setLayoutSelected() {
        String readClass = SharedPreferencesUtil.getString(context, "reading_class_level", context.getString(R.string.reading_class_chuji));

        if (readClass.equals(context.getString(R.string.reading_class_chuji))) {
            reading_class_1_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
        } else if (readClass.equals(context.getString(R.string.reading_class_zhongji))) {
            reading_class_2_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
        }

        // A separate if chain that compares against the third and fourth level strings,
        // independent of the chain above.
        if (readClass.equals(context.getString(R.string.reading_class_jinjie))) {
            reading_class_3_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
        } else if (readClass.equals(context.getString(R.string.reading_class_classic))) {
            reading_class_4_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
        }
    }

    @Override
    public void onClick(View view) {
        // Clear first, so the previously selected row loses its highlight before the new one is
        // set.
        setLayoutNormal();

        // Each branch writes the same string to preferences and to the listener, so the next
        // setLayoutSelected highlights this row.
        if (view.getId() == R.id.reading_class_1_layout) {
            reading_class_1_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
            SharedPreferencesUtil.putString(context, "reading_class_level", context.getString(R.string.reading_class_chuji));

            listener.submitMethod(context.getString(R.string.reading_class_chuji));
        } else if (view.getId() == R.id.reading_class_2_layout) {
            reading_class_2_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
            SharedPreferencesUtil.putString(context, "reading_class_level", context.getString(R.string.reading_class_zhongji));

            listener.submitMethod(context.getString(R.string.reading_class_zhongji));
        } else if (view.getId() == R.id.reading_class_3_layout) {
            reading_class_3_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
            SharedPreferencesUtil.putString(context, "reading_class_level", context.getString(R.string.reading_class_jinjie));

            listener.submitMethod(context.getString(R.string.reading_class_jinjie));
        } else if (view.getId() == R.id.reading_class_4_layout) {
            reading_class_4_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_reading_class_item_selected));
            SharedPreferencesUtil.putString(context, "reading_class_level", context.getString(R.string.reading_class_classic));

            listener.submitMethod(context.getString(R.string.reading_class_classic));
        }

        // Runs after any branch. This listener is registered only on the four rows, so each click
        // closes the dialog after saving.
        ReadingClassDialog.this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading_class_dialog);

        close_view = findViewById(R.id.close_view);

        reading_class_1_layout = findViewById(R.id.reading_class_1_layout);
        reading_class_2_layout = findViewById(R.id.reading_class_2_layout);
        reading_class_3_layout = findViewById(R.id.reading_class_3_layout);
        reading_class_4_layout = findViewById(R.id.reading_class_4_layout);

        reading_class_1_layout.setOnClickListener(this);
        reading_class_2_layout.setOnClickListener(this);
        reading_class_3_layout.setOnClickListener(this);
        reading_class_4_layout.setOnClickListener(this);

        // Must come after the findViewById calls, because it sets backgrounds on the row fields.
        setLayoutSelected();

        // Closing here writes no preference and does not call the listener, so the saved level
        // stays unchanged.
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadingClassDialog.this.dismiss();
            }
        });
    }
}
