/*
 * The four pages are built on demand by a PubFragmentAdapter whose factory maps pager positions to
 * fragments. selectTab keeps the pager and the buttons' selected states in step. The bound player
 * service is the state shared with the pages: a page asks for it through
 * whenAudioPlayerServiceReady, which runs the action at once or queues it until onServiceConnected
 * drains the queue. onDestroy drops queued actions before unbinding.
 */
package com.sollevo.en.grammar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.Fragment;

import com.sollevo.en.grammar.adapter.PubFragmentAdapter;
import com.sollevo.en.grammar.databinding.ActivityMainTabJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.grammar.fragment.GrammarFragment;
import com.sollevo.en.grammar.jetpack.main.fragment.MainTabFragment;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.jetpack.star.fragment.StarTabFragment;
import com.sollevo.en.grammar.jetpack.update.UpdateAppUtil;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.DeviceIdUtil;
import com.sollevo.en.grammar.view.MianTabBtn;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The main screen: the home, grammar, star and my-space pages, switched by the four tab buttons.
 * It binds the audio player service for its pages; AudioPlayerService's notification opens it.
 * On start it syncs the account, checks the device ban and looks for a new app version.
 */
public class MainTabActivity extends BaseActivity {

    ActivityMainTabJBinding binding;
    MianTabBtn[] tabButtons;
    private AudioPlayerService audioPlayerService;
    /**
     * Holds actions that arrived while no service was bound. Only whenAudioPlayerServiceReady adds
     * to it; it is emptied on connect and on destroy.
     */
    private final List<Consumer<AudioPlayerService>> serviceWaiters = new ArrayList<>();

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioPlayerService = ((AudioPlayerService.AudioPlayerBinder) service).getService();
            // Loops over a copy, so a waiter that changes serviceWaiters while it runs cannot
            // break the loop with a ConcurrentModificationException.
            for (Consumer<AudioPlayerService> waiter : new ArrayList<>(serviceWaiters)) {
                waiter.accept(audioPlayerService);
            }
            // Cleared after every waiter has run, so each queued action runs once. Later requests
            // go straight through while audioPlayerService is set.
            serviceWaiters.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, new requests queue again until the next onServiceConnected.
            audioPlayerService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainTabJBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This order fixes the page positions to match the factory's switch: index 0 is the home
        // page and 3 is the my-space page.
        tabButtons = new MianTabBtn[]{binding.mainTabLessonBtn, binding.mainTabMusicBtn,
                binding.mainTabVedioBtn, binding.mainTabMyspaceBtn};
        // Swiping is turned off, so pages change only through selectTab.
        binding.mainViewpager2.setUserInputEnabled(false);
        binding.mainViewpager2.setAdapter(new PubFragmentAdapter(this, new PubFragmentAdapter.FragmentFactory() {
            @Override
            public Fragment create(int position) {
                switch (position) {
                    case 0:
                        return new MainTabFragment();
                    case 1:
                        return new GrammarFragment();
                    case 2:
                        return new StarTabFragment();
                    default:
                        return new MyspaceFragment();
                }
            }

            @Override
            public int getCount() {
                // Four pages, one per button. Position 3 reaches MyspaceFragment through the
                // default branch.
                return tabButtons.length;
            }
        }));
        for (int i = 0; i < tabButtons.length; i++) {
            // Copied to a final local so that each lambda keeps its own index.
            final int page = i;
            tabButtons[i].setOnClickListener(v -> selectTab(page));
        }
        selectTab(0);
        // BIND_AUTO_CREATE starts the service if needed; the connection callback then sets
        // audioPlayerService and runs any queued waiters.
        bindService(new Intent(this, AudioPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        ComBusinessUtils.getInstance().syncUserOnStartup(this, null);
        ComBusinessUtils.getInstance().judgeDeviceBanned(this, DeviceIdUtil.getDeviceId(this));
        UpdateAppUtil.getInstance().checkUpdateVer(this);
    }

    private void selectTab(int page) {
        // false switches pages without the scroll animation. Only the matching button is marked:
        // for example, page 2 selects button 2 and clears 0, 1 and 3.
        binding.mainViewpager2.setCurrentItem(page, false);
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setSelected(i == page);
        }
    }

    /** Runs the action with the audio player service, at once if it is bound, else once it is. */
    public void whenAudioPlayerServiceReady(Consumer<AudioPlayerService> action) {
        // Runs synchronously on the caller's thread when the service is bound. Otherwise the
        // action waits for onServiceConnected.
        if (audioPlayerService != null) {
            action.accept(audioPlayerService);
        } else {
            serviceWaiters.add(action);
        }
    }

    @Override
    public void onDestroy() {
        // Queued actions are dropped so that none of them outlives this activity.
        serviceWaiters.clear();
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
