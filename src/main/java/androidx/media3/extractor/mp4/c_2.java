/*
 * One callback class serves two unrelated listener interfaces. It has a single owner field, and
 * each method casts that owner to the type it needs, so an instance works only for the interface
 * whose owner type it was built with.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;

import com.sollevo.en.grammar.jetpack.star.activity.ResourceCollectsActivity;
import com.sollevo.en.grammar.jetpack.star.adapter.ResourceCollectAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;

public final class c_2 implements ReorderingSeiMessageQueue.SeiConsumer, ResourceCollectAdapter.OnItemClickListener {
    public final Object a;

    public c_2(Object owner) {
        this.a = owner;
    }

    @Override
    public void consume(long presentationTimeUs, ParsableByteArray seiBuffer) {
        // The SEI payload and its presentation time go unchanged to a static hook on the extractor
        // owner.
        FragmentedMp4Extractor.a((FragmentedMp4Extractor) a, presentationTimeUs, seiBuffer);
    }

    @Override
    public void onItemClick(ResourceCollectDbEntity item, int position) {
        // The clicked item and position go straight to a static handler on the activity owner.
        ResourceCollectsActivity.handleItemClick((ResourceCollectsActivity) a, item, position);
    }
}
