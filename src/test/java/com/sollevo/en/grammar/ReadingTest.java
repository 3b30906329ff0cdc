/*
 * Checks the star tab's graded reading articles, the reading VIP gates, the home's e-book library
 * and the book detail page under Robolectric, against backend tables seeded as JSON rows.
 * article() and book() build those rows, and openStarTab() and openLibrary() bring up the main
 * screen on the matching tab. Asynchronous UI is polled through waitFor. The audio test swaps in a
 * shadow AudioTrack and moves the clock by hand, so playback can be counted second by second;
 * wav() supplies its silent track.
 */
package com.sollevo.en.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sollevo.en.grammar.jetpack.main.activity.ReadDetailActivity;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.ReadEbookContentActivity;
import com.sollevo.en.grammar.jetpack.myspace.activity.VipActivity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.model.ReadingTextColor;
import com.sollevo.en.grammar.jetpack.star.utils.ReadingReaderSettings;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.widget.Mp3ContentPlayView;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

/** Reading: the star tab's graded articles, the home's e-book library, book detail. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends TestData {

    /**
     * Builds one ReadingEntity row. questions and contents are JSON strings held inside the row,
     * hence the double escaping, and contents holds a single English sentence with its Chinese
     * counterpart. title and sentence are inserted unescaped, so they must not contain quotes.
     */
    static String article(String id, String level, int order, String title, String sentence) {
        return "{\"objectId\":\"" + id + "\",\"level\":\"" + level + "\",\"isComplete\":true,\"orderNum\":" + order
                + ",\"title\":\"" + title + "\",\"audioUrl\":\"\",\"questions\":\"{\\\"question\\\":\\\"Q?\\\"}\""
                + ",\"contents\":\"[{\\\"contentEn\\\":\\\"" + sentence + "\\\",\\\"contentZh\\\":\\\"zh\\\"}]\""
                + ",\"words\":\"[]\",\"grammars\":\"[]\"}";
    }

    /** Opens the app's main screen and taps the star tab; answers its root view. */
    static MainTabActivity openStarTab() {
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // This tab button brings up the article list; the wait ends once contents_recycleview is
        // in the tree.
        main.binding.mainTabVedioBtn.performClick();
        waitFor(() -> main.findViewById(R.id.contents_recycleview));
        return main;
    }

    static TextView firstSentence(MainTabActivity main) {
        RecyclerView list = main.findViewById(R.id.contents_recycleview);
        // Answers the first row's sentence view once the list has a row; null until then keeps
        // waitFor polling.
        return waitFor(() -> list.getChildCount() > 0 ? (TextView) list.getChildAt(0).findViewById(R.id.content_view) : null);
    }

    @Test
    public void readingTabShowsTheArticleOfTheChosenLevelAndTranslatesATappedWord() {
        table("ReadingEntity",
                article("r1", "初级", 1, "Easy one", "Cats sleep a lot."),
                article("r2", "中级", 1, "Middle one", "Rivers carry water."));
        MainTabActivity main = openStarTab();
        assertEquals("Cats sleep a lot.", firstSentence(main).getText().toString());
        // The answer waits for its button.
        View answer = main.findViewById(R.id.answer_text);
        assertEquals(View.GONE, answer.getVisibility());
        main.findViewById(R.id.answer_show_view).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());

        main.findViewById(R.id.reading_class_img).performClick();
        // The level dialog's second option switches to 中级, and the list reloads asynchronously
        // until its first sentence is the 中级 article's.
        ShadowDialog.getLatestDialog().findViewById(R.id.reading_class_2_layout).performClick();
        waitFor(() -> firstSentence(main).getText().toString().equals("Rivers carry water.") ? true : null);
        assertEquals("中级", ((TextView) main.findViewById(R.id.reading_class_text)).getText().toString());

        TextView sentence = firstSentence(main);
        // A touch at (2,2) lands on the first word. That word is highlighted by one
        // ReplacementSpan, and a sheet opens whose WebView loads the dictionary page for Rivers.
        touch(sentence, 2, 2);
        // The tapped word is highlighted on the text the row shows.
        assertEquals(1, ((Spanned) sentence.getText()).getSpans(0, sentence.length(), ReplacementSpan.class).length);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        WebView page = findView(sheet.getWindow().getDecorView(), WebView.class, null);
        assertEquals("https://m.iciba.com/word?w=Rivers", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void textSettingsDialogRestylesTheArticleAndKeepsTheChoice() {
        table("ReadingEntity", article("r1", "初级", 1, "Easy one", "Cats sleep a lot."));
        MainTabActivity main = openStarTab();
        firstSentence(main);

        main.findViewById(R.id.text_sett_img).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.color_navy_layout).performClick();
        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(30);
        // Colour and size apply on submit: the dialog closes, size 30 is saved, and the sentence
        // turns navy.
        settings.findViewById(R.id.submit_btn).performClick();

        assertFalse(settings.isShowing());
        assertEquals(30, ReadingReaderSettings.loadTextSize(App.app));
        TextView sentence = waitFor(() -> firstSentence(main).getCurrentTextColor() == ReadingTextColor.NAVY.colorInt ? firstSentence(main) : null);
        // The text size is 30 sp in pixels, 30 × scaledDensity; for example 60 at a scaled density
        // of 2.
        assertEquals(30 * main.getResources().getDisplayMetrics().scaledDensity, sentence.getTextSize(), 0.01);
    }

    /**
     * The audio device takes the whole track at once, as Robolectric's does, and never says that it plays: once the
     * player has handed it the track's end (stop()), the player times the rest by the main looper's clock.
     */
    @Implements(AudioTrack.class)
    public static class LooperClockAudioTrack extends ShadowAudioTrack {
        /**
         * Set by stop(); volatile because the player's thread writes it while the test thread
         * polls it.
         */
        static volatile boolean trackEndHandedOver;

        @Implementation
        protected int getPlayState() {
            return AudioTrack.PLAYSTATE_STOPPED;
        }

        @Implementation
        protected void stop() {
            // Only the flag is set, so the real stop's effects do not happen.
            trackEndHandedOver = true;
        }
    }

    @Test
    @Config(shadows = LooperClockAudioTrack.class)
    public void nonVipAudioStopsAtAThirdOnHigherLevelsAndAsksForVip() throws Exception {
        File audio = new File(bmobDir, "a.wav");
        // Thirty seconds of silence; a non-VIP user should hear only a third, 10 seconds.
        Files.write(audio.toPath(), wav(30));
        // The row's empty audioUrl is replaced by the WAV file's URI.
        table("ReadingEntity", article("r2", "中级", 1, "Middle one", "Rivers carry water.")
                .replace("\"audioUrl\":\"\"", "\"audioUrl\":\"" + audio.toURI() + "\""));
        // 中级 is a level above the primary one, where the non-VIP limit applies. into_app_number is
        // set to 10, as in the other gated tests.
        SharedPreferencesUtil.putString(App.app, "reading_class_level", "中级");
        App.app.into_app_number = 10;
        loggedInUser("reader");
        MainTabActivity main = openStarTab();
        firstSentence(main);

        Mp3ContentPlayView player = main.findViewById(R.id.play_content_img);
        // A static field keeps its value across tests, so it is cleared before the click.
        LooperClockAudioTrack.trackEndHandedOver = false;
        player.performClick();
        // The player's thread runs by the main looper's clock too: it moves on in steps of 10 ms.
        long deadline = System.currentTimeMillis() + 30000;
        // The clock moves 10 ms at a time, with a short real sleep for the player's thread, until
        // playback has started and the track's end has been handed over. At most 30 seconds of
        // real time are spent.
        while (!(player.isPlaying() && LooperClockAudioTrack.trackEndHandedOver) && System.currentTimeMillis() < deadline) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int seconds = 0;
        // Each pass advances the clock one second, waits up to 30 real seconds for the player's
        // position to change, then idles the main looper for the page's progress check. It ends
        // when playback stops or after 30 passes.
        while (player.isPlaying() && seconds < 30) {
            // A second of the track plays; the page's progress loop ticks once the player has counted it.
            long before = player.getCurrentPosition();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            seconds++;
            long end = System.currentTimeMillis() + 30000;
            while (player.getCurrentPosition() == before && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Playback stopped after 10 of 30 seconds, and the latest dialog is titled 会员专享.
        assertEquals(10, seconds);
        assertFalse(player.isPlaying());
        assertEquals("会员专享", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pub_dialog_title)).getText().toString());
    }

    @Test
    public void readingGatesAskLoggedOutUsersToLogInAndLetNonVipUsersHearOnlyThePrimaryLevelInFull() {
        AppCheckUtils gates = AppCheckUtils.getInstance();
        App.app.into_app_number = 10;
        App.app.user = null;
        // Logged out, the register gate refuses and shows the login dialog.
        assertFalse(gates.checkReadingVipRegister(App.app));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn) != null);

        loggedInUser("reader");
        // A logged-in free user passes the register gate and the level gate at 初级 but not at 经典.
        assertTrue(gates.checkReadingVipRegister(App.app));
        SharedPreferencesUtil.putString(App.app, "reading_class_level", "初级");
        assertTrue(gates.checkReadingVipLevel(App.app));
        SharedPreferencesUtil.putString(App.app, "reading_class_level", "经典");
        assertFalse(gates.checkReadingVipLevel(App.app));
        // With vipType 7 both the level gate at 经典 and checkReadingVip pass.
        App.app.user.setVipType(7);
        assertTrue(gates.checkReadingVipLevel(App.app));
        assertTrue(gates.checkReadingVip(App.app));
    }

    static String book(String id, String classify, String title, boolean vip) {
        // classify holds classes separated by |. The baidu field is a link followed by its code,
        // and ebookFileUrl is a file: URI named after the id.
        return "{\"objectId\":\"" + id + "\",\"classify\":\"" + classify + "\",\"title\":\"" + title + "\",\"isVip\":" + vip
                + ",\"isGone\":false,\"baiduContent\":\"https://pan.baidu.com/s/1abc 提取码: x7y8\""
                + ",\"ebookFileUrl\":\"file:///books/" + id + ".epub\"}";
    }

    /** Opens the app's main screen with the backend's settings loaded and taps the home's e-book sub-tab. */
    static MainTabActivity openLibrary() {
        bindableAudioService();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Waits until settParams is non-empty, since the library's class list comes from a
        // settings row.
        waitFor(() -> App.app.settParams.isEmpty() ? null : true);
        TabLayout tabs = main.findViewById(R.id.mainTablayout);
        // Tab index 2 is the e-book sub-tab.
        tabs.getTabAt(2).view.performClick();
        waitFor(() -> main.findViewById(R.id.resource_recycler_view));
        return main;
    }

    static String rowTitle(RecyclerView list, int row) {
        // Title of the row'th laid-out child; the row must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.resource_title_text)).getText().toString();
    }

    /**
     * A tall screen lets the lists lay out every row, so getChildAt reaches all books and classes.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void libraryListsTheBooksOfTheChosenClassAndACollectedBookShowsOnTheHomeCard() {
        // Three class codes, all, novel and poem, each with a Chinese label.
        table("SettParam", "{\"objectId\":\"vTmjFddw\",\"settThree\":\"all,novel,poem\",\"settFour\":\"全部,小说,诗歌\"}");
        // A book whose e-book classes are a bare "|" shows its row all the same.
        table("ResourceEntity", book("b1", "readbook|novel", "Novel A", false).replace("\"isGone\"", "\"ebookClassify\":\"|\",\"isGone\""),
                book("b2", "readbook|poem", "Poems B", false), book("s1", "software", "Tool C", false));
        MainTabActivity main = openLibrary();
        RecyclerView classes = main.findViewById(R.id.resource_class_recycler_view);
        RecyclerView books = main.findViewById(R.id.resource_recycler_view);
        // Four class entries, and two books: the software row is left out.
        waitFor(() -> books.getChildCount() == 2 && classes.getChildCount() == 4 ? true : null);

        // The page's first word from Room (no favourites) moves the choice back to "all": tap until it holds.
        waitFor(() -> {
            if (books.getChildCount() == 1) {
                return true;
            }
            // Class entry 2 is clicked again until the book list narrows to one row, Novel A.
            classes.getChildAt(2).performClick();
            return null;
        });
        assertEquals("Novel A", rowTitle(books, 0));

        books.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadDetailActivity.class.getName(), detail.getComponent().getClassName());
        ReadDetailActivity page = Robolectric.buildActivity(ReadDetailActivity.class, detail).setup().get();
        // Collecting on the detail page puts the book on the home tab's card, checked after
        // switching to tab 0.
        page.findViewById(R.id.collect_btn).performClick();
        ((TabLayout) main.findViewById(R.id.mainTablayout)).getTabAt(0).view.performClick();
        RecyclerView homeCard = waitFor(() -> main.findViewById(R.id.collect_books_recyclerview));
        waitFor(() -> homeCard.getChildCount() == 1 ? true : null);
        assertEquals("Novel A", rowTitle(homeCard, 0));

        // Reading starts the e-book reader with the book's ebookFileUrl under intent_file_url.
        page.findViewById(R.id.go_read_image).performClick();
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals(ReadEbookContentActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("file:///books/b1.epub", read.getStringExtra("intent_file_url"));
    }

    @Test
    public void bookDetailCopiesTheLinkForFreeBooksAndSendsNonVipUsersOfVipBooksToVip() {
        App.app.into_app_number = 10;
        loggedInUser("reader");
        Intent intent = new Intent(App.app, ReadDetailActivity.class);
        // A free book from the same JSON; only its Quark field is set by hand.
        ResourceEntity free = new Gson().fromJson(book("b1", "readbook", "Free", false), ResourceEntity.class);
        free.setKuakeContent("https://pan.quark.cn/s/1abc?pwd=ab12");
        ReadDetailActivity page = Robolectric.buildActivity(ReadDetailActivity.class,
                new Intent(intent).putExtra("ReadDetailActivity_entity", free)).setup().get();
        // Copy puts the link and its code on the clipboard but opens the link alone, without the
        // code.
        page.findViewById(R.id.copy_baidu_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("x7y8"));
        assertEquals("https://pan.baidu.com/s/1abc", shadowOf(page).getNextStartedActivity().getDataString());
        // A Quark link that already carries its code is copied and opened as it is.
        page.findViewById(R.id.copy_kuake_btn).performClick();
        assertEquals("https://pan.quark.cn/s/1abc?pwd=ab12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("https://pan.quark.cn/s/1abc?pwd=ab12", shadowOf(page).getNextStartedActivity().getDataString());

        ResourceEntity vip = new Gson().fromJson(book("b2", "readbook", "Paid", true), ResourceEntity.class);
        ReadDetailActivity vipPage = Robolectric.buildActivity(ReadDetailActivity.class,
                new Intent(intent).putExtra("ReadDetailActivity_entity", vip)).setup().get();
        // For a VIP book a non-VIP user sees the hint, the code is not shown, and copy opens
        // VipActivity.
        assertEquals(View.VISIBLE, vipPage.findViewById(R.id.baidu_vip_hint_text).getVisibility());
        assertFalse(((TextView) vipPage.findViewById(R.id.baidu_content_text)).getText().toString().contains("x7y8"));
        vipPage.findViewById(R.id.copy_baidu_btn).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(vipPage).getNextStartedActivity().getComponent().getClassName());

        // With no user, copy shows the login dialog and starts no activity.
        App.app.user = null;
        ReadDetailActivity loggedOut = Robolectric.buildActivity(ReadDetailActivity.class,
                new Intent(intent).putExtra("ReadDetailActivity_entity", free)).setup().get();
        loggedOut.findViewById(R.id.copy_baidu_btn).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn));
        assertNull(shadowOf(loggedOut).getNextStartedActivity());
    }

    /** A WAV file of the given seconds of silence (8 kHz, 16-bit mono). */
    static byte[] wav(int seconds) {
        // data is 8000 samples per second × 2 bytes × seconds; for example, 30 seconds gives
        // 480000 bytes after the 44-byte header.
        int data = 8000 * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: RIFF size 36 + data, a 16-byte fmt chunk, PCM format 1, one channel, 8000 Hz,
        // byte rate 16000, block align 2, 16 bits, then the data chunk's size.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        // The sample bytes stay zero from allocate, which is silence.
        return b.array();
    }

}
