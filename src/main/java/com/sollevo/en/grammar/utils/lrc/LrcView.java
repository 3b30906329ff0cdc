/*
 * Shows the rows of an LrcInfo in a ListView through an LrcAdapter, highlights one selected row
 * and scrolls the list so that row sits where scrollType says. Styling attributes are read once in
 * the constructor. initLrcListView must be called before any selection method does anything,
 * because they all return early while the adapter is null. A row is selected from a playback time,
 * from an index, or by a tap, which also reports the row and its time to the LrcSelectedListener.
 * The visible range is cached after the first layout and again each time scrolling stops, and
 * scrollType 1 decides when to turn the page from that cached range.
 */
package com.sollevo.en.grammar.utils.lrc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.sollevo.en.grammar.R;

public class LrcView extends FrameLayout implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    private Context context;
    private ListView lrcListView;
    private LrcAdapter lrcAdapter;
    private LrcInfo lrcInfo;
    private int defTextSize = 16;
    private int selectTextSize = 20;
    private int defColor = com.sollevo.en.grammar.utils.lrc.Config.LRC_DEF_COLOR;
    private int selectedColor = com.sollevo.en.grammar.utils.lrc.Config.LRC_SELECTED_COLOR;
    private boolean showIdTag = false;
    private int scrollPageDuration = 850;
    private int scrollItemDuration = 400;
    private LrcSelectedListener lrcSelectedListener;
    private boolean showSelectedAnim = true;
    private boolean itemClickable = true;
    private int dividerColor = 0x00000000;
    /**
     * Cast to int when applied, so a fractional height rounds down; the default 0.5 gives a
     * divider 0 pixels high.
     */
    private float dividerHeight = 0.5f;
    private boolean scrollbarsEnable = true;
    /**
     * scrollType 这个值用来指定歌词滚动的方式
     * 1:选中的歌词到达最后一个可见行时整页滚动，否则只在强制时滚动到该行
     * 2:选中的歌词在fixIndex固定好的位置。
     * 其他值:选中的歌词滚动到listView的顶部
     * fixIndex的值在scrollType==2的时候才生效
     */
    private int scrollType = 0;
    /**
     * The selected row's 1-based slot among the visible rows under scrollType 2; initData resets
     * it to 3 when it falls outside 1..visibleItemCount-1.
     */
    private int fixIndex = 3;

    /**
     * Last row that was applied, or -1 before any selection; setItemSelected compares against it
     * to skip repeat times within the same row.
     */
    private int preIndex = -1;
    private int curIndex = 0;
    /**
     * Cached by initData only, so during a scroll these can lag behind the list.
     */
    private int firstVisiblePosition = 0, lastVisiblePosition = 0;
    private int visibleItemCount = 0;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public static void initDataFor(LrcView lrcView) {
        lrcView.initData();
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this as the parent, so the findViewById on the next line finds the list
        // inside this view.
        inflater.inflate(R.layout.view_lrc_j, this);
        lrcListView = findViewById(R.id.lrcListView);
        // Attributes must be read before the divider and scrollbar calls below, since those use
        // the fields set here.
        initAttrs(attrs);
        lrcListView.setDivider(new ColorDrawable(dividerColor));
        lrcListView.setDividerHeight((int) dividerHeight);
        lrcListView.setVerticalScrollBarEnabled(scrollbarsEnable);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Lrc, 0, 0);
        // Only attributes that are actually set are visited, so an unset attribute keeps its
        // field's initial value rather than the getter's fallback.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.Lrc_def_text_size) {
                defTextSize = typedArray.getInt(typedArray.getIndex(i), 16);
            }
            if (attr == R.styleable.Lrc_selected_text_size) {
                selectTextSize = typedArray.getInt(typedArray.getIndex(i), 20);
            }
            if (attr == R.styleable.Lrc_selected_color) {
                selectedColor = typedArray.getColor(typedArray.getIndex(i), com.sollevo.en.grammar.utils.lrc.Config.LRC_SELECTED_COLOR);
            }
            if (attr == R.styleable.Lrc_def_color) {
                defColor = typedArray.getColor(typedArray.getIndex(i), com.sollevo.en.grammar.utils.lrc.Config.LRC_DEF_COLOR);
            }
            if (attr == R.styleable.Lrc_show_id_tag) {
                showIdTag = typedArray.getBoolean(typedArray.getIndex(i), false);
            }
            if (attr == R.styleable.Lrc_scroll_page_duration) {
                scrollPageDuration = typedArray.getInt(typedArray.getIndex(i), 850);
            }
            if (attr == R.styleable.Lrc_scroll_item_duration) {
                scrollItemDuration = typedArray.getInt(typedArray.getIndex(i), 400);
            }
            if (attr == R.styleable.Lrc_show_selected_anim) {
                showSelectedAnim = typedArray.getBoolean(typedArray.getIndex(i), true);
            }
            if (attr == R.styleable.Lrc_item_clickable) {
                itemClickable = typedArray.getBoolean(typedArray.getIndex(i), true);
            }
            if (attr == R.styleable.Lrc_divider_color) {
                dividerColor = typedArray.getColor(typedArray.getIndex(i), 0);
            }
            if (attr == R.styleable.Lrc_divider_height) {
                // getDimension returns pixels already scaled for the screen density.
                dividerHeight = typedArray.getDimension(typedArray.getIndex(i), 0.5f);
            }
            if (attr == R.styleable.Lrc_scrollbars_enable) {
                scrollbarsEnable = typedArray.getBoolean(typedArray.getIndex(i), true);
            }
            if (attr == R.styleable.Lrc_scroll_type) {
                scrollType = typedArray.getInt(typedArray.getIndex(i), 1);
            }
            if (attr == R.styleable.Lrc_fix_index) {
                fixIndex = typedArray.getInt(typedArray.getIndex(i), 3);
            }
        }
        typedArray.recycle();
    }

    /**
     * Child count is zero until the list has been laid out, which is why initLrcListView posts
     * this call instead of making it directly.
     */
    private void initData() {
        firstVisiblePosition = lrcListView.getFirstVisiblePosition();
        lastVisiblePosition = lrcListView.getLastVisiblePosition();
        visibleItemCount = lrcListView.getChildCount();

        // Example: with 8 visible children, fixIndex 10 is reset to 3. With fewer than 2 children
        // the allowed range is empty, so the value is always reset.
        if (!(fixIndex >= 1 && fixIndex <= (visibleItemCount - 1))) {//防止fixIndex一开始是不合法值
            fixIndex = 3;
        }
    }

    private void refreshVisibleLrcItem(int position) {
        if (lrcListView == null || lrcAdapter == null || position < 0 || position >= lrcAdapter.getCount()) {
            return;
        }

        // Converts an adapter position into an index among the on-screen children; rows that are
        // off screen are skipped and left to normal binding.
        int visibleIndex = position - lrcListView.getFirstVisiblePosition();
        if (visibleIndex < 0 || visibleIndex >= lrcListView.getChildCount()){
            return;
        }

        View view = lrcListView.getChildAt(visibleIndex);
        if (view != null) {
            // Passes the row that is already on screen as the convertView, so the adapter can
            // refresh it in place; the returned view is discarded.
            lrcAdapter.getView(position, view, lrcListView);
        }
    }

    public LrcAdapter getLrcAdapter() {
        return lrcAdapter;
    }

    /**
     * 获取当前时间所在的歌词行数
     *
     * @param curTime 当前时间
     */
    public int getLrcRowNum(long curTime) {
        // Returns the last row whose time is at or before curTime, assuming the time list is
        // ascending. Example: times [0, 5000, 9000] with curTime 6000 stops at index 2 and returns
        // 1; a curTime before the first entry returns 0; 12000 returns 2; an empty list returns 0.
        int num = 0;
        if (lrcInfo == null || lrcInfo.getTimeList() == null || lrcInfo.getTimeList().isEmpty()) {
            return num;
        }
        for (num = 0; num < lrcInfo.getTimeList().size(); num++) {
            if (curTime < lrcInfo.getTimeList().get(num)) {
                return (--num) >= 0 ? num : 0;
            }
        }
        num = lrcInfo.getTimeList().size() - 1;

        return num;
    }

    /**
     * Same as the two-argument overload except that the selected row's color and text size come
     * from the arguments, not from the XML attributes.
     */
    public void initLrcListView(final LrcInfo lrcInfo, int selectedColor, int selectTextSize, LrcSelectedListener lrcSelectedListener) {
        this.lrcInfo = lrcInfo;
        lrcAdapter = new LrcAdapter(context, lrcInfo);
        lrcAdapter.setInfo(selectedColor, this.defColor, selectTextSize, this.defTextSize, showSelectedAnim);
        lrcListView.setAdapter(lrcAdapter);
        setLrcSelectedListener(lrcSelectedListener);
        lrcListView.setOnItemClickListener(this);
        lrcListView.setOnScrollListener(this);
        // Deferred until after layout so that initData sees the real visible range.
        lrcListView.post(new Runnable() {
            @Override
            public void run() {
                initDataFor(LrcView.this);
            }
        });
    }

    public void initLrcListView(final LrcInfo lrcInfo, LrcSelectedListener lrcSelectedListener) {
        this.lrcInfo = lrcInfo;
        lrcAdapter = new LrcAdapter(context, lrcInfo);
        lrcAdapter.setInfo(this.selectedColor, this.defColor, this.selectTextSize, this.defTextSize, showSelectedAnim);
        lrcListView.setAdapter(lrcAdapter);
        setLrcSelectedListener(lrcSelectedListener);
        lrcListView.setOnItemClickListener(this);
        lrcListView.setOnScrollListener(this);
        lrcListView.post(new Runnable() {
            @Override
            public void run() {
                initDataFor(LrcView.this);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap does nothing, not even highlight the row, unless clicks are enabled and a listener
        // is set.
        if (!itemClickable || lrcSelectedListener == null || lrcInfo == null || lrcInfo.getTimeList() == null) {
            return;
        }
        applyItemSelected(position, true);
        // Reports the tapped row together with its start time from the time list.
        lrcSelectedListener.lrcSelected(position, lrcInfo.getTimeList().get(position));
    }

    private void applyItemSelected(int position, boolean isForce) {
        if (lrcListView == null || lrcAdapter == null || position < 0 || position >= lrcAdapter.getCount()) {
            return;
        }
        // Keeps the previous index so that both the old and the new row are redrawn;
        // refreshVisibleLrcItem ignores -1.
        int preIndex = this.preIndex;
        this.curIndex = position;
        lrcAdapter.setSelectedIndex(this.curIndex);

        refreshVisibleLrcItem(preIndex);
        refreshVisibleLrcItem(this.curIndex);

        this.preIndex = this.curIndex;
        // Example for type 1: with the cached range 10..17 and the current row at 17, child 7's
        // top is scrolled away, so row 17 becomes the first visible row. Other rows scroll only
        // when forced.
        if (scrollType == 1) {
            if (this.curIndex == lastVisiblePosition && lrcListView.getChildAt(this.curIndex - firstVisiblePosition) != null) {
                lrcListView.smoothScrollBy(lrcListView.getChildAt(this.curIndex - firstVisiblePosition).getTop(), scrollPageDuration);
            } else if (isForce) {
                lrcListView.smoothScrollToPositionFromTop(this.curIndex, 0, scrollItemDuration);
            }
        } else if (scrollType == 2) {
            // Example for type 2: fixIndex 3 and row 10 put row 8 at the top, so row 10 shows
            // third. Rows 0 and 1 can't reach that slot, so the list stays at its top.
            if (this.curIndex < fixIndex - 1) {
                lrcListView.smoothScrollToPositionFromTop(0, 0, scrollItemDuration);
            } else {
                lrcListView.smoothScrollToPositionFromTop(this.curIndex - (fixIndex - 1), 0, scrollItemDuration);
            }

        } else {
            // Any other type scrolls the selected row to the top on every selection.
            lrcListView.smoothScrollToPositionFromTop(this.curIndex, 0, scrollItemDuration);
        }
    }

    /**
     * 根据时间选中对应的歌词行
     */
    public void setItemSelected(long time, boolean isForce) {
        if (lrcListView == null || lrcAdapter == null) {
            return;
        }
        int rowNum = getLrcRowNum(time);
        if (rowNum != this.preIndex) {//这个preIndex相当于被选
            applyItemSelected(rowNum, isForce);
        }

    }

    /**
     * 根据歌词序号直接选中这行歌词
     */
    public void setItemSelectedByIndex(int position, boolean isForce) {
        // Skips the repeat check in setItemSelected, so selecting the same index again still
        // redraws and scrolls.
        applyItemSelected(position, isForce);
    }

    public void setLrcSelectedListener(LrcSelectedListener lrcSelectedListener) {
        this.lrcSelectedListener = lrcSelectedListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Refreshes the cached visible range only once scrolling has stopped.
        if (scrollState == SCROLL_STATE_IDLE) {
            initData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Adds space below the last row; with clipToPadding off, rows still draw into that padding
     * while scrolling. Negative values are clamped to 0.
     */
    public void setContentBottomInset(int bottomInsetPx) {
        if (lrcListView == null) return;
        lrcListView.setClipToPadding(false);
        lrcListView.setPadding(lrcListView.getPaddingLeft(), lrcListView.getPaddingTop(), lrcListView.getPaddingRight(), Math.max(0, bottomInsetPx));
    }

    public void setFixIndex(int fixIndex) {
        // Only the lower bound is checked here; initData enforces the upper bound against the
        // visible row count.
        if (fixIndex >= 1) {
            this.fixIndex = fixIndex;
        }
    }

    public interface LrcSelectedListener {
        void lrcSelected(int position, long time);
    }
}
