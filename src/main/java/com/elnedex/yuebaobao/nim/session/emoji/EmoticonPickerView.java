package com.elnedex.yuebaobao.nim.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The emoticon panel below the chat input: a grid of emoji and a delete key; a tap tells the
 * listener the emoji (or "/DEL").
 */
public class EmoticonPickerView extends GridView {

    private static final String DELETE_KEY = "/DEL";

    private EmoticonSelectListener listener;

    public EmoticonPickerView(Context context) {
        super(context);
        init();
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Seven columns. The adapter has one cell per row of EmojiUtil.EMOTICONS, plus one last cell
     * for the delete key.
     */
    private void init() {
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The one extra cell is the delete key, and it is always the last position.
                return EmojiUtil.EMOTICONS.length + 1;
            }

            @Override
            public String getItem(int position) {
                // Column 1 of an EMOTICONS row is both the text shown and the key reported. The
                // last position reports DELETE_KEY.
                return position < EmojiUtil.EMOTICONS.length ? EmojiUtil.EMOTICONS[position][1] : DELETE_KEY;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only when it is a TextView; anything else gets a new
                // one.
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                // Emoticons are drawn at 26 sp and the delete key at 16 sp. Every attribute is set
                // on each bind because a recycled cell may have held the other kind.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, position < EmojiUtil.EMOTICONS.length ? 26 : 16);
                // This is 8 dp of vertical padding in pixels; at density 2.0 it is 16 px.
                int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
                view.setPadding(0, pad, 0, pad);
                view.setText(position < EmojiUtil.EMOTICONS.length ? EmojiUtil.EMOTICONS[position][1] : "\u232B");
                return view;
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is no listener until show() is called, so taps before then do nothing.
                if (listener != null) {
                    listener.onEmoticonSelected((String) getAdapter().getItem(position));
                }
            }
        });
    }

    /**
     * Shows the panel for the listener.
     */
    public void show(EmoticonSelectListener listener) {
        this.listener = listener;
        setVisibility(VISIBLE);
    }
}
