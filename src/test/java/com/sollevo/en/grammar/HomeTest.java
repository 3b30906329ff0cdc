package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;

import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.GraPointViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The home tab's jobs that build in this branch. GraPointListActivity itself inflates through data
 * binding, whose app mapper (DataBinderMapperImpl) is not in the build yet, so the list's view
 * model is driven here as the activity drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestData {

    @Test
    public void grammarPointListHoldsTheCompletedPointsOfTheBackend() {
        table("GrammarPointEntity",
                "{\"objectId\":\"gp1\",\"title\":\"The present perfect\",\"content\":\"have + past participle\",\"isComplete\":true}",
                "{\"objectId\":\"gp2\",\"title\":\"Draft point\",\"content\":\"\",\"isComplete\":false}",
                "{\"objectId\":\"gp3\",\"title\":\"Articles a and the\",\"content\":\"a for one, the for known\",\"isComplete\":true}");
        GraPointViewModel viewModel = new GraPointViewModel();

        viewModel.getGraPointListFromBmob();
        List<GrammarPointEntity> points = waitFor(() -> viewModel.getGraPointList().getValue());

        assertEquals(2, points.size());
        assertEquals("The present perfect", points.get(0).getTitle());
        assertEquals("a for one, the for known", points.get(1).getContent());
    }
}
