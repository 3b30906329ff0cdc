/*
 * A row click callback for the phonetic learning list gets both the position and that row's
 * binding. Action strings name broadcasts for playback of a phonetic's words, its progress and its
 * end.
 */
package com.sollevo.en.grammar.jetpack.main.common;

import com.sollevo.en.grammar.databinding.AdapterPhoneticLearnItemJBinding;

public interface PhoneticWordDefin {
    interface ClickListener {
        void onClick(int position, AdapterPhoneticLearnItemJBinding itemBinding);
    }

    String BROADCAST_SHOW_PHONETIC_PLAY = "broadcast.phonetic.play";  //播放音标给的单词
    String BROADCAST_SHOW_PHONETIC_PLAY_PROGRESS = "broadcast.phonetic.play.progress"; //播放进度
    String BROADCAST_SHOW_PHONETIC_PLAY_FINISH = "broadcast.phonetic.play.finish"; //播放结束
}
