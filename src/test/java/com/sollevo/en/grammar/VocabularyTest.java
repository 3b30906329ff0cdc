package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.sollevo.en.grammar.jetpack.main.activity.AddVocabularyWordDialogFragment;
import com.sollevo.en.grammar.jetpack.main.entity.VocabularyBookDbEntity;
import com.sollevo.en.grammar.jetpack.room.db.EnDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest extends TestData {
    private AppCompatActivity host;
    private LiveData<List<VocabularyBookDbEntity>> words;

    @Before
    public void emptyBook() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EnDataBase db = EnDataBase.getInstance(host);
        // The database object lives as long as the test JVM: start each test from an empty book.
        Executors.newSingleThreadExecutor().submit(() -> db.getVocabularyBookDao().deleteAll().blockingGet()).get();
        words = db.getVocabularyBookDao().getAllWords();
        words.observeForever(list -> { });
    }

    private Dialog openAddDialog() {
        AddVocabularyWordDialogFragment.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("AddVocabularyWordDialog");
        return fragment.requireDialog();
    }

    /** Types the word, searches it, and presses "add" once the book has answered whether it holds it. */
    private void addWord(Dialog dialog, String word) {
        ((EditText) dialog.findViewById(R.id.wordInput)).setText(word);
        dialog.findViewById(R.id.searchButton).performClick();
        TextView add = dialog.findViewById(R.id.addToBookButton);
        waitFor(() -> add.isEnabled() ? add : null);
        add.performClick();
        String added = host.getString(R.string.vocabulary_added);
        waitFor(() -> added.contentEquals(add.getText()) ? add : null);
    }

    @Test
    public void wordsAddedThroughTheDialogAreStoredAsNew() {
        Dialog dialog = openAddDialog();
        addWord(dialog, "apple");
        addWord(dialog, "well-known");

        List<VocabularyBookDbEntity> stored = waitFor(() -> words.getValue() != null && words.getValue().size() == 2 ? words.getValue() : null);
        Set<String> names = new HashSet<>();
        for (VocabularyBookDbEntity word : stored) {
            names.add(word.getWord());
            assertEquals(VocabularyBookDbEntity.STATUS_NEW, word.getLearnStatus());
        }
        assertEquals(Set.of("apple", "well-known"), names);
    }

    @Test
    public void theInputTakesEnglishLettersOnly() {
        Dialog dialog = openAddDialog();
        EditText input = dialog.findViewById(R.id.wordInput);
        input.setText("苹果");
        assertEquals("", input.getText().toString());
        input.setText("don't");
        assertEquals("don't", input.getText().toString());
        // A pasted chunk with one Chinese letter in it is dropped whole.
        input.getText().append("x苹");
        assertEquals("don't", input.getText().toString());
    }
}
