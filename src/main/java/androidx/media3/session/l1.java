/*
 * Adapter implementing ListenerSet.Event and Consumer over one stored target. accept chooses its
 * casts by the stored kind. invoke ignores the kind and always treats the target as PlayerInfo for
 * a Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class l1 implements ListenerSet.Event, Consumer {
    public final int a;
    public final Object b;

    /**
     * The argument order is target first, then kind, which differs from the field order.
     */
    public l1(Object target, int eventKind) {
        this.a = eventKind;
        this.b = target;
    }

    @Override
    public void accept(Object listener) {
        switch (a) {
            case 1:
                MediaControllerImplBase.x0((MediaControllerImplBase) b, (MediaController.Listener) listener);
                break;
            // Any kind other than 1, including 0, treats the target as PlaybackParameters and
            // passes it with each PlayerWrapper listener.
            default:
                MediaSessionStub.X((PlaybackParameters) b, (PlayerWrapper) listener);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.T0((PlayerInfo) b, (Player.Listener) listener);
    }
}
