package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevo.en.grammar.jetpack.star.fragment.PopularizeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The star tab's pages. */
@RunWith(RobolectricTestRunner.class)
public class StarTest extends TestData {

    /** Promotions: the PopularizeEntity rows in orderNum order; a tap opens the row's page. */
    @Test
    public void promotionsListOpensPage() {
        table("PopularizeEntity",
                "{\"objectId\":\"p2\",\"orderNum\":2,\"popuClassTitle\":\"Second\",\"popuClassClickUrl\":\"file:///tmp/second.html\"}",
                "{\"objectId\":\"p1\",\"orderNum\":1,\"popuClassTitle\":\"First\",\"popuClassClickUrl\":\"file:///tmp/first.html\"}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PopularizeFragment()).commitNow();

        RecyclerView list = activity.findViewById(R.id.popu_recyclerview);
        waitFor(() -> list.getChildCount() == 2 ? list : null);
        TextView first = list.getChildAt(0).findViewById(R.id.popu_class_title);
        assertEquals("First", first.getText().toString());

        list.getChildAt(1).findViewById(R.id.popu_item_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewLoadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///tmp/second.html", next.getStringExtra("intent_url"));
        assertEquals("Second", next.getStringExtra("intent_title"));
    }
}
